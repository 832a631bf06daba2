/*
 * Toggles the isSelect flag of the clicked tag in SelectQuestionActivity and asks the adapter to
 * redraw, so tapping a tag twice returns it to unselected.
 */
package com.prilavia.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

class QuestionTagClickListener implements AdapterView.OnItemClickListener {
    private final SelectQuestionActivity activity;

    QuestionTagClickListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.tags.get(position).isSelect) {
            activity.tags.get(position).isSelect = false;
        } else {
            activity.tags.get(position).isSelect = true;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
