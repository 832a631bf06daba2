package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.dialog.AppUtils;

class CountdownRunnable implements Runnable {

    final MyAppointmentFragment fragment;

    CountdownRunnable(MyAppointmentFragment mFragment) {

        fragment = mFragment;
    }

    /**
     * Stops and hides the box once remainingTime drops below 0; 0 itself is still shown. Seconds
     * are scaled to milliseconds for formatting, e.g. 90 → 90000.
     */
    @Override
    public void run() {

        if (fragment.remainingTime < 0) {
            fragment.consultLayout.setVisibility(View.GONE);
            fragment.handler.removeCallbacks(this);
            return;
        }

        // 设置换算后的剩余时间
        fragment.consultTimeText.setText(AppUtils.formatRemainingTime(fragment.remainingTime * 1000));

        // 每隔一秒执行一次
        fragment.handler.postDelayed(this, 1000);
    }
}
