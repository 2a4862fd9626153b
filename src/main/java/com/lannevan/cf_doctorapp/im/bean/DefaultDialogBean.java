package com.lannevan.cf_doctorapp.im.bean;

/**
 * A preset (common) reply text the doctor can pick in the chat.
 */
public class DefaultDialogBean {

    /**
     * The whole preset text. There is no id, so two equal texts cannot be told apart.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
