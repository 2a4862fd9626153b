/*
 * Wraps one string, set only by the constructor and read through getItems.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

public class ImShortVideoDateEvent {
    private String items;
    public ImShortVideoDateEvent(String items){
        this.items=items;
    }
    public String getItems(){
        return items;
    }
}
