package com.lannevan.cf_doctorapp.livestream.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Short forms of counts for the live pages.
 */
public class NumberFormatUtils {

    /**
     * Counts under ten thousand stay as they are; larger ones get one decimal and 万 or 亿, cut
     * not rounded: "9999" -> "9999", "12680" -> "1.2万", "250000000" -> "2.5亿". An empty count
     * is "0"; text that is not a number is returned unchanged.
     */
    public static String formatCountNumber(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        BigDecimal number;
        try {
            // The count is trimmed so that surrounding spaces still parse. BigDecimal keeps counts
            // past the long range exact.
            number = new BigDecimal(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        BigDecimal tenThousand = new BigDecimal(10000);
        BigDecimal hundredMillion = new BigDecimal(100000000);
        if (number.compareTo(hundredMillion) >= 0) {
            // Dividing by a power of ten always terminates, so divide without a MathContext cannot
            // throw here.
            return shorten(number.divide(hundredMillion)) + "亿";
        }
        if (number.compareTo(tenThousand) >= 0) {
            return shorten(number.divide(tenThousand)) + "万";
        }
        // toPlainString keeps "100" from becoming "1E+2" after stripTrailingZeros; "12.50" becomes
        // "12.5".
        return number.stripTrailingZeros().toPlainString();
    }

    /** One decimal, cut; a zero decimal is dropped ("3.0" -> "3"). */
    private static String shorten(BigDecimal value) {
        // ROUND_DOWN cuts toward zero: 1.268 becomes "1.2".
        return value.setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }
}
