package com.valrabex.bt.activity.personal;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 生日选择完成
 */
class BirthdaySetListener implements DatePickerDialog.OnDateSetListener
{
    final InterestInfoAct activity;

    BirthdaySetListener(InterestInfoAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        activity.setBirthday(calendar.getTimeInMillis());
    }
}
