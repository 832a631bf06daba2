/*
 * Runs the final stage of the date-then-time chain. It joins the stored date with the picked hour
 * and minute into "yyyy-MM-dd HH:mm" text, converts that text to epoch seconds with
 * DialogUtils.toTimestamp, and passes both to the callback held by the DatePickedListener; the
 * seconds value from the picker is ignored.
 */
package com.prilavia.hospital.dialog;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;

class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    final DatePickedListener dateListener;
    final int year;
    final int month;
    final int day;

    TimePickedListener(DatePickedListener dateListener, int year, int month, int day) {
        this.dateListener = dateListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(RadialPickerLayout layout, int hour, int minute, int second) {
        try {
            // The stored month is zero-based, so month 0, day 5 at 9:07 in year Y becomes "Y-01-05
            // 09:07"; the two-digit padding matches the pattern toTimestamp parses.
            String time = new StringBuilder().append(year).append("-").append(String.format("%02d", month + 1)).append("-").append(String.format("%02d", day)).append(" ").append(String.format("%02d", hour)).append(":").append(String.format("%02d", minute)).toString();
            String date = DialogUtils.toTimestamp(time);
            dateListener.callback.onResult(time, "" + date);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the callback is not called.
            e.printStackTrace();
        }
    }
}
