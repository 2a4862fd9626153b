/*
 * Screen with a tab strip over a two-page pager, one page per collection fragment, under the title
 * 我的收藏. onCreate sets the layout, binds the views and then builds the pages in initData1. Both the
 * rlback control and back() close the activity.
 */
package com.lannevan.cf_doctorapp.mine.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.mine.collection.adapter.CollectionPageAdapter;
import com.lannevan.cf_doctorapp.mine.collection.fragment.MyCollecttionForumFm;
import com.lannevan.cf_doctorapp.mine.collection.fragment.MyCollecttionLiveFm;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionUI extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.title)
    TextView title;
    List<Fragment> fms;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view binding come before super.onCreate, so title, tabLayout and
        // viewpager are already bound when the base class runs and when initData1 uses them.
        setContentView(R.layout.ui_mycollections);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        title.setText("我的收藏");
        initData1();
    }

    protected void initData1() {
        tabLayout.addOnTabSelectedListener(listener);
        // setupWithViewPager builds the tabs from the pager's adapter, so the tab titles come from
        // CollectionPageAdapter once it is set below.
        tabLayout.setupWithViewPager(viewpager);
        fms = new ArrayList<>();
        fms.add(new MyCollecttionLiveFm());
        fms.add(new MyCollecttionForumFm());
        CollectionPageAdapter adapter = new CollectionPageAdapter(getSupportFragmentManager(), fms);
        viewpager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both fragments stay alive when they are off
        // screen instead of being destroyed.
        viewpager.setOffscreenPageLimit(3);
    }



    private TabLayout.OnTabSelectedListener listener=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    @OnClick({R.id.rlback})
    public void onclick(View v) {
        // Only rlback is registered for this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
        }
    }


}
