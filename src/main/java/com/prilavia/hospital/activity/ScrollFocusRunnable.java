/*
 * Run after a delay by ScrollOnTouchListener: it scrolls the assessment screen's scroll view to
 * the bottom, then makes contentEdit focusable and requests focus on it.
 */
package com.prilavia.hospital.activity;

import android.view.View;

class ScrollFocusRunnable implements Runnable {
    private final ScrollOnTouchListener listener;

    ScrollFocusRunnable(ScrollOnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollView.fullScroll(View.FOCUS_DOWN);
        listener.activity.contentEdit.setFocusable(true);
        listener.activity.contentEdit.setFocusableInTouchMode(true);
        listener.activity.contentEdit.requestFocus();
    }
}
