/*
 * Builds a popup entrance animation that runs a 300 ms fade-in from transparent to opaque together
 * with the push_down_in resource animation.
 */
package com.prilavia.hospital.dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.prilavia.hospital.R;

public class AnimationHelper {

    public static AnimationSet createPopupAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_down_in);

        // Passing false lets each child keep its own interpolator instead of one shared by the
        // set.
        AnimationSet set = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        alphaAnimation.setDuration(300);
        set.addAnimation(alphaAnimation);
        set.addAnimation(animation);

        return set;
    }
}
