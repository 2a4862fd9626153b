package com.lannevan.cf_doctorapp.adapter;

import java.math.BigDecimal;

/**
 * 处方明细. The herbal prescription screens use it to format fees: formatNumber shows a price with
 * two decimals, rounded up like the other fees of the app (e.g. "1.231" gives "1.24", "3" gives
 * "3.00").
 */
public class PrescriptDetialAdapter {

    public static String formatNumber(String number) {
        // The input must be a decimal number. ROUND_UP rounds away from zero, so "-1.231" gives
        // "-1.24".
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_UP).toPlainString();
    }
}
