/*
 * Handles the send view of the question dialog. Empty text, or text shorter than four characters,
 * gets a toast and a forced soft keyboard; otherwise the text goes to onDialogConfirmed. Unlike
 * the name and phone listeners, it never dismisses the dialog.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class QuestionSubmitListener implements View.OnClickListener {
    final EditText input;
    final Context context;
    final DialogCallback listener;
    final Dialog dialog;

    QuestionSubmitListener(EditText input, Context context, DialogCallback listener, Dialog dialog) {
        this.input = input;
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (input.getText() == null || AppUtils.isEmpty(input.getText().toString())) {
            AppUtils.showToast("请描述您遇到的问题！");
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_FORCED);
        } else {
            // Length counts UTF-16 chars: "abc" (3) is rejected and "abcd" (4) passes.
            if (input.getText().toString().length() < 4) {
                AppUtils.showToast("问题字数需大于4！");
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_FORCED);
            } else {
                // The dialog stays open, and the callback receives the dialog together with the
                // text.
                listener.onDialogConfirmed(dialog, input.getText().toString());
            }
        }
    }
}
