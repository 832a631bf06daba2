/*
 * Ends the crop screen once the saved image path arrives. The path from the message object goes
 * back to the caller in the "saveBitmap" extra with result code 10002.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 保存后处理
 */
class CropResultHandler extends Handler {

    final CropActivity activity;

    CropResultHandler(CropActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.setResult(10002, new Intent().putExtra("saveBitmap", (String) msg.obj));
        activity.finish();
    }
}
