/*
 * A plain serializable holder for one doctor's profile. Every field is a public String, so status
 * codes are compared as text ("0", "1" and so on) and not as numbers. Code can read the fields
 * directly or through the getters, and values change only by writing the fields, since there are
 * no setters. Implementing Serializable lets the whole object travel through Java serialization,
 * for example as an Intent extra.
 */
package com.lannevan.cf_doctorapp.login.bean;

import java.io.Serializable;

/**
 * The doctor's profile (/api/app/bizDoctorInfo/getBizDoctorInfo): account, person, hospital/department,
 * titles, IM/push ids and the review states. authStatus: "0" pending, "1" certified, "2" rejected,
 * "3" not certified; assistantStatus likewise "0"/"1"/"2" once applied; isBindHospital "0" = no hospital
 * bound yet; sex "1" = male.
 */
public class BeanUserInfo implements Serializable {

    public String userId;
    public String userName;
    public String nickName;
    public String realName;
    public String sex;
    public String idCard;
    public String number;
    public String birthday;
    public String mobile;
    public String accountMobile;
    public String userImg;
    public String hospitalId;
    public String hospitalName;
    public String departId;
    public String departName;
    public String title;
    public String titleCode;
    public String duty;
    public String dutyCode;
    public String teach;
    public String teachCode;
    public String hxId;
    public String txImUserId;
    public String jpushId;
    public String unionId;
    /**
     * Stored as text, so checks must use equals with "0" to "3". A number such as 1 would never
     * match "1".
     */
    public String authStatus;
    public String assistantStatus;
    public String doctorRole;
    public String isBindHospital;

    /**
     * Each getter returns its field as it stands, with no defaulting or trimming. A field that was
     * never set comes back as null.
     */
    public String getAccountMobile() {
        return accountMobile;
    }

    public String getAssistantStatus() {
        return assistantStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getDepartName() {
        return departName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHxId() {
        return hxId;
    }

    public String getIsBindHospital() {
        return isBindHospital;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }
}
