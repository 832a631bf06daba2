/*
 * Handles the update dialog shown by CheckUpdateCallback. Confirm opens info.url with ACTION_VIEW.
 * When force_upgrade is "1", confirm also calls AppManager.onForceUpgrade and finishes the home
 * activity, while cancel exits the process. Without a forced upgrade, cancel does only what the
 * superclass does.
 */
package com.prilavia.hospital;

import android.content.Intent;
import android.net.Uri;

import com.prilavia.hospital.dialog.DialogButtonListener;
import com.prilavia.hospital.manager.AppManager;
import com.prilavia.hospital.model.CheckUpdateInfo;

import me.drakeet.materialdialog.MaterialDialog;

class UpdateDialogListener extends DialogButtonListener {

	final CheckUpdateCallback parent;

	final CheckUpdateInfo info;

	UpdateDialogListener(CheckUpdateCallback parent, CheckUpdateInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void onSuccess(MaterialDialog dialog) {
		super.onSuccess(dialog);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// Uri.parse throws NullPointerException when url is null.
		Uri contentUrl = Uri.parse(info.url);
		intent.setData(contentUrl);
		parent.activity.startActivity(intent);

		if ("1".equals(info.force_upgrade)) {
			AppManager.onForceUpgrade(parent.activity);
			parent.activity.finish();
		}
	}

	@Override
	public void onFailure(MaterialDialog dialog) {
		super.onFailure(dialog);
		if ("1".equals(info.force_upgrade)) {
			System.exit(0);
		}
	}
}
