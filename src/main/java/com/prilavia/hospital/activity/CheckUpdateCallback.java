/*
 * Handles the reply to a version check started from the settings screen. The reply is cast to
 * CheckUpdateInfo and its version name is compared with the installed one. Depending on the
 * result, it opens an update dialog backed by UpdateDialogListener or shows an already-up-to-date
 * toast. The progress dialog shown for the check is dismissed on both success and failure.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.CheckUpdateInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class CheckUpdateCallback extends ResultCallback {

    final SettingActivity activity;

    CheckUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        // Dismissed before branching so the progress dialog never stays on screen behind the
        // update dialog or the toast.
        DialogUtils.dismissProgress();

        final CheckUpdateInfo info = (CheckUpdateInfo) result;

        // A positive result from compareVersions(server version, installed version) opens the
        // update dialog. Zero or a negative result falls through to the toast.
        if (AppUtils.compareVersions(info.version_name, AppUtils.getVersionName(activity)) > 0) {
            //下载新版本
            DialogUtils.showAlertDialog(activity, "版本更新", "当前不是最新版本\n" + info.text, "确定", "取消", new UpdateDialogListener(this, info));
        } else {
            AppUtils.showToast("当前已是最新版本！");
        }

    }

    /**
     * On failure there is only the base handling plus removing the progress dialog, so no update
     * prompt appears.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }
}
