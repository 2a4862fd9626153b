// Stand-in for the Easemob demo app's DisplayUtils (a Kotlin object, in no artifact): dp to px.
package com.hyphenate.chatuidemo.utils;

import android.content.Context;

public final class DisplayUtils {

    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public int dp2px(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
