/*
 * A vertical LinearLayout holding a text view and a switch label, both created in the constructor.
 * The expanded flag drives applyState, which sets the line limit and the label. updateText resets
 * the view to folded and, after the next layout pass, decides whether the switch is needed at all.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to a few lines with a "展开"/"收起" switch under it; the switch shows only when the
 * text is longer than the folded lines.
 */
public class ExpandTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView contentView;
    private final TextView switchView;
    /**
     * true means all lines are shown; false limits the text to COLLAPSED_LINES.
     */
    private boolean expanded = false;

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setLineSpacing(0, 1.2f);
        contentView.setMaxLines(COLLAPSED_LINES);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        switchView = new TextView(context);
        switchView.setTextColor(Color.parseColor("#1478FF"));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchView.setText("展开");
        switchView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        addView(switchView, lp);
        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state; visibility of the switch is left unchanged.
                expanded = !expanded;
                applyState();
            }
        });
    }

    /**
     * Shows new text, folded again.
     */
    public void updateText(String text) {
        // New text always starts folded, even if the previous text was expanded.
        expanded = false;
        contentView.setText(text);
        applyState();
        // The line count is known only after layout.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                android.text.Layout layout = contentView.getLayout();
                // While folded, the layout holds at most 3 lines, so text that was cut off shows
                // as an ellipsis on the last line. The expanded check keeps the switch visible if
                // the user tapped before this runnable ran.
                boolean foldable = expanded || (layout != null && layout.getLineCount() > 0
                        && layout.getEllipsisCount(layout.getLineCount() - 1) > 0)
                        || contentView.getLineCount() > COLLAPSED_LINES;
                switchView.setVisibility(foldable ? VISIBLE : GONE);
            }
        });
    }

    private void applyState() {
        // Integer.MAX_VALUE removes the line limit.
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        switchView.setText(expanded ? "收起" : "展开");
    }
}
