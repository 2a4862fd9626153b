/*
 * Carries login fields (type, platform, name, password, codeKey, sourceId, sourceType) as a
 * mutable, Serializable value. Callers can fill it through its public fields and setters, or
 * through the nested Builder. The Builder collects values by chained calls, and its builder()
 * method copies them into a new instance through the private constructor. toString renders part of
 * the state as JSON text.
 */
package com.lannevan.cf_doctorapp.net.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 登录信息实体
 */
public class LoginEntity implements Serializable {

    /**
     * 登录类型
     */
    public int loginType;
    /**
     * 登录平台
     */
    public int loginPlatform;
    /**
     * 登录账号
     */
    public String loginName;
    /**
     * 登录密码
     */
    public String password;
    public String codeKey;

    public int sourceId;

    public int sourceType;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(int loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    /**
     * Copies each of the seven Builder fields, so the entity holds the values the Builder had when
     * builder() was called. Being private, this constructor is reached only through
     * Builder.builder().
     */
    private LoginEntity(Builder builder) {
        loginType = builder.loginType;
        loginPlatform = builder.loginPlatform;
        loginName = builder.loginName;
        password = builder.password;
        sourceId = builder.sourceId;
        sourceType = builder.sourceType;
        codeKey = builder.codeKey;
    }


    /**
     * Any field left unset keeps its Java default, 0 for the ints and null for the strings, and
     * the entity receives that default. Each setter returns this, so calls chain.
     */
    public static class Builder {

        public int loginType;
        public int loginPlatform;
        public String loginName;
        public String password;
        public int sourceId;
        public int sourceType;
        public String codeKey;

        public Builder() {
        }

        public Builder loginType(int val) {
            loginType = val;
            return this;
        }

        public Builder loginPlatform(int val) {
            loginPlatform = val;
            return this;
        }

        public Builder loginName(String val) {
            loginName = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder sourceId(int val) {
            sourceId = val;
            return this;
        }

        public Builder sourceType(int val) {
            sourceType = val;
            return this;
        }

        public Builder codeKey(String val) {
            codeKey = val;
            return this;
        }

        /**
         * Returns a new LoginEntity on every call, so one Builder can produce several entities.
         * Changing the Builder afterwards does not alter entities already built.
         */
        public LoginEntity builder() {
            return new LoginEntity(this);
        }
    }


    @Override
    public String toString() {
        // Gson's JsonObject yields text such as
        // {"loginType":1,"loginPlatform":2,"loginName":"a","password":"b"}. sourceId, sourceType
        // and codeKey are not written, and a null string is written as JSON null.
        JsonObject jobj = new JsonObject();
        jobj.addProperty("loginType", loginType);
        jobj.addProperty("loginPlatform", loginPlatform);
        jobj.addProperty("loginName", loginName);
        jobj.addProperty("password", password);
        jobj.addProperty("loginPlatform", loginPlatform);
        jobj.addProperty("loginName", loginName);
        jobj.addProperty("password", password);
        return jobj.toString();
    }
}
