/*
 * Feeds a ViewPager from a list of fragments: the page count is the list size, page i is the i-th
 * fragment, and every page title is empty.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * pager适配器，每个Fragment对应一页
 */
public class FragmentClassPageAdapter extends FragmentPagerAdapter {
    private List<View> viewList = new ArrayList<View>();
    /**
     * The caller's list is kept by reference, so later changes to that list change what getCount
     * and getItem return.
     */
    List<Fragment> fms;

    public FragmentClassPageAdapter(FragmentManager fm, List<Fragment> fms) {
        super(fm);
        this.fms = fms;
    }


    /**
     * 获得当前界面数
     */
    @Override
    public int getCount(){
        return fms.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fms.get(i);
    }


    @Override
    public CharSequence getPageTitle(int i) {
        return "";
    }

}
