/*
 * Builds a bottom sheet in code during onCreate: a title bar with a close link, a scrolling list
 * of herb rows and a total line. onCreate creates listLayout and priceView, and setData fills
 * them, so both fields stay null until the dialog has been created. Each setData call clears the
 * rows and rebuilds them, computing each subtotal as price × count rounded up to two decimals.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.utils.MathUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bottom sheet listing the herbs of the prescription (name, amount with unit, subtotal) and the
 * price handed in. Call show() first, then setData(price, list); setData may be called again
 * while it is shown.
 */
public class PrescriptDetialDialog extends Dialog {

    /**
     * One child row per bean, cleared on each setData call.
     */
    private LinearLayout listLayout;
    private TextView priceView;

    public PrescriptDetialDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 15dp horizontal padding, reused for the close link, the list and the total.
        int pad = dp(15);

        FrameLayout titleBar = new FrameLayout(context);
        TextView title = text("处方明细", 17, "#333333");
        title.getPaint().setFakeBoldText(true);
        titleBar.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = text("关闭", 15, "#999999");
        close.setPadding(pad, 0, pad, 0);
        // Sits at the right end, over the centred title. Its MATCH_PARENT height makes the whole
        // 50dp bar height tappable.
        titleBar.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));
        root.addView(line(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(pad, 0, pad, 0);
        scrollView.addView(listLayout);
        // At most half the screen of rows; the rest scrolls.
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        // The scroll area takes exactly this height whatever the number of rows, e.g. 1200px on a
        // 2400px-tall screen.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, maxHeight));

        root.addView(line(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        priceView = text("", 16, "#FF3B30");
        priceView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        priceView.setPadding(pad, 0, pad, 0);
        root.addView(priceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));

        setContentView(root);
        // Tapping outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, pinned to the bottom by the gravity set above.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * price is shown rounded up to 2 decimals, as the app rounds fees (e.g. 1.231 shows 1.24).
     */
    public void setData(String price, List<ImOpenDrugsDetailBean> list) {
        // Rebuilds from scratch so that repeated calls do not stack rows.
        listLayout.removeAllViews();
        // A null list leaves the list empty but still sets the total.
        if (list != null) {
            for (ImOpenDrugsDetailBean bean : list) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                TextView name = text(bean.getProductName(), 15, "#333333");
                name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // Weights of 2:1:1 give the name half the row and the amount and subtotal a
                // quarter each.
                row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
                // A null unit shows as nothing, so the count appears bare, e.g. "10" rather than
                // "10null".
                String unit = bean.getDoseUnitName() == null ? "" : bean.getDoseUnitName();
                TextView count = text(bean.getCount() + unit, 15, "#666666");
                row.addView(count, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                // Subtotal is price × count rounded up to two decimals, e.g. 0.333 × 10 = 3.33
                // stays 3.33, while 0.3331 × 10 = 3.331 becomes 3.34.
                String subtotal = MathUtils.mul(bean.getPrice(), bean.getCount())
                        .setScale(2, BigDecimal.ROUND_UP).toPlainString();
                TextView money = text("¥" + subtotal, 15, "#666666");
                money.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                row.addView(money, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                listLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
            }
        }
        // Multiplying by "1" turns the price string into a BigDecimal for rounding. ROUND_UP
        // rounds away from zero.
        String shown = MathUtils.mul(price, "1").setScale(2, BigDecimal.ROUND_UP).toPlainString();
        priceView.setText("合计：¥" + shown);
    }

    /**
     * Base text style, centred unless the caller changes the gravity.
     */
    private TextView text(String s, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View line() {
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#EDEDED"));
        return line;
    }

    /**
     * Converts dp to px, rounded to the nearest pixel, e.g. 15dp at density 2.75 gives 41.25 + 0.5
     * → 41.
     */
    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
