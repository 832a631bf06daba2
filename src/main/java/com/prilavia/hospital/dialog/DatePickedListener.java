/*
 * Runs the first stage of the date-then-time chain started by showDatePicker. When a date is set,
 * it opens a time picker on the activity's fragment manager and passes the picked year, month and
 * day to a TimePickedListener, which reports the final result to the stored callback.
 */
package com.prilavia.hospital.dialog;

import android.app.Activity;
import android.graphics.Color;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    final ResultCallback callback;
    final Activity activity;

    DatePickedListener(ResultCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        final Calendar calendar = Calendar.getInstance();
        // The time picker starts at the current hour and minute, and false turns off 24-hour mode.
        // The month stays zero-based, as Calendar gives it, and TimePickedListener adds one.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickedListener(this, year, month, day), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.setAccentColor(Color.parseColor("#ff6d32"));
        timePickerDialog.setTitle("");
        timePickerDialog.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
