/*
 * Clips the image to a rectangle with 6 dp rounded corners. The shape is rebuilt from the view's
 * current size on every draw, so it follows any resize.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (product pictures of the mall lists).
 */
public class RadiuImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to px: at a density of 3 the radius is 18 px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this view's own image drawing, so it does not carry
        // over to whatever is drawn on the canvas next.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
