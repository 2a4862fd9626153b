// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served
// in that API: a layout holding one content child. Pulling down while the content is at its top,
// past the header height, starts a refresh (OnRefreshListener); pulling up at the end of the
// content, past the footer height, starts a load (OnLoadmoreListener). Each lasts until its finish
// call.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private int headerHeight;
    private int footerHeight;
    private float dragRate = 0.5f;
    private int reboundDuration = 250;
    private int[] primaryColors;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = false;
    /** Once setEnableLoadmore was called, setting a load listener no longer turns load-more on. */
    private boolean manualLoadmore = false;

    private RefreshState state = RefreshState.None;
    /** Counts refreshes/loads, so a late delayed finish cannot end a newer one. */
    private int refreshCount;
    private int loadCount;

    private int spinnerOffset;
    private ValueAnimator reboundAnimator;

    private final int touchSlop;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp2px(100);
        footerHeight = dp2px(60);
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        headerHeight = dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        primaryColors = colors;
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(colors);
        }
        if (refreshFooter != null) {
            refreshFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (!manualLoadmore) {
            enableLoadmore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        final int count = refreshCount;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && count == refreshCount) {
                    setState(RefreshState.RefreshFinish);
                    animateSpinner(0, true);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        final int count = loadCount;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading && count == loadCount) {
                    setState(RefreshState.LoadFinish);
                    animateSpinner(0, true);
                }
            }
        }, delayed);
        return this;
    }

    // ---- touch: pull down / pull up ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDragIfPulled(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return isEnabled() && findContent() != null;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfPulled(ev.getY())) {
                    moveSpinner((ev.getY() - dragStartY) * dragRate);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag when the finger moved past the slop in a direction the content cannot scroll. */
    private boolean startDragIfPulled(float y) {
        View content = findContent();
        if (!isEnabled() || content == null || state != RefreshState.None) {
            return false;
        }
        float dy = y - downY;
        View scrollable = findScrollable(content);
        View target = scrollable != null ? scrollable : content;
        if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
            pullingDown = true;
            dragStartY = downY + touchSlop;
        } else if (dy < -touchSlop && enableLoadmore && !target.canScrollVertically(1)) {
            pullingDown = false;
            dragStartY = downY - touchSlop;
        } else {
            return false;
        }
        dragging = true;
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void moveSpinner(float offset) {
        if (pullingDown) {
            // The library's layout damps the pull once it passes the header height, so the header
            // falls ever further behind the finger; this stub instead moves the content linearly
            // at dragRate and simply stops it at three header heights, e.g. 300 dp of offset with
            // the 100 dp default header.
            int spinner = (int) Math.min(Math.max(0, offset), headerHeight * 3f);
            applyOffset(spinner);
            setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            // Pulling up works the same way in this stub: the offset stays linear and stops at
            // three footer heights (180 dp with the 60 dp default), where the library damps the
            // pull instead.
            int spinner = (int) Math.max(Math.min(0, offset), -footerHeight * 3f);
            applyOffset(spinner);
            setState(-spinner >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            refreshCount++;
            setState(RefreshState.Refreshing);
            animateSpinner(headerHeight, false);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (state == RefreshState.ReleaseToLoad) {
            loadCount++;
            setState(RefreshState.Loading);
            animateSpinner(-footerHeight, false);
            if (loadmoreListener != null) {
                loadmoreListener.onLoadmore(this);
            }
        } else {
            animateSpinner(0, true);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, oldState, newState);
        }
    }

    /** Moves the content to target; when backToNone, the layout is idle again at the end. */
    private void animateSpinner(int target, final boolean backToNone) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        reboundAnimator = ValueAnimator.ofInt(spinnerOffset, target);
        reboundAnimator.setDuration(reboundDuration);
        reboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        reboundAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (backToNone && !cancelled) {
                    setState(RefreshState.None);
                }
            }
        });
        reboundAnimator.start();
    }

    private void applyOffset(int offset) {
        spinnerOffset = offset;
        View content = findContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (refreshHeader != null) {
            refreshHeader.getView().setTranslationY(offset);
        }
        if (refreshFooter != null) {
            refreshFooter.getView().setTranslationY(offset);
        }
    }

    // ---- children ----

    /** The content: the first child that is neither the header nor the footer. */
    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((refreshHeader == null || child != refreshHeader.getView())
                    && (refreshFooter == null || child != refreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    /** The view inside the content that scrolls, if any. */
    private static View findScrollable(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = findContent();
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (refreshHeader != null) {
            refreshHeader.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (refreshFooter != null) {
            refreshFooter.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = findContent();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (refreshHeader != null) {
            refreshHeader.getView().layout(left, top - headerHeight, right, top);
        }
        if (refreshFooter != null) {
            refreshFooter.getView().layout(left, bottom, right, bottom + footerHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
