/*
 * Applies one fixed SmartRefreshLayout setup: pull-to-refresh on, a 50 dp classic header, a 0.5
 * drag rate, a 500 ms rebound, primary colours from the given resource ids and a scaling classic
 * footer. The three methods differ only in the load-more switch, which initHomeRefresh turns off,
 * while initRefresh and initCommnetRefresh are identical.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshUtils {
    public static void initRefresh(Context context, SmartRefreshLayout refreshLayout, int[] ids){
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setHeaderHeight(50f);//控制header高度
        // The header moves half as far as the finger, so a 100 px drag shows 50 px of header.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(500);//回弹动画时长
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));//下拉头部
        // ids holds colour resource ids, not resolved colour values.
        refreshLayout.setPrimaryColorsId(ids);

        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载底部
    }

    public static void initHomeRefresh(Context context, SmartRefreshLayout refreshLayout, int[] ids){
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more is off here, so the footer set below is attached but pulling up does not load
        // more.
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setHeaderHeight(50f);//控制header高度
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(500);//回弹动画时长
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));//下拉头部
        refreshLayout.setPrimaryColorsId(ids);

        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载底部
    }

    public static void initCommnetRefresh(Context context, SmartRefreshLayout refreshLayout, int[] ids){
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setHeaderHeight(50f);//控制header高度
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(500);//回弹动画时长
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));//下拉头部
        refreshLayout.setPrimaryColorsId(ids);

        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载底部
    }
}
