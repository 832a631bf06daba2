/*
 * Drives the two-tab header of the appointments screen. While the pager scrolls, the underline's
 * left margin follows it; on selection the active tab text turns #ff6f32 and the other #1a1a1a.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;

import com.prilavia.hospital.dialog.AppUtils;

class MyAppointmentPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final MyAppointmentActivity activity;

    MyAppointmentPageListener(MyAppointmentActivity myappointmentactivity)
    {
        activity = myappointmentactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
        android.view.ViewGroup.MarginLayoutParams marginlayoutparams = (android.view.ViewGroup.MarginLayoutParams)activity.lineLayout.getLayoutParams();
        // The margin is half the screen width times (i + f); with a 1080 px width, i 0 and f 0.5
        // give 270.
        marginlayoutparams.leftMargin = (int)(AppUtils.getScreenWidth(activity.activity) / 2 * (i + f));
        activity.lineLayout.setLayoutParams(marginlayoutparams);
    }

    @Override
    public void onPageSelected(int i)
    {
        switch(i)
        {
        case 0:
            activity.ingText.setTextColor(Color.parseColor("#ff6f32"));
            activity.doneText.setTextColor(Color.parseColor("#1a1a1a"));
            return;

        case 1:
            activity.ingText.setTextColor(Color.parseColor("#1a1a1a"));
            activity.doneText.setTextColor(Color.parseColor("#ff6f32"));
            return;
        }
    }
}
