/*
 * Serializable holder of a single authority string, with plain accessors and a toString that
 * prints it as Authority{authority='value'}.
 */
package com.lannevan.cf_doctorapp.login.bean;

import java.io.Serializable;

public class Authority implements Serializable {
    private String authority;

    @Override
    public String toString() {
        return "Authority{" +
                "authority='" + authority + '\'' +
                '}';
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
