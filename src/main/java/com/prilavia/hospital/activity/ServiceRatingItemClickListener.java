/*
 * Stores the clicked label position in ServiceAssessmentActivity.selectedIndex and redraws
 * labelAdapter. This gives single selection: each click replaces the previous index rather than
 * toggling it.
 */
package com.prilavia.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

class ServiceRatingItemClickListener implements AdapterView.OnItemClickListener {
    private final ServiceAssessmentActivity activity;

    ServiceRatingItemClickListener(ServiceAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.labelAdapter.notifyDataSetChanged();
    }
}
