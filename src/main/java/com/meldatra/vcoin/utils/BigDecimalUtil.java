/*
 * Each operation parses both texts with of, works on exact decimals and formats with
 * toPlainString, so very large or very small results never come out in exponent form; the double
 * overloads go through the same text path and parse the result back.
 */
package com.meldatra.vcoin.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts given as text; an empty text counts as 0. Results are
 * rounded half-up to the given scale.
 */
public class BigDecimalUtil {

    private static BigDecimal of(String v) {
        // The text "null" also reads as 0. Surrounding spaces are trimmed before parsing, and any
        // other non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(v) || "null".equals(v) ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }

    public static String add(String a, String b, int scale) {
        // Example: add("1.004", "0.001", 2) is exactly 1.005, which rounds to "1.01".
        return of(a).add(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String a, String b, int scale) {
        return of(a).subtract(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String a, String b, int scale) {
        return of(a).multiply(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b; a zero divisor gives 0. */
    public static String div(String a, String b, int scale) {
        BigDecimal d = of(b);
        // Example: div("10", "3", 2) gives "3.33"; div("5", "0", 2) gives "0.00" instead of
        // throwing ArithmeticException.
        return d.signum() == 0 ? BigDecimal.ZERO.setScale(scale).toPlainString()
                : of(a).divide(d, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double div(double a, double b, int scale) {
        return Double.parseDouble(div(String.valueOf(a), String.valueOf(b), scale));
    }

    public static String round(String v, int scale) {
        return of(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double round(double v, int scale) {
        return Double.parseDouble(round(String.valueOf(v), scale));
    }
}
