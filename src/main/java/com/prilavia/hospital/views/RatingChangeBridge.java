/*
 * Adapts the platform rating callback to FlexibleRatingBar's own listener interface, holding both
 * the bar and the listener.
 */
package com.prilavia.hospital.views;

import android.widget.RatingBar;

/**
 * Passes the platform RatingBar callback on to a FlexibleRatingBar listener.
 */
class RatingChangeBridge implements RatingBar.OnRatingBarChangeListener {
    private final FlexibleRatingBar bar;
    private final FlexibleRatingBar.OnRatingBarChangeListener listener;

    RatingChangeBridge(FlexibleRatingBar bar, FlexibleRatingBar.OnRatingBarChangeListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is dropped, and the stored bar is passed instead of the platform view argument.
        listener.onRatingChanged(bar, rating);
    }
}
