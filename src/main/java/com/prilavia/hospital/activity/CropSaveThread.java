/*
 * Writes the cropped bitmap to a file off the main thread. It then sends the resulting path in a
 * message's obj field to the activity's handler, the form CropResultHandler reads.
 */
package com.prilavia.hospital.activity;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * 保存本地线程
 */
class CropSaveThread extends Thread {


    CropSaveThread(CropActivity activity1, Bitmap bitmap1) {
        super();
        activity = activity1;
        bitmap = bitmap1;
    }

    final CropActivity activity;

    final Bitmap bitmap;

    @Override
    public void run() {
        String filePath = activity.saveBitmapToFile(bitmap);
        Message msg = Message.obtain();
        msg.obj = filePath;
        activity.handler.sendMessage(msg);
    }
}
