/*
 * Rebinds every row of YuYueIngFragment's list on the UI thread, which recomputes each row's
 * countdown text; it does nothing before the adapter exists.
 */
package com.prilavia.hospital.fragments;

class RefreshUiRunnable implements Runnable {
    final RefreshTimerTask task;

    RefreshUiRunnable(RefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.adapter != null) {
            task.fragment.adapter.notifyDataSetChanged();
        }
    }
}
