package com.prilavia.hospital.views;

import android.view.View;

/**
 * A tap on the error view shows the loading view again and asks the screen to retry. The screen's
 * response callback later sets type 3 (loaded) or 2 (error).
 */
class RetryClickListener implements View.OnClickListener {
    private final LoadingLayout layout;

    RetryClickListener(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setLoadingType(1);
        if (layout.errorListener != null) {
            layout.errorListener.onRetry();
        }
    }
}
