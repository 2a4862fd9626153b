/*
 * Gson-mapped response for a doctor's profile, nested in three layers. The outer envelope carries
 * status, message, request id and start and end times. Its data holds a code, desc and head, and
 * that object's own data holds the doctor fields plus a list of service offers. Read the profile
 * as bean.data.data and check each level first, since any object missing from the JSON stays null.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoctorInfoBean implements Serializable {

    @SerializedName("data")
    public DataDTOX data;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("message")
    public String message;
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("status")
    public Integer status;

    /**
     * Middle layer: a result code and desc with a head block, wrapping the actual profile in data.
     */
    public static class DataDTOX implements Serializable {

        @SerializedName("code")
        public Integer code;
        @SerializedName("data")
        public DataDTO data;
        @SerializedName("desc")
        public String desc;
        @SerializedName("head")
        public HeadDTO head;

        /**
         * Head block with its own code and message, as in the 42209 sample.
         */
        public static class HeadDTO implements Serializable {
            /**
             * code : 42209
             * msg : 获取专家信息成功
             */

            @SerializedName("code")
            public Integer code;
            @SerializedName("msg")
            public String msg;
        }

        /**
         * Doctor profile fields; every one is a String, boxed type or List, so each is null when
         * the server leaves it out.
         */
        public static class DataDTO implements Serializable {

            @SerializedName("academicaAchievement")
            public String academicaAchievement;
            @SerializedName("departId")
            public String departId;
            @SerializedName("departName")
            public String departName;
            @SerializedName("doctorAcademicaAchievement")
            public String doctorAcademicaAchievement;
            @SerializedName("doctorId")
            public String doctorId;
            @SerializedName("doctorName")
            public String doctorName;
            @SerializedName("education")
            public String education;
            @SerializedName("hopeMessage")
            public String hopeMessage;
            @SerializedName("hosgradeName")
            public String hosgradeName;
            @SerializedName("hospitalId")
            public String hospitalId;
            @SerializedName("hospitalName")
            public String hospitalName;
            /**
             * imgList is a single String, not a JSON array, so any list of images has to be parsed
             * out of it.
             */
            @SerializedName("imgList")
            public String imgList;
            @SerializedName("introduction")
            public String introduction;
            /**
             * Integer, not boolean, so a missing follow state reads as null rather than false.
             */
            @SerializedName("isFollow")
            public Integer isFollow;
            @SerializedName("multiHospital")
            public String multiHospital;
            @SerializedName("originHospitalName")
            public String originHospitalName;
            @SerializedName("teamStatus")
            public Boolean teamStatus;
            @SerializedName("title")
            public String title;
            @SerializedName("titleCode")
            public String titleCode;
            @SerializedName("userImg")
            public String userImg;
            /**
             * Stays null, not empty, when the key is absent, so check it before iterating.
             */
            @SerializedName("doctorServiceDtos")
            public List<DoctorServiceDtosDTO> doctorServiceDtos;

            /**
             * One bookable service of the doctor with its name, price, product and schedule ids;
             * the sample shows type 0 and isUse 1.
             */
            public static class DoctorServiceDtosDTO implements Serializable {
                /**
                 * isUse : 1
                 * name : 电话预约
                 * price : 20.0
                 * productId : HS010100000002001
                 * productName : 1
                 * schedulingId : 1638249597294
                 * type : 0
                 */

                @SerializedName("doctorUserId")
                public String doctorUserId;
                @SerializedName("isUse")
                public Integer isUse;
                @SerializedName("name")
                public String name;
                /**
                 * Price as a Double, such as 20.0 in the sample; null if omitted.
                 */
                @SerializedName("price")
                public Double price;
                @SerializedName("productId")
                public String productId;
                @SerializedName("productName")
                public String productName;
                /**
                 * Kept as a String although the sample value 1638249597294 is all digits; that
                 * 13-digit number would overflow an int.
                 */
                @SerializedName("schedulingId")
                public String schedulingId;
                @SerializedName("type")
                public String type;
            }
        }
    }
}
