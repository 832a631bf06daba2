/*
 * Handles the reply to an add request: it shows a success toast and closes CommunicateActivity.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

class CommunicateAddCallback extends ResultCallback
{

    final CommunicateActivity activity;

    CommunicateAddCallback(CommunicateActivity communicateActivity2)
    {
        activity = communicateActivity2;
    }

    @Override
    public void onResult(int i, String s, Result result)
    {
        // The base handling runs first, and only then do the toast and finish follow.
        super.onResult(i, s, result);
        AppUtils.showToast("添加成功");
        activity.finish();
    }
}
