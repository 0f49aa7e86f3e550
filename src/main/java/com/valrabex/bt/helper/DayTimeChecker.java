package com.valrabex.bt.helper;

import com.rentalor.util.DebugLog;

import java.util.Calendar;

/**
 * Helper to check if the current hour is within daytime hours.
 */
public class DayTimeChecker {

    /** Returns true if the current hour of day is greater than 5 and less than 22 */
    public static boolean isDaytime() {
        Calendar calendar = Calendar.getInstance();
        int lTime = calendar.get(Calendar.HOUR_OF_DAY);
        if (DebugLog.isEnabled())
            DebugLog.debug("current hour : " + lTime + "" + (5 < lTime && lTime < 22));

        return (5 < lTime && lTime < 22) ? true : false;
    }
}
