/*
 * One video entry: alyvideourl, createtime and duration, all held as Strings.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

public class BeanVideo {
    public String alyvideourl;
    public String createtime;
    public String duration;
}
