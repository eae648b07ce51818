package com.common.resclean.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Midnight (local time) of the day that contains the given time, in milliseconds.
     */
    public static long getZeroClockTimestamp(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The day of the given time (milliseconds): "今天", "昨天", or else "yyyy-MM-dd".
     */
    public static String getFriendlyTime(long time) {
        long day = getZeroClockTimestamp(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(getZeroClockTimestamp(System.currentTimeMillis()));
        if (day == today.getTimeInMillis()) {
            return "今天";
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (day == today.getTimeInMillis()) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
