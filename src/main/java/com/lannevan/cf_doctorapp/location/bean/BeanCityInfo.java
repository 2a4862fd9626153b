package com.lannevan.cf_doctorapp.location.bean;

/**
 * City record with its parent region; coordinates and codes are kept as strings, so no numeric
 * parsing happens here.
 */
public class BeanCityInfo {


    /*
    * 		"longitude":拉萨经度,
			"code": "540100000000",
			"latitude": "拉萨纬度",
			"name": "拉萨市",
			"parentCode": "540000000000",
			"parentName": "西藏自治区"
    *
    * */
    public String longitude;
    public String code;
    public String latitude;
    public String name;
    public String parentCode;
    public String parentName;
    public String pinYinName;//自己获去对应汉字的拼音

}
