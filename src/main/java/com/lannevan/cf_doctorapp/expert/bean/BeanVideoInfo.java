/*
 * Holds one video record as public, mutable fields with no behaviour of its own. The four count
 * fields, ishot, isrecommed and status are ints; the rest, including ids, names, text, image and
 * time fields, are Strings.
 */
package com.lannevan.cf_doctorapp.expert.bean;

public class BeanVideoInfo {

    public String doctitle;
    public int browsecount;
    public int collectcount;
    public int commentcount;
    public String content;
    public String dated;
    public String dateh;
    public String docimg;
    public int fabulouscount;
    public String hospitalid;
    public String id;
    public int ishot;
    public int isrecommed;
    public int status;
    public String timedesc;
    public String title;
    public String type;
    public String updatetimetr;
    public String imgurl;
    public String hospitalname;
    public String doctorname;
    public String doctorid;
    public String updatetime;
}
