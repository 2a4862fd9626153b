/*
 * Hosts DiscoverPreLiveFragment and DiscoverFinishLiveFragment as two pages of a ViewPager under a
 * two-tab CommonTabLayout. It keeps the selected tab and the current page in sync in both
 * directions. All setup happens in initView. The fragment loads no data of its own, so initData
 * and setData are empty, while DiscoverFinishLiveFragment queries its own list.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.TabEntity;
import com.lannevan.cf_doctorapp.livestream.adapter.LivePagerAdapter;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DiscoverLiveFragment extends BaseFragment<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    @BindView(R.id.video_tab)
    CommonTabLayout videoTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private LivePagerAdapter adapter;
    /**
     * Filled in initView from titles and the two icon arrays, index by index.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * titles, both icon arrays and fragmentList must share the same order and length, because
     * index i of each describes tab i and page i.
     */
    private String[] titles = {"未开始", "已结束"};

    /**
     * Both tabs use the same icon in the selected and unselected states.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    private int[] mIconSelectIds = {
            R.mipmap.ic_one_false, R.mipmap.ic_one_false};

    /**
     * Page order: index 0 holds the pre-live list and index 1 the finished list, matching the tab
     * order.
     */
    List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(getContext());
    }

    @Override
    public void initView(View rootView) {

        ButterKnife.bind(this, rootView);
        DiscoverPreLiveFragment discoverPreLiveFragment = new DiscoverPreLiveFragment();
        DiscoverFinishLiveFragment discoverFinishLiveFragment = new DiscoverFinishLiveFragment();
        fragmentList.add(discoverPreLiveFragment);
        fragmentList.add(discoverFinishLiveFragment);
        // getChildFragmentManager scopes the pages to this fragment, so they follow its lifecycle
        // rather than the activity's.
        adapter = new LivePagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        videoTab.setTabData(tabEntities);
        // A tab tap moves the pager, and the page listener below moves the tab back, so selecting
        // on either side keeps both aligned. Positions other than 0 and 1 are ignored.
        videoTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {


                if (position == 0) {
                    viewPager.setCurrentItem(0);
                } else if (position == 1) {
                    viewPager.setCurrentItem(1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swiping updates the selected tab. setOnPageChangeListener replaces any earlier listener
        // rather than adding another.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    videoTab.setCurrentTab(0);
                } else if (position == 1) {
                    videoTab.setCurrentTab(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Nothing is loaded here; the child pages handle their own data.
     */
    @Override
    public void initData() {


    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public int setViewId() {
        return R.layout.fragment_discover_live;
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String msg) {
        toast(msg);
    }

    @Override
    public void setData(Object object, int interfaceType) {

    }


}
