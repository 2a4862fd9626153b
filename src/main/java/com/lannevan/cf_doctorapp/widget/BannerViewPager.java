/*
 * A ViewPager that, on each touch dispatch, looks up its current parent and asks it to stop
 * intercepting touches when a press begins, then lets it intercept again when the gesture is
 * cancelled, so that drags reach the pager.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 按下时禁止父容器拦截触摸事件，使banner可以直接拖动；触摸取消时恢复父容器的拦截
 */

public class BannerViewPager extends ViewPager {

	private ViewGroup parent;
	
	
	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		parent=(ViewGroup) getParent();
	}

	public BannerViewPager(Context context) {
		super(context);
		parent=(ViewGroup) getParent();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 构造时还没有父容器，这里取当前的父容器
		parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
		// Only ACTION_DOWN and ACTION_CANCEL change the parent's interception. Every other action,
		// ACTION_UP included, goes straight to the pager unchanged.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (parent!=null){
					parent.requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (parent!=null){
					parent.requestDisallowInterceptTouchEvent(false);
				}
				break;

		}
		return super.dispatchTouchEvent(ev);
	}

}
