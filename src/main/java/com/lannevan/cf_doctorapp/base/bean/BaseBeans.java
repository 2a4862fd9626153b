package com.lannevan.cf_doctorapp.base.bean;

/**
 * Reply envelope of the older form-post API (network/*NetworkUtils):
 * {"code":0,"desc":"...","data":...,"maxRow":"...","token":"..."}. code 0 is success; data is kept
 * as JSON text (object, array or plain string), maxRow is the total row count of a paged list,
 * token the session token a login or register reply carries.
 */
public class BaseBeans {
    private int code;
    private String desc;
    /**
     * Kept as text whatever its JSON shape; each caller parses it again into its own type.
     */
    private String data;
    /**
     * Row total over all pages, as text; it is not the number of items in data.
     */
    private String maxRow;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(String maxRow) {
        this.maxRow = maxRow;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
