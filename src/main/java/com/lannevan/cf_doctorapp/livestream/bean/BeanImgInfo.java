/*
 * Plain holder for one image's id, name and url.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

public class BeanImgInfo {
    public String id;
    public String name;
    public String url;
}
