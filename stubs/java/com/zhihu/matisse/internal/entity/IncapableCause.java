// Stand-in for Matisse (com.zhihu.matisse.internal.entity.IncapableCause), not served: why an item cannot
// be selected, and how the picker tells the user (a dialog, or else a toast).
package com.zhihu.matisse.internal.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class IncapableCause {

    public static final int DIALOG = 0x01;

    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause.form == DIALOG) {
            new AlertDialog.Builder(context)
                    .setMessage(cause.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
        }
    }
}
