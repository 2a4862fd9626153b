/*
 * Draws five stars left to right, painting each in grey first and then in gold clipped to the
 * share of the score that falls on it. onMeasure sizes the view from starSize, which a fixed
 * height overrides, and onDraw reuses a single Path that buildStar rebuilds for each star.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars showing a score, e.g. setStar(3.5f) fills three and a half stars.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Score, starting at 0 and kept within 0..5 by setStar.
     */
    private float star;
    /**
     * 14dp by default, replaced by the content height when the height is EXACTLY.
     */
    private int starSize;
    private int starSpace;

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (14 * density + 0.5f);
        starSpace = (int) (4 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the score, clamped to 0..5.
     */
    public void setStar(float star) {
        // Out-of-range scores are clamped, e.g. 7 → 5 and -1 → 0.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            // A fixed height sets the star size, leaving the padding free.
            starSize = Math.max(1, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        }
        // Five stars and four gaps, e.g. at density 2: 5 × 28 + 4 × 8 = 172px, plus padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, top, starSize);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // The part of the score on star i, limited to 0..1. A score of 3.5 gives 1 for i 0–2,
            // 0.5 for i 3 and 0 for i 4.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0f) {
                // save/restore keeps this star's clip from carrying over to later stars.
                canvas.save();
                // Clips to the left fill fraction of the star's square, so the gold covers only
                // that part.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top) with the given side. */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // An inner radius of 0.4 times the outer radius sets how deep the notches between the
        // points are.
        float inner = outer * 0.4f;
        // Ten vertices 36° apart, alternating outer and inner, starting at -90°, which is straight
        // up since screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float radius = (k % 2 == 0) ? outer : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
