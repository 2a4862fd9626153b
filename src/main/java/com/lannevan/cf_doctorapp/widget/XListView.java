/*
 * Wraps a ListView with a header whose layout height grows as the finger drags down past the top,
 * and a footer whose bottom margin grows as it drags up past the end. onTouchEvent turns drag
 * distance into those sizes. On release it decides whether to start a refresh or a load, then
 * hands the springback to a Scroller that computeScroll plays back frame by frame. The class
 * registers itself as the ListView's scroll listener and forwards each call to any listener set
 * with setOnScrollListener, so it can track totalItemCount and load when scrolling stops at the
 * end. pullRefreshing and pullLoading block a second request until stopRefresh or stopLoadMore
 * clears them.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more at the end.
 * <p>
 * The refresh header is always the list's first row, so item positions given to an
 * OnItemClickListener are one higher than the data index (callers use position - 1). Pulling the
 * header down far enough and letting go calls IXListViewListener.onRefresh(); once
 * setPullLoadEnable(true) is set, reaching the end of the list, pulling the footer up or tapping
 * the footer calls onLoadMore(). stopRefresh()/stopLoadMore() end the spinners.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * States shared by header and footer: NORMAL shows the idle hint, READY means releasing now
     * triggers, LOADING shows the spinner.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /** Pull distance is divided by this, so the header follows the finger at a third. */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Springback length in milliseconds.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * Tells computeScroll whether the running Scroller drives the header height or the footer
     * margin.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    /**
     * Raw screen y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    private final Scroller scroller;
    private int scrollBack;
    private OnScrollListener scrollListener;
    private IXListViewListener listViewListener;

    private HeaderView headerView;
    /**
     * Height of the header's content block: pulling past it arms a refresh, and during a refresh
     * the header settles back to exactly this.
     */
    private int headerViewHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    private FooterView footerView;
    private boolean enablePullLoad;
    private boolean pullLoading;
    /**
     * The footer has to be added before the first setAdapter; this flag stops it being added again
     * when the adapter is replaced.
     */
    private boolean isFooterReady = false;
    /**
     * Row count from the last onScroll, header and footer included, used to tell when the last row
     * is on screen.
     */
    private int totalItemCount;
    /**
     * Footer pull needed to arm load-more: 50 dp, e.g. 150 px at density 3.
     */
    private final int pullLoadDelta;

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The superclass setter is called because this class overrides setOnScrollListener to
        // store the caller's listener instead.
        super.setOnScrollListener(this);
        float density = context.getResources().getDisplayMetrics().density;
        pullLoadDelta = (int) (50 * density);
        headerViewHeight = (int) (60 * density);

        headerView = new HeaderView(context, headerViewHeight);
        // Added in the constructor, so the header is always row 0; its height starts at 0, so it
        // takes no space until pulled.
        addHeaderView(headerView);
        footerView = new FooterView(context);
        // The footer is hidden until setPullLoadEnable(true).
        footerView.hide();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, as the last row, before the adapter is set.
        if (!isFooterReady) {
            isFooterReady = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // Disabling keeps the header row in the list and only hides its content; onTouchEvent then
        // ignores downward pulls.
        headerView.setContentVisible(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enablePullLoad) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            // Clears any pending load, so a re-enabled footer starts idle.
            pullLoading = false;
            footerView.show();
            footerView.setState(STATE_NORMAL);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap goes through the same checks as a pull, so it does nothing while a
                    // load or refresh is running.
                    startLoadMore();
                }
            });
        }
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running; pullRefreshing is cleared first, so
        // resetHeaderHeight animates the header all the way to 0.
        if (pullRefreshing) {
            pullRefreshing = false;
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerView.setState(STATE_NORMAL);
        }
    }

    /** Text shown under the header as the last refresh time. */
    public void setRefreshTime(String time) {
        headerView.setTime(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        listViewListener = l;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    private void updateHeaderHeight(float delta) {
        // setVisibleHeight clamps at 0, so pushing up past the closed header stops there.
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // With a 180 px header, a visible height of 181 shows the release hint and 180 or less
            // the pull hint; during a refresh the LOADING state is left alone.
            headerView.setState(headerView.getVisibleHeight() > headerViewHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list pinned to the top, so the header grows on screen instead of the list
        // scrolling.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = headerView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // During a refresh, a header at or below its full height is left where it is rather than
        // closed.
        if (pullRefreshing && height <= headerViewHeight) {
            return;
        }
        int finalHeight = 0;
        // During a refresh the header springs back to its full height so the spinner stays
        // visible; otherwise it closes. E.g. 240 px pulled with a 180 px header animates by -60.
        if (pullRefreshing && height > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        scrollBack = SCROLLBACK_HEADER;
        // The Scroller's y runs from the current height to the target, and computeScroll copies it
        // into the header.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int height = footerView.getBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            // With a 150 px threshold, a margin of 160 arms the load and 150 does not.
            footerView.setState(height > pullLoadDelta ? STATE_READY : STATE_NORMAL);
        }
        footerView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLLBACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // One request at a time: no load while load-more is off, while a load is running or while
        // a refresh is in progress.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        footerView.setState(STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down was seen for this gesture, the first event seeds lastY so the first delta is
        // zero.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the last event in screen pixels; a positive value means
                // the finger moved down.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A header pull applies when the top row is showing and either the header is
                // already open or the finger moves down; once the header is open, moving up
                // shrinks it.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    // Negated so an upward drag grows the footer margin.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Up, cancel and every other action end the gesture and decide what the release
            // triggers.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A release beyond the full header height starts a refresh; the listener runs
                    // before the header animates back to its full height.
                    if (enablePullRefresh && !pullRefreshing && headerView.getVisibleHeight() > headerViewHeight) {
                        pullRefreshing = true;
                        headerView.setState(STATE_LOADING);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                // The footer is checked separately from the header, so one release can reset both
                // ends.
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (enablePullLoad && footerView.getBottomMargin() > pullLoadDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The ListView still gets every event, so ordinary scrolling and item clicks keep working
        // alongside the pulls.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation is done, which ends the postInvalidate loop.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLLBACK_HEADER) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        // Reaching the end of a list longer than the screen loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1 && getFirstVisiblePosition() > 0) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored for the last-row check in onTouchEvent; the caller's listener still receives
        // every call.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Pull-to-refresh and load-more callbacks.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Centred-text helper shared by the header and the footer.
     */
    private static TextView newText(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** The pull-down header: its visible height grows with the pull. */
    private static class HeaderView extends LinearLayout {
        private final LinearLayout content;
        private final ProgressBar progressBar;
        private final TextView hintView;
        private final TextView timeView;
        private int state = -1;

        HeaderView(Context context, int contentHeight) {
            super(context);
            setOrientation(VERTICAL);
            // Bottom gravity keeps the content aligned to the header's bottom edge, so pulling
            // reveals it from the bottom up.
            setGravity(Gravity.BOTTOM);
            content = new LinearLayout(context);
            content.setOrientation(HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            content.addView(progressBar);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER);
            hintView = newText(context, 14, "#666666");
            timeView = newText(context, 12, "#999999");
            texts.addView(hintView);
            texts.addView(timeView);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            content.addView(texts, textParams);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
            // List layout params with height 0: the header starts closed, and this height is what
            // getVisibleHeight reports.
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        void setContentVisible(boolean visible) {
            content.setVisibility(visible ? VISIBLE : INVISIBLE);
        }

        void setTime(String time) {
            timeView.setText("上次更新：" + time);
        }

        void setState(int newState) {
            // Skips repeated updates, since updateHeaderHeight calls this on every move.
            if (newState == state) {
                return;
            }
            progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
            switch (newState) {
                case STATE_READY:
                    hintView.setText("松开刷新数据");
                    break;
                case STATE_LOADING:
                    hintView.setText("正在加载...");
                    break;
                default:
                    hintView.setText("下拉刷新");
                    break;
            }
            state = newState;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Negative heights clamp to 0; heights above the content height are allowed and give
            // the overshoot that springs back.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }
    }

    /** The load-more footer; its bottom margin grows with a pull up. */
    private static class FooterView extends LinearLayout {
        private final LinearLayout content;
        private final ProgressBar progressBar;
        private final TextView hintView;

        FooterView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            content = new LinearLayout(context);
            content.setOrientation(HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(0, pad, 0, pad);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            content.addView(progressBar);
            hintView = newText(context, 14, "#666666");
            hintView.setText("查看更多");
            content.addView(hintView);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        /**
         * Unlike the header, this method has no same-state check, so the views are set on every
         * call.
         */
        void setState(int state) {
            progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            switch (state) {
                case STATE_READY:
                    hintView.setText("松开载入更多");
                    break;
                case STATE_LOADING:
                    hintView.setText("正在加载...");
                    break;
                default:
                    hintView.setText("查看更多");
                    break;
            }
        }

        void setBottomMargin(int height) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            // Negative margins clamp to 0, so the footer cannot be pushed below its resting size.
            lp.bottomMargin = Math.max(0, height);
            content.setLayoutParams(lp);
        }

        int getBottomMargin() {
            return ((LayoutParams) content.getLayoutParams()).bottomMargin;
        }

        void hide() {
            // Height 0 plus GONE collapses the footer, which stays in the list as a row even while
            // load-more is off.
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            content.setLayoutParams(lp);
            content.setVisibility(GONE);
        }

        void show() {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            // Back to wrap content, so the footer takes its padded text height again.
            lp.height = LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(lp);
            content.setVisibility(VISIBLE);
        }
    }
}
