/*
 * Shows three message fragments in a ViewPager and keeps it in step with a RadioGroup of tabs and
 * three indicator views. Checking a radio button moves the pager to page 0, 1 or 2. Selecting a
 * page checks the RadioButton at the same child index. While scrolling, only the indicator for the
 * page being scrolled from is visible. The fragment array order must therefore match the order of
 * the RadioGroup's children and of the indicators.
 */
package com.lannevan.cf_doctorapp.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.mine.fragment.MsgOrderFragment;
import com.lannevan.cf_doctorapp.mine.fragment.MsgServiceFragment;
import com.lannevan.cf_doctorapp.mine.fragment.MsgSystemFragment;

/**
 * 消息列表页面
 */

public class MineMsgListUI extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radio_msg)
    RadioGroup radio_msg;
    @BindView(R.id.v_indicator)
    View v_indicator;
    @BindView(R.id.v_indicator1)
    View v_indicator1;
    @BindView(R.id.v_indicator2)
    View v_indicator2;
    private MsgSystemFragment msgSystemFragment;
    private MsgOrderFragment msgOrderFragment;
    private MsgServiceFragment msgServiceFragment;
    /**
     * The order fixes page indexes: 0 MsgSystemFragment, 1 MsgOrderFragment, 2 MsgServiceFragment,
     * matching rb_xt_news, rb_dd_news and rb_fw_news in onCheckedChanged.
     */
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_minemsglist);
        ButterKnife.bind(this);
        setTitle("我的消息");
        initViewPager();
    }

    /**
     * Here back() closes the activity, the same as the rlback click does.
     */
    @Override
    protected void back() {
        finish();
    }

    @OnClick({R.id.rlback})
    public void onback() {
        finish();
    }

    private void initViewPager() {
        msgSystemFragment = new MsgSystemFragment();
        msgOrderFragment = new MsgOrderFragment();
        msgServiceFragment = new MsgServiceFragment();
        fragments = new Fragment[]{msgSystemFragment, msgOrderFragment, msgServiceFragment};
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdapter);
        // Both listeners are this activity, so a page change checks a radio button, and that check
        // sets the page that is already current.
        viewpager.addOnPageChangeListener(this);
        radio_msg.setOnCheckedChangeListener(this);
        // A limit of 3 covers every other page, so all three fragments stay alive instead of being
        // recreated on swipes.
        viewpager.setOffscreenPageLimit(3);
    }

    /**
     * Serves pages straight from the given array: getCount is its length and getItem indexes it.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;

        public ViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments[i];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the leftmost visible page while scrolling. During a swipe from page 0 to page 1,
        // the first indicator stays shown until the scroll settles on page 1. Any index other than
        // 0 or 1 shows the third indicator.
        if (i == 0) {
            v_indicator.setVisibility(View.VISIBLE);
            v_indicator1.setVisibility(View.INVISIBLE);
            v_indicator2.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            v_indicator1.setVisibility(View.VISIBLE);
            v_indicator.setVisibility(View.INVISIBLE);
            v_indicator2.setVisibility(View.INVISIBLE);
        } else {
            v_indicator2.setVisibility(View.VISIBLE);
            v_indicator1.setVisibility(View.INVISIBLE);
            v_indicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageSelected(int i) {
        ((RadioButton) radio_msg.getChildAt(i)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the page unchanged.
        switch (checkedId) {
            case R.id.rb_xt_news:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rb_dd_news:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rb_fw_news:
                viewpager.setCurrentItem(2);
                break;
        }
    }
}
