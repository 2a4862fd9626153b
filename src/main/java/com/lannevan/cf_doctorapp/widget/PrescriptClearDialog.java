/*
 * A plain Dialog whose layout and two text buttons are set up in onCreate. tv_clear calls the
 * ClearDataListener and then closes, while tv_un_clear only closes. The listener is read at tap
 * time, so setClearDataListener may be called any time before tv_clear is pressed, even after
 * show().
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannevan.cf_doctorapp.R;

import org.jetbrains.annotations.NotNull;

/**
 * 是否清除处方数据的对话框
 */
public class PrescriptClearDialog extends Dialog {

    /**
     * Null until setClearDataListener is called. While it is null, tv_clear only closes the
     * dialog.
     */
    private ClearDataListener clearDataListener;

    public void setClearDataListener(ClearDataListener clearDataListener) {
        this.clearDataListener = clearDataListener;
    }

    /**
     * Each constructor passes straight to Dialog, so theme and cancel behaviour depend on which
     * one the caller picks.
     */
    public PrescriptClearDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    public PrescriptClearDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PrescriptClearDialog(@NonNull @NotNull Context context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView because a Dialog's findViewById searches
        // the content set here.
        setContentView(R.layout.dialog_clear_prescript);
        TextView clearTv = findViewById(R.id.tv_clear);
        TextView unClearTv = findViewById(R.id.tv_un_clear);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataClear runs before dismiss, while the dialog is still showing.
                if (clearDataListener != null) {
                    clearDataListener.dataClear();
                }
                PrescriptClearDialog.this.dismiss();
            }
        });
        unClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrescriptClearDialog.this.dismiss();
            }
        });
    }

    /**
     * Raised only by a tap on tv_clear.
     */
    public interface ClearDataListener {
        void dataClear();
    }
}
