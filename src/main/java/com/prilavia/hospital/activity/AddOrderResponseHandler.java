/*
 * Turns a successful add-order reply for PurchaseActivity into navigation: after the base callback
 * runs, it opens OrderPayActivity with the returned order info.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.AddOrderInfo;
import com.prilavia.hospital.model.Result;

class AddOrderResponseHandler extends ResultCallback {
    private final PurchaseActivity activity;

    AddOrderResponseHandler(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String message, Result result) {
        super.onResult(requestCode, message, result);
        // Requires the result to be an AddOrderInfo; any other Result type throws
        // ClassCastException here.
        AddOrderInfo info = (AddOrderInfo) result;
        OrderPayActivity.start(activity, info);
    }
}
