/*
 * Supplies a fixed list of fragments to a ViewPager, and takes each page's tab title by position
 * from a string array that setStrs may replace.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreagmentThreePageAdapter extends FragmentPagerAdapter {

	private List<View> viewList = new ArrayList<View>();
	/**
	 * Default titles for three pages. getPageTitle indexes this array directly, so it needs at
	 * least as many entries as fms has fragments.
	 */
	private String[] strs = new String[] { "专家讲堂","图文资讯", "专家直播"};
	List<Fragment> fms;
	/**
	 * 设置fragment信息
	 */
	public FreagmentThreePageAdapter(FragmentManager fm,List<Fragment> fms) {
		super(fm);
		this.fms = fms;
	}
	public void setStrs(String[] strs) {
		this.strs = strs;
	}
	@Override
	public int getCount() {
		return fms.size();
	}

	public Fragment getItem(int position) {
		return fms.get(position);
	}

	public CharSequence getPageTitle(int position) {
		return strs[position];
	}

}
