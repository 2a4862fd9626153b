package com.lannevan.cf_doctorapp.livestream.utils;

import android.content.Context;

/**
 * Load-more footer of the announced-live comment list; it behaves as DefineLoadingMoreView.
 */
public class AnnounceLiveLoadingMoreView extends DefineLoadingMoreView {

    /**
     * Has no behaviour of its own; everything comes from DefineLoadingMoreView.
     */
    public AnnounceLiveLoadingMoreView(Context context) {
        super(context);
    }
}
