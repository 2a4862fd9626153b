/*
 * Carries ten string values given once to the constructor. It has no getters, so the only way to
 * read the values back is toString, which renders them as a JSON object.
 */
package com.lannevan.cf_doctorapp.beans;

import com.google.gson.JsonObject;

public class AuthConfirmBean {
    private String name;
    private String idCard;
    private String hospitalName;
    private String departCode;
    private String idCardFrontImg;
    private String idCardBackImg;
    private String doctorCertificateImg;
    private String titleCertificateImg;
    private String qualificationImg;
    private String doctorAuthType;

    /**
     * All ten parameters are Strings, so the compiler cannot catch two swapped arguments; callers
     * must pass them in exactly this order.
     */
    public AuthConfirmBean(String name, String idCard, String hospitalName, String departCode, String idCardFrontImg, String idCardBackImg, String doctorCertificateImg, String titleCertificateImg, String qualificationImg, String doctorAuthType) {
        this.name = name;
        this.idCard = idCard;
        this.hospitalName = hospitalName;
        this.departCode = departCode;
        this.idCardFrontImg = idCardFrontImg;
        this.idCardBackImg = idCardBackImg;
        this.doctorCertificateImg = doctorCertificateImg;
        this.titleCertificateImg = titleCertificateImg;
        this.qualificationImg = qualificationImg;
        this.doctorAuthType = doctorAuthType;
    }

    /**
     * Builds a Gson JsonObject one key at a time, and every value goes in as a quoted string. For
     * example, name "A" and idCard "1" give "name":"A" and "idCard":"1" in the output. The key
     * names written here are the only place the output's field names are set.
     */
    @Override
    public String toString() {
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("idCard", idCard);
        object.addProperty("hospitalName",hospitalName);
        object.addProperty("departCode", departCode);
        object.addProperty("idCardFrontImg", idCardFrontImg);
        object.addProperty("idCardBackImg", idCardBackImg);
        object.addProperty("doctorCertificateImg", doctorCertificateImg);
        object.addProperty("titleCertificateImg", titleCertificateImg);
        object.addProperty("qualificationImg", qualificationImg);
        object.addProperty("doctorAuthType", doctorAuthType);
        return object.toString();
    }
}
