package com.meldatra.vcoin.utils;

/**
 * Amount arithmetic for the refund screen.
 */
public class CharacterOperationUtils {

    /** price × quantity, computed exactly. */
    public static double getRmbMultiply(String price, String quantity) {
        return Double.parseDouble(BigDecimalUtil.mul(price, quantity, 2));
    }
}
