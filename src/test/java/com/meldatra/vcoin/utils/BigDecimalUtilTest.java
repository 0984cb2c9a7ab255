/*
 * Checks BigDecimalUtil's arithmetic on numeric strings at a given scale. Decimal sums come out
 * exact, an empty string counts as zero, and division by zero gives zero at that scale. Rounding
 * is half up, away from zero for negative numbers.
 */
package com.meldatra.vcoin.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigDecimalUtilTest {

    @Test
    public void arithmeticIsExactOnText() {
        // In binary doubles, 0.1 + 0.2 gives 0.30000000000000004. On decimal text it is exactly
        // 0.30.
        assertEquals("0.30", BigDecimalUtil.add("0.1", "0.2", 2));
        assertEquals("-0.9", BigDecimalUtil.sub("0.1", "1", 1));
        assertEquals("3.00", BigDecimalUtil.mul("1.5", "2", 2));
        assertEquals("5", BigDecimalUtil.add("", "5", 0));
        assertEquals("0.33", BigDecimalUtil.div("1", "3", 2));
        // A zero divisor yields "0.00" at the asked scale instead of throwing.
        assertEquals("0.00", BigDecimalUtil.div("1", "0", 2));
        assertEquals(0.5, BigDecimalUtil.div(1.0, 2.0, 2), 0);
    }

    @Test
    public void roundsHalfUp() {
        assertEquals("2.68", BigDecimalUtil.round("2.675", 2));
        // Half up rounds away from zero, so -2.675 goes to -2.68, not -2.67.
        assertEquals("-2.68", BigDecimalUtil.round("-2.675", 2));
        assertEquals("2.67", BigDecimalUtil.round("2.674", 2));
        assertEquals("0.67", BigDecimalUtil.div("2", "3", 2));
        // 10.555 × 0.7 = 7.3885, which rounds up to 7.39.
        assertEquals("7.39", BigDecimalUtil.mul("10.555", "0.7", 2));
        // The double 1.005 is stored just below 1.005, yet the expected result is 1.01.
        assertEquals(1.01, BigDecimalUtil.round(1.005, 2), 0);
    }
}
