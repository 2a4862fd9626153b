/*
 * The drawn matrix is baseMatrix, which fits the picture into the padded view, followed by
 * suppMatrix, which holds the user's zoom and pan. Gestures change only suppMatrix and then call
 * applyMatrix. applyMatrix shifts suppMatrix so the picture stays centred or against its edges,
 * then pushes the product to the ImageView. resetZoom rebuilds baseMatrix and clears suppMatrix
 * whenever the picture or the view size changes.
 */
package com.lannevan.cf_doctorapp.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable picture: it starts fitted and centred; pinch zooms (1x to 4x), a double tap toggles
 * 2.5x / fitted, a zoomed picture can be dragged, and a single tap is a click
 * (setOnClickListener). Inside a ViewPager the pager keeps the swipe unless the picture is zoomed.
 */
public class TounChImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * The fit-and-centre part, derived only from the picture and view sizes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan; its x scale is the zoom relative to fitted.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix for the product, reused so touch handling does not allocate.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused buffer for getScale.
     */
    private final float[] values = new float[9];
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TounChImageView(Context context) {
        this(context, null);
    }

    public TounChImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TounChImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Lets a pinch zoom in only below 4x and zoom out only above 1x, so pinching
                // further at a limit does nothing.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    // Trims the step so the result stays between 1x and 4x. At 3x a factor of 1.5
                    // becomes 4/3 and ends at 4x; at 1.2x a factor of 0.5 becomes 1/1.2 and ends
                    // at 1x.
                    factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // distanceX and distanceY are the previous point minus the current one, so
                    // negating them moves the picture with the finger; applyMatrix then stops it
                    // at the edges.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From fitted, a factor of 2.5 zooms in around the tap; from 3x, a factor of 1/3
                // returns to fitted.
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes, so the first tap of a double tap
                // never produces a click.
                return performClick();
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the zoom is done with the image matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set the picture before this class's fields exist.
        if (suppMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted matrix depends on the view size, so any zoom is dropped when the size
        // changes.
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without a picture, touches fall back to normal ImageView handling.
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so pinching, panning and tapping work side by side.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Zoomed or pinching: keep the gesture from the pager.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Returning true keeps the whole gesture coming to this view after the down event.
        return true;
    }

    /** Fits the picture inside the view, centred, unzoomed. */
    private void resetZoom() {
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        suppMatrix.reset();
        baseMatrix.reset();
        // Before layout the size is 0, and a drawable without an intrinsic size reports -1 or 0.
        // In those cases the picture is drawn unscaled at the top-left.
        if (d == null || viewWidth <= 0 || viewHeight <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // For example, a 2000×1000 picture in a 1000×1500 view scales by 0.5 to 1000×500 and moves
        // down 500 to sit centred.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only the x scale is read, since every zoom here scales x and y by the same factor.
        return values[Matrix.MSCALE_X];
    }

    /** Applies the zoom, keeping the picture from leaving gaps at the edges. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // A picture narrower than the view is centred. In a view 1000 wide, a picture 600 wide
            // at left 100 gets dx 100, which moves it to 200.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix, so later gestures start from the corrected
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        // Recomputed after the shift; with no picture this is just the product of the two
        // matrices.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
