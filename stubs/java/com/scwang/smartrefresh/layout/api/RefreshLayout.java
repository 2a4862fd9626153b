// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served
// in that API: what a refresh layout offers to the app and to its listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Header height in dp. */
    RefreshLayout setHeaderHeight(float dp);

    /** How far the content moves per pixel of finger drag. */
    RefreshLayout setDragRate(float rate);

    /** Duration in ms of the move back after a release or finish. */
    RefreshLayout setReboundDuration(int duration);

    /** Colour resource ids: the first is the header/footer background, the second its text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    /** Ends the running refresh after delayed ms, unless an earlier finish ends it first. */
    RefreshLayout finishRefresh(int delayed);

    /** Whether a load (pull up) is running. */
    boolean isLoading();

    RefreshLayout finishLoadmore();

    /** Ends the running load after delayed ms, unless an earlier finish ends it first. */
    RefreshLayout finishLoadmore(int delayed);
}
