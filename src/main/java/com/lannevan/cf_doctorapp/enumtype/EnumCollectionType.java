/*
 * Maps collection kinds to the fixed codes 1 through 7 and back again. The int overload of valueOf
 * sits beside the built-in valueOf(String) and never fails: any code outside 1 to 7, such as 0 or
 * 99, comes back as 文章.
 */
package com.lannevan.cf_doctorapp.enumtype;

/**
 * 收藏类型
 *
 */

public enum  EnumCollectionType {
    直播(1),
    资讯(2),
    讲堂(3),
    帖子(4),
    医生(5),
    病友(6),
    文章(7);


    /**
     * Assigned once by the constructor; value() returns it as the code that valueOf(int) reads
     * back.
     */
    private int value = 0;

    private EnumCollectionType(int value) {
        this.value = value;
    }

    public static EnumCollectionType valueOf(int value) {
        switch (value) {
            case 1:
                return 直播;
            case 2:
                return 资讯;
            case 3:
                return 讲堂;
            case 4:
                return 帖子;
            case 5:
                return 医生;
            case 6:
                return 病友;
            case 7:
                return 文章;
            default:
                return 文章;
        }
    }

    public int value() {
        return this.value;
    }

}
