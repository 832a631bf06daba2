/*
 * Handles the reply for one order's confirmation slip. It stores the result on the activity and
 * asks it to render. The loading layout is then set to type 3 on success or type 2 on failure.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.GetOrderNoteInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class ConfirmSlipCallback extends ResultCallback {

    final ServiceConfirmSlipActivity activity;

    ConfirmSlipCallback(ServiceConfirmSlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        // Must be assigned before showOrderNote, which reads the slip data from the activity
        // field.
        activity.orderNote = (GetOrderNoteInfo) result;
        activity.showOrderNote();
        // Changes the loading state only after rendering, so the content is filled before the
        // loading layout's state changes.
        activity.loadingLayout.setLoadingType(3);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.loadingLayout.setLoadingType(2);
    }

}
