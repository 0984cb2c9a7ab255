/*
 * Checks the text rules in StringUtils. A phone number is exactly eleven digits starting with 1. A
 * login password is 6 to 16 characters mixing letters and digits. A pay password is six digits.
 * isEmpty is true for null and "" only.
 */
package com.meldatra.vcoin.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(StringUtils.isMobile("13800138000"));
        // Ten digits is too short; the next line's twelve is too long.
        assertFalse(StringUtils.isMobile("1380013800"));
        assertFalse(StringUtils.isMobile("138001380001"));
        assertFalse(StringUtils.isMobile("23800138000"));
        assertFalse(StringUtils.isMobile("1380013800a"));
        assertFalse(StringUtils.isMobile(null));
        // A single space is not empty, so isEmpty does not trim.
        assertTrue(StringUtils.isEmpty("") && StringUtils.isEmpty(null) && !StringUtils.isEmpty(" "));
    }

    @Test
    public void loginPasswordMixesLettersAndDigits() {
        assertTrue(StringUtils.isLetterDigit("abc123"));
        // Sixteen characters is the upper bound, and seventeen fails below; "abc12", at five, is
        // under the six-character minimum.
        assertTrue(StringUtils.isLetterDigit("A1b2C3d4E5f6G7h8"));
        assertFalse(StringUtils.isLetterDigit("abc12"));
        assertFalse(StringUtils.isLetterDigit("A1b2C3d4E5f6G7h8i"));
        assertFalse(StringUtils.isLetterDigit("abcdefg"));
        assertFalse(StringUtils.isLetterDigit("1234567"));
        // A space fails even though the length and the mix are met.
        assertFalse(StringUtils.isLetterDigit("abc 123"));
    }

    @Test
    public void payPasswordIsSixDigits() {
        // Six digits pass both checks. isPwd also rejects a letter, and isPwd2 rejects seven or
        // five digits.
        assertTrue(StringUtils.isPwd("246810") && StringUtils.isPwd2("246810"));
        assertFalse(StringUtils.isPwd("24681a"));
        assertFalse(StringUtils.isPwd2("2468101"));
        assertFalse(StringUtils.isPwd2("24681"));
    }
}
