package com.prilavia.hospital.dialog;

import android.view.View;

final class AlertPositiveListener implements View.OnClickListener {
    final me.a.a.a dialog;
    final ResponseHandler listener;

    AlertPositiveListener(me.a.a.a dialog, ResponseHandler listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
        listener.onSuccess(dialog);
    }
}
