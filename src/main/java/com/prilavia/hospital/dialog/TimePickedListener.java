package com.prilavia.hospital.dialog;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;

class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    final DatePickedListener outer;
    final int year;
    final int month;
    final int day;

    TimePickedListener(DatePickedListener outer, int year, int month, int day) {
        this.outer = outer;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(RadialPickerLayout layout, int hour, int minute, int second) {
        try {
            String date = DialogUtils.toTimestamp(new StringBuilder().append(year).append("-").append(String.format("", month + 1)).append("-").append(String.format("", day)).append(" ").append(String.format("", hour)).append(":").append(String.format("", minute)).toString());
            outer.callback.onResult(new StringBuilder().append(year).append("").append(month + 1).append("").append(day).append("").append(hour).append("").append(minute).append("").toString(), "" + date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
