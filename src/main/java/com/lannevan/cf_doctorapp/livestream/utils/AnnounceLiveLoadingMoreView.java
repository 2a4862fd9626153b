package com.lannevan.cf_doctorapp.livestream.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Load-more footer of the announced-live comment list; it behaves as DefineLoadingMoreView.
 */
public class AnnounceLiveLoadingMoreView extends DefineLoadingMoreView {

    public AnnounceLiveLoadingMoreView(Context context) {
        super(context);
    }

    public AnnounceLiveLoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
