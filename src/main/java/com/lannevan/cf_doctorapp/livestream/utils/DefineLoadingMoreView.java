/*
 * A footer that SwipeRecyclerView drives through four state callbacks, where each one sets or
 * clears the waiting flag, shows or hides the spinner and rewrites the single text line. The
 * listener stored by onWaitToLoadMore is the one a tap calls, so onClick only works after that
 * callback has run. The waiting flag makes sure it has.
 */
package com.lannevan.cf_doctorapp.livestream.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Load-more footer of the SwipeRecyclerView lists (setLoadMoreView + addFooterView): a spinner
 * while loading, "点击加载更多" when waiting (a tap loads), "没有更多了" / "暂无数据" at the end,
 * the error message on failure, and nothing while more pages are expected.
 */
public class DefineLoadingMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private final ProgressBar progressBar;
    private final TextView messageView;
    /**
     * Kept from the latest onWaitToLoadMore and null before it; waiting is true only after that
     * call, so onClick never uses it while it is null.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;
    /** Set while "点击加载更多" is shown. */
    private boolean waiting = false;

    public DefineLoadingMoreView(Context context) {
        this(context, null);
    }

    public DefineLoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp and converted to px with this factor; at density 3 the 48 dp
        // minimum height becomes 144 px.
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (48 * density));
        // Starts GONE so the footer takes no space until the first state callback shows it.
        setVisibility(GONE);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int size = (int) (20 * density);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) (8 * density);
        addView(progressBar, progressParams);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        messageView.setTextColor(Color.parseColor("#999999"));
        addView(messageView);
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        waiting = false;
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        waiting = false;
        if (!hasMore) {
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            messageView.setText(dataEmpty ? "暂无数据" : "没有更多了");
        } else {
            // INVISIBLE keeps the footer's row in the layout but shows nothing while more pages
            // are expected.
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        waiting = true;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        waiting = false;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Only the waiting state loads on a tap.
        if (waiting) {
            // Switches to the spinner before asking for the next page; onLoading clears waiting,
            // so a second tap before the result arrives does nothing.
            onLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
