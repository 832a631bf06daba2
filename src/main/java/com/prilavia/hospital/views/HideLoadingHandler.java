package com.prilavia.hospital.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Takes the faded-out loading view away once the 1000 ms fade of type 3 has ended, so it no
 * longer covers the content or takes its touches.
 */
class HideLoadingHandler extends Handler {
    private final LoadingLayout layout;

    HideLoadingHandler(LoadingLayout layout) {
        super(Looper.getMainLooper());
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        layout.loadingView.setVisibility(View.GONE);
    }
}
