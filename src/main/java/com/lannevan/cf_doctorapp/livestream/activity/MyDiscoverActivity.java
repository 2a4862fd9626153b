/*
 * Shows two pages under a tab bar, all built once in onCreate. A fragment list feeds the pager
 * adapter and a parallel list of tab entries feeds the tab bar, both in the same order. Two
 * listeners keep the selected tab and the visible page in step. The back control closes the
 * screen.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.TabEntity;
import com.lannevan.cf_doctorapp.livestream.adapter.LivePagerAdapter;
import com.lannevan.cf_doctorapp.livestream.fragment.DiscoverLiveFragment;
import com.lannevan.cf_doctorapp.livestream.fragment.DiscoverVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发现: my lives (DiscoverLiveFragment, itself split into not started / finished) and my videos
 * (DiscoverVideoFragment), one tab each. The pages read the user from the saved login and take no
 * arguments.
 */
public class MyDiscoverActivity extends BaseActivity {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Tab titles. Index i names page i of fragmentList, so adding a page means adding a title here
     * and an entry in both icon arrays.
     */
    private String[] titles = {"直播", "视频"};
    /**
     * Both icon arrays are read with the same index as titles, so each must be at least as long as
     * titles or onCreate throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnselectIds = {R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    private int[] mIconSelectIds = {R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discover);
        setTitle("我的发现");
        findViewById(R.id.rlback).setOnClickListener(v -> back());
        tabLayout = findViewById(R.id.my_discover_tab);
        viewPager = findViewById(R.id.my_discover_pager);

        // The order of adding fixes page positions: position 0 is the live page and 1 is the video
        // page, matching the titles.
        fragmentList.add(new DiscoverLiveFragment());
        fragmentList.add(new DiscoverVideoFragment());
        viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager(), fragmentList));

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(tabEntities);
        // Tab and page drive each other.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager here; the page listener below handles the other
                // direction.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Covers swipes: without it the tab bar would stay on the old tab after the user swipes to
        // another page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    protected void back() {
        finish();
    }
}
