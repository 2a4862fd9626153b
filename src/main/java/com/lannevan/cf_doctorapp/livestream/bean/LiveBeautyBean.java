/*
 * Beauty filter style and level, both starting at 0.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

/**
 * 美颜参数
 */
public class LiveBeautyBean {
    public int beautyStyle = 0; // 美颜类型
    public int beautyLevel = 0; // 美颜等级
}
