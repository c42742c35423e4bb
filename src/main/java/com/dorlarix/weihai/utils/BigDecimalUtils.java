package com.dorlarix.weihai.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * A number as plain text without trailing zeros ("8.50" → "8.5"); other text as it is.
     */
    public static String stripTrailingZeros(String number) {
        try {
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }
}
