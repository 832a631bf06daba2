package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.GetOrderNoteInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class ConfirmFinishCallback extends ResultCallback
{

    final ConfirmFinishActivity activity;

    ConfirmFinishCallback(ConfirmFinishActivity confirmFinishActivity)
    {
        activity = confirmFinishActivity;
    }

    @Override
    public void onResult(int i, String s, Result result)
    {
        super.onResult(i, s, result);
        // The result is cast to GetOrderNoteInfo and stored before showOrderInfo runs and before
        // loading type 3 is set. Failure sets type 2 instead.
        activity.orderInfo = (GetOrderNoteInfo) result;
        activity.showOrderInfo();
        activity.loadingLayout.setLoadingType(3);
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        super.onFailure(i, headers, responseBody, throwable);
        activity.loadingLayout.setLoadingType(2);
    }
}
