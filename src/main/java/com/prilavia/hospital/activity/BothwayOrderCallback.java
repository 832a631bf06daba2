/*
 * Handles the reply to the booking request: it shows a success toast and closes
 * BothwayCallbackActivity.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

class BothwayOrderCallback extends ResultCallback
{

    final BothwayCallbackActivity activity;

    BothwayOrderCallback(BothwayCallbackActivity bothwayCallbackActivity2)
    {
        activity = bothwayCallbackActivity2;
    }

    @Override
    public void onResult(int i, String s, Result result)
    {
        // The base handling runs first, and then the toast appears and the screen closes.
        super.onResult(i, s, result);
        AppUtils.showToast("预约成功");
        activity.finish();
    }
}
