package com.lannevan.cf_doctorapp.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * String arithmetic on BigDecimal. A null or empty operand takes the stated default, and
 * non-numeric text throws NumberFormatException.
 */
public class MathUtils {

    /**
     * double 转成  String 、去除小数点后的零
     * @param d
     * @return
     */
    public static String doubleTransStr(double d) {
        // Whole values drop the ".0": 3.0 gives "3" and 3.5 gives "3.5". NaN and the infinities
        // fail this test and print as "NaN" or "Infinity".
        if (d % 1.0 == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * string 对数字字符串求和
     * 若为空 按 0
     * @param augend
     * @param addend
     * @return
     */
    public static BigDecimal  add(String augend,String addend) {
        String augend0 = TextUtils.isEmpty(augend)?"0":augend;
        String addend0 = TextUtils.isEmpty(addend)?"0":addend;

        BigDecimal b1   =   new BigDecimal(augend0);
        BigDecimal b2   =   new BigDecimal(addend0);

        return b1.add(b2);
    }

    /**
     * string 对数字字符串求差
     * 若为空 按 0
     * @param minuend
     * @param subtrahend
     * @return
     */
    public static BigDecimal  sub(String minuend,String subtrahend) {
        String minuend0 = TextUtils.isEmpty(minuend)?"0":minuend;
        String subtrahend0 = TextUtils.isEmpty(subtrahend)?"0":subtrahend;

        BigDecimal b1   =   new BigDecimal(minuend0);
        BigDecimal b2   =   new BigDecimal(subtrahend0);

        return b1.subtract(b2);
    }

    /**
     * string 对数字字符串求乘以
     * 若为空 按 0
     * @param multiplicand
     * @param multiplier
     * @return
     */
    public static BigDecimal  mul(String multiplicand,String multiplier) {
        String multiplicand0 = TextUtils.isEmpty(multiplicand)?"0":multiplicand;
        String multiplier0 = TextUtils.isEmpty(multiplier)?"0":multiplier;

        BigDecimal b1   =   new BigDecimal(multiplicand0);
        BigDecimal b2   =   new BigDecimal(multiplier0);

        return b1.multiply(b2);
    }

    /**
     * string 对数字字符串求除
     * 被除数为空按 0，除数为空按 1
     * @param dividend
     * @param divisor
     * @return
     */
    public static BigDecimal  div(String dividend,String divisor) {
        String dividend0 = TextUtils.isEmpty(dividend)?"0":dividend;
        // An empty divisor counts as 1, but an explicit "0" still throws ArithmeticException.
        String divisor0 = TextUtils.isEmpty(divisor)?"1":divisor;

        BigDecimal b1   =   new BigDecimal(dividend0);
        BigDecimal b2   =   new BigDecimal(divisor0);

        // DECIMAL128 rounds to 34 significant digits, so "1" / "3" gives 0.333… instead of
        // throwing for a quotient that never terminates.
        return b1.divide(b2, MathContext.DECIMAL128);
    }
}
