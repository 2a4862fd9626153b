/*
 * Lists consultations of type "3" in four tabs, each a TelInquiryActFragment, kept in step with a
 * radio group whose labels carry per-tab counts. onCreate registers for EventBus events, binds
 * views, builds the fragments with status "1" to "4", links the pager and radio group to each
 * other and creates the count presenter. Each onResume asks the presenter for counts of type "3",
 * which arrive in setCountSuccess and are written into the tab labels. A chat event makes every
 * fragment redraw its list, and onDestroy unregisters from EventBus.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.ConsultaCountBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.p.workbench.ConsultaCountP;
import com.lannevan.cf_doctorapp.widget.DragPointView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TelInquiryAct extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, ConsultaCountP.Face {

    @BindView(R.id.rb_call_dwc)
    RadioButton rb_call_dwc;
    @BindView(R.id.rb_call_jxz)
    RadioButton rb_call_jxz;
    @BindView(R.id.rb_call_ywc)
    RadioButton rb_call_ywc;
    @BindView(R.id.rb_call_yqx)
    RadioButton rb_call_yqx;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radio_call)
    RadioGroup radio_call;
    @BindView(R.id.seal_num)
    DragPointView sealNum;
    private ConsultaCountP consultaCountP;
    /**
     * Page i of the pager shows frags.get(i), and the radio buttons map to the same indexes 0 to
     * 3.
     */
    private List<TelInquiryActFragment> frags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are bound. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_tel_inquiry);
        ButterKnife.bind(this);
        setTitle("电话问诊");
        initfragment();
        initViewPager();
        // Created last. onResume, which runs after onCreate, is its first user.
        consultaCountP = new ConsultaCountP(this, this);
    }

    /**
     * The four fragments differ only in "status". The fragment reads both keys from its arguments
     * in initData, so each bundle must carry them.
     */
    private void initfragment() {
        frags = new ArrayList<>();
        TelInquiryActFragment fragment1 = new TelInquiryActFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "1");
        bundle1.putString("type", "3");
        fragment1.setArguments(bundle1);
        TelInquiryActFragment fragment2 = new TelInquiryActFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "2");
        bundle2.putString("type", "3");
        fragment2.setArguments(bundle2);
        TelInquiryActFragment fragment3 = new TelInquiryActFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "3");
        bundle3.putString("type", "3");
        fragment3.setArguments(bundle3);
        TelInquiryActFragment fragment4 = new TelInquiryActFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("status", "4");
        bundle4.putString("type", "3");
        fragment4.setArguments(bundle4);
        frags.add(fragment1);
        frags.add(fragment2);
        frags.add(fragment3);
        frags.add(fragment4);
    }

    private void initViewPager() {
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(this);
        radio_call.setOnCheckedChangeListener(this);
        // With four pages, a limit of 4 keeps every page's view alive, so switching tabs does not
        // rebuild a list.
        viewpager.setOffscreenPageLimit(4);
    }

    /**
     * Bound through a numeric id rather than an R constant, and it simply closes the screen.
     */
    @OnClick(2131297891)
    public void onback() {
        finish();
    }

    @Override
    protected void back() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the counts refresh each time the user returns to this screen.
        consultaCountP.getdocconsulta(this, "3");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ImChatDateEvent event) {
        // Any exception, including one thrown while logging the event body, is swallowed. If it
        // comes from the log line, no fragment redraws.
        if (event != null) {
            try {
                Logger.e("event"+event.getItems().getBody().getContent());
                for (int i = 0; i < frags.size(); i++) {
                    frags.get(i).syncAdapter();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the radio group's children are the four buttons in page order. Checking one
        // fires onCheckedChanged, which asks for the same page again.
        RadioButton rbButton = (RadioButton) radio_call.getChildAt(position);
        rbButton.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here leave the page unchanged.
        switch (checkedId) {
            case R.id.rb_call_dwc:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rb_call_jxz:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rb_call_ywc:
                viewpager.setCurrentItem(2);
                break;
            case R.id.rb_call_yqx:
                viewpager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void setCountSuccess(ConsultaCountBean data) {
        if (data != null) {
            // Each label shows its count in parentheses; a reply count of 5 ends the first label
            // with "(5)". A null result keeps the old labels.
            rb_call_dwc.setText("待接诊(" + data.getReplyCount() + ")");
            rb_call_jxz.setText("进行中(" + data.getConductCount() + ")");
            rb_call_ywc.setText("已完成(" + data.getCompletedCount() + ")");
            rb_call_yqx.setText("已取消(" + data.getCancelledCount() + ")");
        }
    }


    /**
     * Hands out the prebuilt fragments instead of creating new ones, so frags and the pager share
     * the same instances.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return frags.get(i);
        }

        @Override
        public int getCount() {
            return frags.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the base finishUpdate is printed and swallowed instead
            // of ending the activity.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in BaseFragmentPagerAdapter.finishUpdate");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so events may still reach onDataSynEvent until this
        // line runs.
        EventBus.getDefault().unregister(this);
    }
}
