/*
 * Timer task that showInputPhoneDialog schedules 500 ms after building the dialog. It asks the
 * InputMethodManager from the field's context to show the keyboard for the phone field, and it
 * runs on the Timer's own thread.
 */
package com.prilavia.hospital.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class ShowPhoneKeyboardTask extends TimerTask {
    final EditText input;

    ShowPhoneKeyboardTask(EditText input) {
        this.input = input;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(input, 0);
    }
}
