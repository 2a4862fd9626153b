/*
 * Wraps PopInquryCancelEndDialog in one static call. It builds the popup with the given title and
 * content, relays the cancel or confirm choice to the caller's Callback, and anchors the popup
 * below the given view.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.RequiresApi;

public class PopDialogUtils {
    public interface Callback {
        void callback(boolean confirm);
    }

    /**
     * The showAsDropDown overload that takes a gravity argument needs API level 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean showDialog(Context context,View view, String title, String content, Callback callback) {
        final PopInquryCancelEndDialog popInquiryCancelEndDialog =
                new PopInquryCancelEndDialog(context, title, content, new PopInquryCancelEndDialog.callBack() {
                    @Override
                    public void onClickBtn(boolean confirm) {
                        callback.callback(confirm);
                    }
                });
        popInquiryCancelEndDialog.showAsDropDown(view, 0, 0, Gravity.CENTER);

        // Returns as soon as the popup is shown, before the user chooses, so the answer arrives
        // only through callback.
        return false;
    }
}
