/*
 * Serializable record of three count strings, a creation time, several profile strings and an int
 * flag named iscollect.
 */
package com.lannevan.cf_doctorapp.mine.bean;

import java.io.Serializable;

public class BeanInvition implements Serializable {
  public String dorCount;
  public String inviteCount;
  public String perCount;
  public String createTime;
  public String imgurl;
  public String name;
  public String phone;
  public String userId;
  public String userType;
    public int iscollect;
}
