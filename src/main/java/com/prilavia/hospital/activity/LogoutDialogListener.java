/*
 * Runs the logout sequence when the user confirms the logout dialog. Confirming shows a progress
 * dialog and posts a user update with an empty string value. LogoutUpdateCallback then calls
 * logout() whether that post succeeds or fails. logout() sends the logout request, and
 * LogoutCallback closes the progress dialog and leaves the settings screen.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.dialog.DialogButtonListener;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.LogoutRequest;
import com.prilavia.hospital.request.UserUpdateRequest;

class LogoutDialogListener extends DialogButtonListener {

    final SettingActivity activity;

    LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the activity's requestManager, while the preceding update goes through the shared
     * HttpManager instance.
     */
    final void logout() {
        activity.requestManager.get(new LogoutRequest(activity), new LogoutCallback(this));
    }


    @Override
    public void onSuccess(me.drakeet.materialdialog.MaterialDialog response) {
        // The progress dialog opened here stays up across both requests until LogoutCallback
        // dismisses it.
        super.onSuccess(response);
        DialogUtils.showProgressDialog(activity.activity);
        UserUpdateRequest request = new UserUpdateRequest(activity.activity, "");
        HttpManager.getInstance().post(request, new LogoutUpdateCallback(this));
    }


    @Override
    public void onFailure(me.drakeet.materialdialog.MaterialDialog response) {
        super.onFailure(response);
    }


}
