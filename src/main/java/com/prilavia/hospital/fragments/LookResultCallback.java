/*
 * Opens a report page once the request for it answers. The result is cast to LookResultUrl, and
 * its url is shown in WebViewActivity, started from the fragment's activity.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.LookResultUrl;
import com.prilavia.hospital.model.Result;

class LookResultCallback extends ResultCallback {

    final CounselorOrderFragment orderFragment;

    LookResultCallback(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onResult(int status, String message, Result result) {
        super.onResult(status, message, result);
        // The cast throws if this callback receives any other Result subtype.
        LookResultUrl resultUrl = (LookResultUrl) result;
        WebViewActivity.start(orderFragment.getActivity(), resultUrl.url);
    }
}
