/*
 * Both outcome callbacks are empty, so subclasses override only the one they need.
 */
package com.prilavia.hospital.dialog;

public class DialogButtonListener {
    public void onSuccess(me.drakeet.materialdialog.MaterialDialog dialog) {
    }

    public void onFailure(me.drakeet.materialdialog.MaterialDialog dialog) {
    }
}
