/*
 * Starts the camera app to take a photo into a given file, then closes its dialog. The result
 * reaches the activity's onActivityResult under request code 10000, apart from the gallery
 * picker's 10001.
 */
package com.prilavia.hospital.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

final class CaptureClickListener implements View.OnClickListener {
    final String filePath;
    final Activity activity;
    final Dialog dialog;

    CaptureClickListener(String filePath, Activity activity, Dialog dialog) {
        this.filePath = filePath;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without writable external storage only a toast is shown and the dialog stays open; a
        // null file path also leaves the dialog open and does nothing.
        if (!AppUtils.isSdCardAvailable()) {
            AppUtils.showToast("SD卡不可用");
            return;
        }
        if (filePath != null) {
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, 10000);
            dialog.dismiss();
        }
    }
}
