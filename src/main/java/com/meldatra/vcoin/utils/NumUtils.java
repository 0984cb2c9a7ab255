/*
 * Turns number text into doubles and renders amounts, times and scaled decimals as strings. The
 * String-taking amount helpers first pass input through string2Double, which turns unparsable text
 * into 0, then format it with DecimalFormat, a BigDecimal scale or String.format. The formatters
 * that return a double pin Locale.US so their text parses back, while display formats use the
 * device's default locale.
 */
package com.meldatra.vcoin.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NumUtils {
    /**
     * Shared by formatTime; this constructor uses the default locale and time zone.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * Unparsable text yields 0.0. A null argument makes parseDouble throw NullPointerException,
     * which this catch does not handle.
     */
    public static double string2Double(String num) {
        double result = 0;
        try {
            result = Double.parseDouble(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 货币 转换
     *
     * @param money
     * @return
     */
    public static String formatMoney(double money) {
        // Uses the default locale, so in comma-decimal locales 3.5 renders as "3,50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    /**
     * double 类型取小数点后两位
     *
     * @param obj
     * @return
     */
    public static double formatDoubleMoney(double obj) {
        // Locale.US forces a '.' separator so string2Double can parse the text back; e.g. 2.346
        // formats to "2.35" and returns 2.35.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return string2Double(df.format(obj));
    }

    /**
     * String 类型取小数点后两位
     *
     * @param str
     * @return
     */
    public static double formatDoubleMoney(String str) {
        // Goes from string to double, then to two-decimal text, then back to double; unparsable
        // input ends up as 0.0.
        str = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(string2Double(str));
        return string2Double(str);
    }

    /**
     * 货币 转换
     *
     * @param money
     * @return
     */
    public static String formatMoney(BigDecimal money) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    public static String formatMoney(String money) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Unparsable text formats as "0.00" because string2Double returns 0.
        return df.format(string2Double(money));
    }

    /**
     * 两位小数
     *
     * @param money
     * @return
     */
    public static String formatMoney2f(String money) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(string2Double(money));
    }

    public static String formatTime(long millisecond) {
        return format.format(millisecond);
    }

    /**
     * Returns the length of everything up to and including the first '.', plus addDate; e.g.
     * "12.5" with addDate 2 gives "12." (3) + 2 = 5. Empty text or text without a dot returns
     * allDate.
     */
    public static int getMaxLength(String str, int addDate, int allDate) {
        int result;
        if (TextUtils.isEmpty(str)) {
            result = allDate;
        } else {
            if (!str.contains(".")) {
                return allDate;
            }
            String realResult = str.substring(0, str.indexOf(".") + 1);
            result = realResult.length() + addDate;
        }
        return result;
    }

    /**
     * 保留小数点位数
     * decimal：原始数字
     * scale：保留几位小数
     *
     * @param decimal
     * @param scale
     * @return
     */
    public static String getScale(double decimal, int scale) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 (stored just below 2.675)
        // rounds to "2.67" at scale 2.
        BigDecimal bigDecimal = new BigDecimal(decimal);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 保留小数点位数
     * decimal：原始数字
     * scale：保留几位小数
     *
     * @param decimal
     * @param scale
     * @return
     */
    public static String getScale(String decimal, int scale) {
        // valueOf goes through the double's shortest decimal text, so "2.675" at scale 2 gives
        // "2.68", unlike the double overload.
        BigDecimal bigDecimal = BigDecimal.valueOf(string2Double(decimal));
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    //int或者float 保留两位小数
    public static String formatNumber(double value) {
        // String.format uses the default locale and rounds half-up, so 1.005 may not give the
        // expected digits, and the separator can be a comma.
        return String.format("%.2f", value);
    }

    /**
     * 格式转换
     *
     * @param value
     * @return
     */
    public static String formatNumber(Object value, String formatStr) {
        String moneyStr = "";
        if (value != null) {
            DecimalFormat df1 = new DecimalFormat(formatStr);
            // formatStr is a DecimalFormat pattern; a value that is not a Number makes format
            // throw IllegalArgumentException.
            moneyStr = df1.format(value);
        }
        return moneyStr;
    }

    public static int formatNumberReturnInteger(Object value, String formatStr) {
        // The pattern must yield digits only; e.g. "0" turns 7.6 into "8" and returns 8. A decimal
        // point or grouping in the output makes Integer.valueOf throw NumberFormatException.
        return value != null ? Integer.valueOf(formatNumber(value, formatStr)) : 0;
    }

    public static double formatNumberReturnDouble(Object value, String formatStr) {
        if (value != null) {
            DecimalFormat df1 = new DecimalFormat(formatStr, DecimalFormatSymbols.getInstance(Locale.US));
            // HALF_UP changes ties from DecimalFormat's default half-even; with "0.00", 1.125
            // becomes "1.13" instead of "1.12".
            df1.setRoundingMode(RoundingMode.HALF_UP); // 设置为四舍五入
            return Double.valueOf(df1.format(value));
        }
        return 0.00;
    }
}
