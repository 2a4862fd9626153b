/*
 * Pairs a timer name with a long expirationTime; both fields are public and can be changed without
 * any checks.
 */
package com.lannevan.cf_doctorapp.beans;

//实时刷新循环
public class TimerItem {
    //重要！每个倒计时对象代表一个item视图
    //定时器name
    public String name;
    //定时器剩余时长
    public long expirationTime;

    public TimerItem(String name, long expirationTime) {
        this.name = name;
        this.expirationTime = expirationTime;
    }
}
