package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.dialog.AppUtils;

class CountdownRunnable implements Runnable {

    final MyAppointmentFragment fragment;

    CountdownRunnable(MyAppointmentFragment mFragment) {

        fragment = mFragment;
    }

    /**
     * deadline is the offer's end in seconds: the box stops and hides once it has passed.
     * Seconds are scaled to milliseconds for formatting, e.g. 90 → 90000.
     */
    @Override
    public void run() {

        if (fragment.deadline * 1000 < System.currentTimeMillis()) {
            fragment.consultLayout.setVisibility(View.GONE);
            fragment.handler.removeCallbacks(this);
            return;
        }

        // 设置换算后的剩余时间
        fragment.consultTimeText.setText(AppUtils.formatRemainingTime(fragment.deadline * 1000));

        // 每隔一秒执行一次
        fragment.handler.postDelayed(this, 1000);
    }
}
