/*
 * Holds only the activity reference; the click passes no data, so submitTags works from whatever
 * state SelectQuestionActivity holds.
 */
package com.prilavia.hospital.activity;

import android.view.View;

/**
 * Submit delegates to activity.submitTags().
 */
class SelectQuestionSubmitClickListener implements View.OnClickListener {
    private final SelectQuestionActivity activity;

    SelectQuestionSubmitClickListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitTags();
    }
}
