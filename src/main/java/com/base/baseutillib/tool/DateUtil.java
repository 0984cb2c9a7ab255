/*
 * Date formatting helper that delegates to TimeUtil.
 */
package com.base.baseutillib.tool;

/**
 * Date formatting.
 */
public class DateUtil {
    public static String timeFormatFromLong(long millis, String pattern) {
        return TimeUtil.millis2String(millis, pattern);
    }
}
