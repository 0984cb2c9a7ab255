package com.base.baseutillib.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting and spans. Strings use "yyyy-MM-dd HH:mm:ss" unless a pattern is given; a span's
 * unit is the number of milliseconds per unit (1000 = seconds).
 */
public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis) {
        return millis2String(millis, PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getNowTimeString() {
        return getNowTimeString(PATTERN);
    }

    public static String getNowTimeString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }

    /** Now, as the clock reads in UTC+8. */
    public static String getNowTimeZone8String() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }

    /** time1 minus time2, signed. */
    public static long getTimeSpan1(String time1, String time2, long unit) {
        return (string2Millis(time1) - string2Millis(time2)) / unit;
    }

    /** Distance between time1 and time2, never negative. */
    public static long getTimeSpan(String time1, String time2, long unit) {
        return Math.abs(string2Millis(time1) - string2Millis(time2)) / unit;
    }

    /** millis minus now, signed. */
    public static long getTimeSpanByNow(long millis, long unit) {
        return (millis - System.currentTimeMillis()) / unit;
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** Zero-based, as Calendar uses it. */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    private static long string2Millis(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
