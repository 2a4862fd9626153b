/*
 * Two-tab screen: a TabLayout linked to a ViewPager whose pages are ForumListFm and LiveListFm.
 * initData binds the views, links the tabs to the pager, builds the fragment list and adapter, and
 * gives the adapter the tab labels. The labels are matched to the fragments by index, so 视频 labels
 * ForumListFm and 直播 labels LiveListFm. The back view closes the screen and the right title view
 * toggles its own label. The other contract callbacks are empty.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.expert.adapter.FreagmentThreePageAdapter;
import com.lannevan.cf_doctorapp.expert.fragment.ForumListFm;
import com.lannevan.cf_doctorapp.expert.fragment.LiveListFm;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课堂界面
 *
 */

public class MyClassRoomActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView{
    /**
     * Tab labels by index, matched to fms. A new fragment needs a label at the same position.
     */
    private String[] strs = {"视频", "直播"};
    List<Fragment> fms;
    FreagmentThreePageAdapter freagmentThreePageAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * State of the right title toggle; it starts false.
     */
    boolean isChoose =  false;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Linking before setAdapter works because setupWithViewPager rebuilds the tabs when the
        // pager gets or changes its adapter.
        tabLayout.setupWithViewPager(viewpager);
        tvTitle.setText("我的课堂");
        fms = new ArrayList<>();
        fms.add(new ForumListFm());
        fms.add(new LiveListFm());
        freagmentThreePageAdapter = new FreagmentThreePageAdapter(getSupportFragmentManager(), fms);
        freagmentThreePageAdapter.setStrs(strs);
        viewpager.setAdapter(freagmentThreePageAdapter);
    }

    @Override
    public void showErrorMess(String errorMess) {

    }

    @Override
    public int setViewid() {
        return R.layout.act_classroom;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the contract asks for.
        return this;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
    @OnClick({R.id.back,R.id.tv_title_right})
    public void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                // Trace: the first tap sees false, shows 编辑 and flips the flag to true. The second
                // tap shows 选择 and flips it back to false.
                if (isChoose){
                    tvTitleRight.setText("选择");
                }else {
                    tvTitleRight.setText("编辑");
                }
                isChoose=!isChoose;
                break;
        }
    }

    int position = 0;

    /**
     * Stores the index of the newly selected tab in position; unselect and reselect do nothing.
     */
    private TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            position = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
