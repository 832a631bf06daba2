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
		// Versions are compared as integers with the dots removed, e.g. "1.2.3" becomes 123. Any
		// non-digit part throws a NumberFormatException.
		int serverVersion = Integer.parseInt(updateInfo.version_name.replace(".", ""));
		int localVersion = Integer.parseInt(AppUtils.getVersionName(activity).replace(".", ""));

		// The dialog appears only when the server number is strictly greater.
		if (serverVersion > localVersion) {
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
