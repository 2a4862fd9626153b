package com.lannevan.cf_doctorapp.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's bottom popups: inflates the layout layoutId at full width, hands it to
 * initLayout and shows it at the bottom of the window that holds parentView. Taps the subclass
 * forwards go to onClickListener.
 */
public abstract class CommentPopUtils extends PopupWindow {
    protected View.OnClickListener onClickListener;
    private final View parentView;

    public CommentPopUtils(View parentView, Context context, int layoutId) {
        super(context);
        this.parentView = parentView;
        // Inflated without a parent, so the root's own layout params are dropped and the sizes set
        // below apply.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for an outside tap to dismiss the popup on older platform
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs inside the constructor. Subclass fields are not yet initialised here, and
        // onClickListener is still null, so listeners must read it at tap time.
        initLayout(layout, context);
    }

    public abstract void initLayout(View layout, Context context);

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showAtLocation() {
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }
}
