/*
 * Pages through a fixed list of RecyclerViews, one per page. Each is added to the ViewPager
 * container when its page is created and removed when the page is destroyed. The page object is
 * the view itself, which is why isViewFromObject compares by identity.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GridViewPagerAdapter extends PagerAdapter {
    private List<RecyclerView> viewList;
    public GridViewPagerAdapter(List<RecyclerView> viewList) {
        this.viewList = viewList;
    }
    @Override
    public int getCount() {
        return viewList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
