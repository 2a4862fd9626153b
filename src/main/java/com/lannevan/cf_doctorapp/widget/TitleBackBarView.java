/*
 * Builds a title bar in code from two children of a FrameLayout. A centred single-line TextView
 * comes first. A 48 dp clickable area at the start edge that draws a chevron is added after it, so
 * it lies on top. The title comes from android:text in the layout attributes and is read once in
 * the constructor. Clicks on the arrow area go to the listener given to setOnLeftClickListener.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar with a back arrow on the left and a centred title. The title is the layout's
 * android:text; the arrow's click goes to setOnLeftClickListener.
 */
public class TitleBackBarView extends FrameLayout {

    private final View leftView;
    private final TextView titleView;

    public TitleBackBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBackBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        CharSequence title = null;
        if (attrs != null) {
            // android:text is a framework attribute, so it is read through a one-entry array at
            // index 0; without attrs the title stays null and the TextView is empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }
        // A minimum height from the layout wins; otherwise it is 48 dp rounded to the nearest
        // pixel, e.g. 144 px at density 3.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (48 * density + 0.5f));
        }

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setText(title);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        leftView = new ArrowView(context);
        int side = (int) (48 * density + 0.5f);
        // Full height and 48 dp wide, so the touch area is much larger than the arrow drawn in it.
        addView(leftView, new LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /** The "<" back arrow. */
    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#333333"));
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Clickable, so it takes the press itself rather than letting it reach the bar behind.
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = getHeight();
            float w = getWidth();
            // On a 144 by 144 px view the arm is 24 px and the tip is at x = 72 - 12 = 60, so the
            // chevron spans x 60 to 84 and is centred.
            float arm = Math.min(w, h) / 6f;
            float cx = w / 2f - arm / 2f;
            float cy = h / 2f;
            // The path object is reused between draws, so it is reset first or the old strokes
            // would stay in it.
            path.reset();
            path.moveTo(cx + arm, cy - arm);
            path.lineTo(cx, cy);
            path.lineTo(cx + arm, cy + arm);
            canvas.drawPath(path, paint);
        }
    }
}
