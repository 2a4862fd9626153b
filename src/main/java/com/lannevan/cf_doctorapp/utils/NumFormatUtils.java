package com.lannevan.cf_doctorapp.utils;

import android.text.TextUtils;

/**
 * Format checks of user input.
 */
public class NumFormatUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNum(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A resident ID number: 15 digits, or 17 digits plus the check character (digit or X) that
     * the ISO 7064 MOD 11-2 checksum gives.
     */
    public static boolean isIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // A 15-digit number has no check character, so any 15 digits pass.
        if (idCard.matches("^\\d{15}$")) {
            return true;
        }
        if (!idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Weighted sum of the first 17 digits; sum % 11 picks the expected check character,
            // e.g. remainder 2 requires 'X'.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x is accepted as X.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
    }
}
