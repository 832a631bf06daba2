/*
 * Makes each digit of the home page counter bounce: every child of wanhuiCountLayout has its
 * tv_count text moved up and down and then back to rest. HomePageDataCallback posts this runnable
 * 3 seconds after building the digits.
 */
package com.prilavia.hospital.fragments;

import android.widget.TextView;

import com.prilavia.hospital.R;

class CountBounceRunnable implements Runnable {

    final HomePageDataCallback parent;

    CountBounceRunnable(HomePageDataCallback mParent) {
        parent = mParent;
    }

    @Override
    public void run() {

        int count = parent.fragment.wanhuiCountLayout.getChildCount();

        for (int i = 0; i < count; i++) {

            TextView countText = (TextView) parent.fragment.wanhuiCountLayout.getChildAt(i).findViewById(R.id.tv_count);
            // The 17 keyframes alternate between +30 and -30 pixels and end at 0, all within 500
            // ms. That gives eight up-and-down swings before each digit settles where it started.
            com.nineoldandroids.animation.ObjectAnimator.ofFloat(countText, "translationY", new float[]{30F, -30F, 30F, -30F, 30F, -30F, 30F, -30F, 30F, -30F, 30F, -30F, 30F, -30F, 30F, -30F, 0F}).setDuration(500).start();
        }
    }
}
