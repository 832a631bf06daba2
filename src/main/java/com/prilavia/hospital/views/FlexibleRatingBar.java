package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating bar whose change listener receives this view type, so callers need not cast the
 * platform RatingBar. Step size and star count come from the XML attributes of RatingBar.
 */
public class FlexibleRatingBar extends RatingBar {

    /**
     * Told the new rating whenever it changes, by the user or in code.
     */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(FlexibleRatingBar bar, float rating);
    }

    public FlexibleRatingBar(Context context) {
        super(context);
    }

    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener == null ? null : new RatingChangeBridge(this, listener));
    }
}
