/*
 * Shows a caller-owned list of grid views in a ViewPager, one grid per page, by attaching and
 * detaching the list entries themselves.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lannevan.cf_doctorapp.widget.GridViewForScrollView;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter {
    private List<GridViewForScrollView> viewList;

    public GridPagerAdapter(List<GridViewForScrollView> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the view itself, so identity is the right match.
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position rather than through the passed object, which is the same list entry.
        container.removeView(viewList.get(position));
    }
}
