/*
 * Opens a picker over external media-store images, then closes its dialog; the choice returns to
 * the activity's onActivityResult with request code 10001, apart from the camera's 10000. Without
 * writable external storage only a toast appears.
 */
package com.prilavia.hospital.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    PickImageClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isSdCardAvailable()) {
            AppUtils.showToast("SD卡不可用");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 10001);
        dialog.dismiss();
    }
}
