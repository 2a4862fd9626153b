package com.lannevan.cf_doctorapp.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of whole-reply beans: the status and message of the reply envelope. Subclasses
 * write these first (super.writeToParcel) and read them first (super(in)).
 */
public class Basebean implements Parcelable {
    private int status;
    private String message;

    public Basebean() {
    }

    /**
     * Reads in the order writeToParcel writes, int then string; subclasses must keep both orders
     * matched.
     */
    protected Basebean(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.message);
    }
}
