/*
 * Feeds a fragment pager from a list of fragments supplied by the caller, and takes page titles by
 * position from a fixed two-entry array.
 */
package com.lannevan.cf_doctorapp.mine.collection.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionPageAdapter extends FragmentPagerAdapter {


    private List<View> viewList = new ArrayList<>();
    private String[] strs = {"直播","讲堂"};
    List<Fragment> fms;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list change what
     * getCount and getItem return.
     */
    public CollectionPageAdapter(FragmentManager fm, List<Fragment> fms) {
        super(fm);
        this.fms = fms;
    }

    @Override
    public int getCount() {
        return fms.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fms.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only for positions 0 and 1; any other position throws
        // ArrayIndexOutOfBoundsException.
        return strs[position];
    }
}
