/*
 * Maps frozen-amount detail kinds to the non-contiguous codes 4, 5, 6, 11, 21, 22 and 23 and back
 * again. The int overload of valueOf returns 解冻 for any code outside that set instead of failing.
 */
package com.lannevan.cf_doctorapp.enumtype;

/**
 * 医生手机端的冻结明细类型
 *
 */

public enum EnumFcType {
    解冻(4),
    冻结金额增加(5),
    冻结金额扣除(6),
    退款扣除(11),
    提现对消(21),
    余额转冻结金额(22),
    冻结金额转余额(23);

    private int value = 0;

    private EnumFcType(int value) {
        this.value = value;
    }

    public static EnumFcType valueOf(int value) {
        switch (value) {
            case 4:
                return 解冻;
            case 5:
                return 冻结金额增加;
            case 6:
                return 冻结金额扣除;
            case 11:
                return 退款扣除;
            case 21:
                return 提现对消;
            case 22:
                return 余额转冻结金额;
            case 23:
                return 冻结金额转余额;
            // Fallback: code 7 gives 解冻, whose value() is 4, so an unknown code does not survive a
            // round trip.
            default:
                return 解冻;
        }
    }

    public int value() {
        return this.value;
    }
}
