/*
 * Keeps MySubscribeActivity's two tab headers in step with its ViewPager. Selecting a page swaps
 * which of ingText and callRecordText gets the highlight colour, and scrolling slides lineLayout
 * across half the screen width.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.prilavia.hospital.dialog.AppUtils;

class SubscribePageChangeListener implements ViewPager.OnPageChangeListener {
    private final MySubscribeActivity activity;

    SubscribePageChangeListener(MySubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 change the colours; any other index leaves them as they were.
        switch (position) {
            case 0:
                activity.ingText.setTextColor(Color.parseColor("#ff6f32"));
                activity.callRecordText.setTextColor(Color.parseColor("#1a1a1a"));
                break;
            case 1:
                activity.ingText.setTextColor(Color.parseColor("#1a1a1a"));
                activity.callRecordText.setTextColor(Color.parseColor("#ff6f32"));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.lineLayout.getLayoutParams();
        int width = AppUtils.getScreenWidth(activity.activity) / 2;
        // The margin follows the swipe continuously. E.g. on a 1080 px screen, halfway from page 0
        // (offset 0.5) gives 540 * 0.5 = 270 px.
        params.leftMargin = (int) (width * (position + positionOffset));
        activity.lineLayout.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
