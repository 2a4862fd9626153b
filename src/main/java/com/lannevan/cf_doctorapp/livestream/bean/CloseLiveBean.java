/*
 * Gson-mapped response to closing a live room, with an outer code and desc and a nested head
 * block.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CloseLiveBean implements Serializable {

    /**
     * code : 200
     * desc : success
     * head : {"code":42289,"msg":"关闭直播间成功"}
     */

    @SerializedName("code")
    public Integer code;
    @SerializedName("desc")
    public String desc;
    @SerializedName("head")
    public HeadDTO head;

    /**
     * Head carries its own code, distinct from the outer one: the sample has 200 outside and 42289
     * here.
     */
    public static class HeadDTO implements Serializable {
        /**
         * code : 42289
         * msg : 关闭直播间成功
         */

        @SerializedName("code")
        public Integer code;
        @SerializedName("msg")
        public String msg;
    }
}
