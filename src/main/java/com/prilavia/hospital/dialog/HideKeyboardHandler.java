/*
 * Hides the soft keyboard for the given text field's window whenever any message arrives, so
 * callers delay the hiding by posting a delayed message. It binds to the Looper of the thread that
 * creates it.
 */
package com.prilavia.hospital.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideKeyboardHandler extends Handler {
    final Context context;
    final EditText editText;

    HideKeyboardHandler(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void handleMessage(Message msg) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
