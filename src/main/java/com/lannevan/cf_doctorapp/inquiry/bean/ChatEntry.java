/*
 * Parcelable carrier for a start time, a token and a list of ChatDataBean items, layered on
 * Basebean's own parcel fields. writeToParcel and the Parcel constructor must both handle the
 * parent's fields first, then startTime, token and data in that same order. Otherwise values land
 * in the wrong fields.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannevan.cf_doctorapp.base.bean.Basebean;

import java.util.ArrayList;
import java.util.List;

public class ChatEntry extends Basebean {

    private String startTime;
    private String token;
    /**
     * data has no getter or setter; in this class it is filled only by the Parcel constructor.
     */
    private List<ChatDataBean> data;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.startTime);
        dest.writeString(this.token);
        dest.writeList(this.data);
    }

    public ChatEntry() {
    }

    protected ChatEntry(Parcel in) {
        super(in);
        this.startTime = in.readString();
        this.token = in.readString();
        // A fresh list is made before reading, so data is never null after unparcelling, and its
        // items load with ChatDataBean's class loader.
        this.data = new ArrayList<ChatDataBean>();
        in.readList(this.data, ChatDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatEntry> CREATOR = new Parcelable.Creator<ChatEntry>() {
        @Override
        public ChatEntry createFromParcel(Parcel source) {
            return new ChatEntry(source);
        }

        @Override
        public ChatEntry[] newArray(int size) {
            return new ChatEntry[size];
        }
    };


}
