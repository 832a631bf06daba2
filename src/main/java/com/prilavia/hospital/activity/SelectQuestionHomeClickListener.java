/*
 * Click handler that opens HomeActivity from SelectQuestionActivity; it submits nothing and does
 * not finish the current screen.
 */
package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.HomeActivity;

class SelectQuestionHomeClickListener implements View.OnClickListener {
    private final SelectQuestionActivity activity;

    SelectQuestionHomeClickListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.start(activity.activity);
    }
}
