package com.prilavia.hospital;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.CheckUpdateInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class CheckUpdateCallback extends ResultCallback {
	final HomeActivity activity;

	CheckUpdateCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String message, Result result) {
		super.onResult(code, message, result);
		// The progress indicator is dismissed before the result is inspected.
		DialogUtils.dismissProgress();
		// Assumes the request always yields a CheckUpdateInfo.
		CheckUpdateInfo updateInfo = (CheckUpdateInfo)result;
		// Versions are compared part by part as numbers. Any non-digit part throws a
		// NumberFormatException.
		// The dialog appears only when the server version is strictly greater.
		if (AppUtils.compareVersions(updateInfo.version_name, AppUtils.getVersionName(activity)) > 0) {
			DialogUtils.showAlertDialog(activity,"版本更新",
					"当前不是最新版本\n"+updateInfo.text,
					"确定", "取消", new UpdateDialogListener(this, updateInfo));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}
}
