/*
 * Registered as a RatingBar change listener for ServiceAssessmentActivity; its callback acts on
 * neither the rating, the user flag nor the activity.
 */
package com.prilavia.hospital.activity;

import android.widget.RatingBar;

class ServiceRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final ServiceAssessmentActivity activity;

    ServiceRatingChangeListener(ServiceAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
