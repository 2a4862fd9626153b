/*
 * Serializable holder of tokens, ids, a mobile number and a list of Authority objects, all public
 * fields with no logic apart from a toString that joins them into one line.
 */
package com.lannevan.cf_doctorapp.login.bean;

import java.io.Serializable;
import java.util.List;

public class LoginEntityBean implements Serializable{
    public String access_token;
    public String userName;
    public String userId;
    public String refresh_token;
    public String accountId;
    public String mobile;
    public List<Authority> authorities;

    @Override
    public String toString() {
        // Only userName is quoted, and the mobile value appears under the label moblie as written;
        // the list prints through each Authority.toString, e.g.
        // authorities=[Authority{authority='X'}], or null if unset.
        return "LoginEntityBean{" +
                "access_token=" + access_token +
                ", userName='" + userName + '\'' +
                ", userId=" + userId +
                ", refresh_token=" + refresh_token +
                ", accountId=" + accountId +
                ", moblie=" + mobile +
                ", authorities=" + authorities +
                '}';
    }
}
