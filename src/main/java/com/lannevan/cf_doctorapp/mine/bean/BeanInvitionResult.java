/*
 * Plain holder of three count strings, with no behavior.
 */
package com.lannevan.cf_doctorapp.mine.bean;

public class BeanInvitionResult {
    public String dorCount;
    public String perCount;
    public String sumCount;
}
