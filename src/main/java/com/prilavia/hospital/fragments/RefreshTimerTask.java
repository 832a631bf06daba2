/*
 * Runs on the Timer's background thread and posts a RefreshUiRunnable to the UI thread, skipping
 * the tick when the fragment is no longer attached to an activity.
 */
package com.prilavia.hospital.fragments;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final YuYueIngFragment fragment;

    RefreshTimerTask(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new RefreshUiRunnable(this));
        }
    }
}
