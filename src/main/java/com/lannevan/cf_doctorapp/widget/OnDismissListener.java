package com.lannevan.cf_doctorapp.widget;

/**
 * Called when an AlertView closes, for any reason; o is the AlertView.
 */
public interface OnDismissListener {
    /**
     * The argument is typed Object; cast it to reach AlertView members.
     */
    void onDismiss(Object o);
}
