/*
 * Drives the home screen of a doctor app: a profile header whose buttons depend on stored
 * authority flags, a paged grid of navigation shortcuts, an ad banner carousel, a two-tab video
 * list and an unread-message badge. initData creates the presenters, and they answer through the
 * view callbacks in this class. The user-info callback is the hub: it stores doctorId and the
 * hospital id, then requests the banner and both video lists, clears isFirstOpen and builds the
 * tabs. Both video lists feed one adapter, which shows whichever list matches the selected tab.
 * Tapping a not-yet-started live item of type 1 builds a push configuration through initFbl,
 * initModel and getPushConfig, in that order, and opens the push screen with a signed RTMP URL.
 * The host activity must implement OnListenerIsViewShow, or onAttach throws.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.kuaishang.kssdk.util.KSIntentBuilder;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcImageFormat;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcSoundFormat;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.WaterMarkInfo;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chatuidemo.utils.DisplayUtils;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superrtc.ContextUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.GridViewPagerAdapter;
import com.lannevan.cf_doctorapp.adapter.HomeOneNavigationAdapter;
import com.lannevan.cf_doctorapp.appointment.activity.InquiryRegisterOrderAppointmentActivity;
import com.lannevan.cf_doctorapp.base.bean.UpdateResultBean;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.beans.BannerBean;
import com.lannevan.cf_doctorapp.beans.MsgCountBean;
import com.lannevan.cf_doctorapp.beans.TabEntity;
import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.function.homeOne.TopNavigationPresenter;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryActivity;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PatientActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.TelInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.VideoInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.YfshInquiryAct;
import com.lannevan.cf_doctorapp.live.Common;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.live.LogcatHelper;
import com.lannevan.cf_doctorapp.live.SharedPreferenceUtils;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.activity.AnnounceOtherLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveOtherDoctorLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LivePlaybackActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;
import com.lannevan.cf_doctorapp.livestream.activity.VideoListActivity;
import com.lannevan.cf_doctorapp.livestream.adapter.VideoListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.mine.MineMsgListUI;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.my.activity.InfoIntroduceAct;
import com.lannevan.cf_doctorapp.my.activity.ServiceSettingAct;
import com.lannevan.cf_doctorapp.p.FragmentOnePrenenter;
import com.lannevan.cf_doctorapp.p.IFragmentOneView;
import com.lannevan.cf_doctorapp.p.mine.MessageCountP;
import com.lannevan.cf_doctorapp.p.mine.UserInfoView;
import com.lannevan.cf_doctorapp.p.mine.UserPres;
import com.lannevan.cf_doctorapp.utils.BadgeUtil;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页
 */
public class FragmentOne extends BaseFragment implements IFragmentOneView, UserInfoView, MessageCountP.Face {
    //首页广告位等
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Parallel lists that setBannerInfo rebuilds on each response, so index i in both comes from
     * the same banner entry. They stay null until the first banner response arrives.
     */
    List<String> list_imageUrl, list_title;
    /**
     * Created in initData and answers through setBannerInfo, setVideoList and setAllVideoList. Its
     * requests are first issued from updateUserInfoFromServer, once the doctor and hospital ids
     * are known.
     */
    private FragmentOnePrenenter iOnePrenenter;
    //名片二维码
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    //导航栏
    @BindView(R.id.vp_navigation)
    ViewPager vpNavigation;//滑动的导航模块
    /**
     * Holds the page indicator dots that getData adds. The enabled child marks the page currently
     * shown, and the indicator is hidden when all items fit on one page.
     */
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;//变换指示器

    /**
     * Supplies the navigation items through the localData callback and the unread counts through
     * navigationUnReadNum. It also shows and dismisses the business-card QR dialog.
     */
    private TopNavigationPresenter navigationPresenter;//首页导航
    /**
     * Adapter for the first page, which holds at most the first eight items.
     */
    private HomeOneNavigationAdapter navigationAdapter;//第一页导航适配器
    /**
     * Adapter for the items after the eighth. It stays null when there are eight or fewer items,
     * which is why navigationUnReadNum checks it before use.
     */
    private HomeOneNavigationAdapter navigationAdapter1;//第二页导航适配器
    private GridViewPagerAdapter gridViewPagerAdapter;//首页导航适配器
    private UserPres userPres;

    //视频模块
    @BindView(R.id.video_list_tab)
    CommonTabLayout videoListTab;
    @BindView(R.id.video_tab_layout_1)
    FrameLayout videoTabLayout1;
    @BindView(R.id.video_tab_layout_2)
    RelativeLayout videoTabLayout2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.video_recycler_view)
    RecyclerView videoRecyclerView;
    @BindView(R.id.more_video_btn)
    TextView moreVideoBtn;

    //视频列表
    private String[] videoTitles = {"我的视频", "全部视频"};
    /**
     * Only the first videoTitles.length entries are read by initTab, so with two titles the third
     * icon is never used.
     */
    private int[] mIconUnselectIds = {R.mipmap.ic_one_false, R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    /**
     * Indexed in step with mIconUnselectIds and videoTitles by initTab.
     */
    private int[] mIconSelectIds = {R.mipmap.ic_one_false, R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    /**
     * initTab clears this list before refilling it, so rebuilding the tabs after each user-info
     * response does not add duplicates.
     */
    private ArrayList<CustomTabEntity> videoTabEntities = new ArrayList<>();
    private VideoListAdapter videoListAdapter;
    /**
     * Set from the user-info response together with doctorId.
     */
    private String hospitalid = "";    //医院id
    /**
     * Pages handed to the ViewPager in insertion order, either one grid page or two.
     */
    private List<RecyclerView> viewList = new ArrayList<>();    //导航View集合
    /**
     * 0 means the doctor's own videos and 1 means all videos. It decides how a tapped item is
     * routed and what the more button passes to VideoListActivity.
     */
    private int videoTabPosition = 0;    //tab在第几个
    /**
     * Index of the page whose indicator dot is currently enabled. onPageSelected reads it to
     * disable the old dot before moving it.
     */
    private int mCurrentIndex = 0;
    /**
     * Empty until user info arrives. It is passed through Long.parseLong for the video query, so a
     * value that does not parse throws and lands in the caller's catch.
     */
    private String doctorId = "";

    //视频
    private List<RecommendLivingBean.DataDTO> myVideoList = new ArrayList<>();
    /**
     * Items for the all-videos tab, refilled in place by setAllVideoList and shown while tab 1 is
     * active.
     */
    private List<RecommendLivingBean.DataDTO> allVideoList = new ArrayList<>();
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Stays true until the first successful user-info callback. While true, setVideoList always
     * shows the own list, setAllVideoList leaves the adapter alone and onResume skips the video
     * queries, which avoids parsing an empty doctorId.
     */
    private boolean isFirstOpen = true;
    @BindView(R.id.iv_homehead)
    SimpleDraweeView iv_homehead;
    @BindView(R.id.tv_homename)
    TextView tv_homename;
    @BindView(R.id.tv_homepostion)
    TextView tv_homepostion;
    @BindView(R.id.tv_hospitalname)
    TextView tv_hospitalname;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.navigation_layout)
    RelativeLayout navigationLayout;

    /**
     * Its result arrives in setCountResult.
     */
    private MessageCountP messageCountP;

    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    /**
     * The fragment's layout resource, returned for the base class to use.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    /**
     * The order of these steps matters. messageCountP is created before initTop, because the
     * pull-to-refresh listener installed there calls both userPres and messageCountP. getIdCard
     * runs last, after navigationPresenter exists.
     */
    @Override
    protected void initData() {
        super.initData();
        // The runtime permission check only applies from API 23 on; earlier releases grant
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查定位权限
            checkLocationPer();

        }
        iOnePrenenter = new FragmentOnePrenenter(this);
        // An empty or null item list hides the whole navigation section; otherwise initAdapter
        // builds one or two grid pages.
        navigationPresenter = new TopNavigationPresenter(new TopNavigationPresenter.NavigationCallback() {
            @Override
            public void localData(List<ItemBean> itemBeanList) {
                if (itemBeanList == null || itemBeanList.size() <= 0) {
                    navigationLayout.setVisibility(View.GONE);
                } else {
                    initAdapter(itemBeanList);
                }
            }

            // Pushes the three unread counts into whichever page adapters exist. Either may still
            // be null if the items have not arrived or fit on one page.
            @Override
            public void navigationUnReadNum(int inquiryNum, int teamTreatmentNum, int videoInquiryNum) {
                if (navigationAdapter != null) {
                    navigationAdapter.setInquiryNumber(inquiryNum, teamTreatmentNum, videoInquiryNum);
                }
                if (navigationAdapter1 != null) {
                    navigationAdapter1.setInquiryNumber(inquiryNum, teamTreatmentNum, videoInquiryNum);
                }
            }
        }, getActivity());
        // Starts loading the navigation items, which come back through localData above.
        navigationPresenter.initLocalData();

        userPres = new UserPres(this);//获取个人信息
        // Its response arrives in updateUserInfoFromServer, which sets off the banner and video
        // requests.
        userPres.getuserinfo(getActivity());
        //数据收集
        userPres.dataCollection();

        messageCountP = new MessageCountP(this,getActivity());
        initTop();
        // Its response arrives in setCountResult, which toggles the badge and saves the count.
        messageCountP.getmymessagesum(getActivity());

        getIdCard();
    }

    /**
     * Opens the QR card only when the host activity reports that the dialog view should be shown.
     * mListener is set in onAttach and cleared in onDetach, and any exception here is swallowed.
     */
    public void getIdCard() {
        try {
            if (null != mListener && mListener.isDialogViewShow()) {
                navigationPresenter.initQRCode();
            }
        } catch (Exception e) {

        }
    }

    //移除dialog
    public void disMissDialog() {
        // Closes the QR card dialog if the presenter exists, ignoring any exception from the
        // presenter.
        try {
            if (null != navigationPresenter) {
                navigationPresenter.cardDismissDialog();
            }
        } catch (Exception e) {

        }
    }

    /* 添加上头布局 */
    private void initTop() {
        // Each header control is shown only when its authority string is stored. GONE rather than
        // INVISIBLE lets the remaining views close up.
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_serviceSetting")) {
            ivSet.setVisibility(View.VISIBLE);
        } else {
            ivSet.setVisibility(View.GONE);
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_cardShow")) {
            tv_hospitalname.setVisibility(View.VISIBLE);
        } else {
            tv_hospitalname.setVisibility(View.GONE);
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_cardEdit")) {
            iv_msg.setVisibility(View.VISIBLE);
        } else {
            iv_msg.setVisibility(View.GONE);
        }

        // Applies the refresh header styling with the two given colour resources.
        RefreshUtils.initRefresh(getActivity(), refresh, new int[]{R.color.white, R.color.color99});

        // A pull re-requests user info, the message count and the navigation unread counts. The
        // spinner is stopped by finishRefresh in updateUserInfoFromServer, setBannerInfo or
        // updateSystemServerError.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    userPres.getuserinfo(getActivity());
                    messageCountP.getmymessagesum(getActivity());
                    navigationPresenter.getNum();
                } catch (Exception e) {
                }
            }
        });
        // Only pull-down refresh is wanted here, so load-more is turned off.
        refresh.setEnableLoadmore(false);
    }

    /**
     * Splits the items into pages of at most eight, four columns by two rows. For example, 11
     * items give page one items 0 to 7 and page two items 8 to 10, via subList(8, 11). Two layout
     * managers are needed because a RecyclerView cannot share one.
     */
    private void initAdapter(List<ItemBean> itemBeanList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);//每行4个格子
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);//每行4个格子

        // Eight is four columns times two rows, the capacity of one grid page.
        if (itemBeanList.size() <= 8) {
            // INVISIBLE keeps the indicator's height in the layout even though there is nothing to
            // switch between.
            switchLayout.setVisibility(View.INVISIBLE);
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(gridLayoutManager);

            navigationAdapter = new HomeOneNavigationAdapter(getContext(), itemBeanList);
            // Maps each item's type string to its screen. A type not listed here does nothing when
            // tapped.
            navigationAdapter.setItemClick(new HomeOneNavigationAdapter.ItemClick() {
                @Override
                public void onItemClicked(ItemBean itemBean) {
                    switch (itemBean.getType()) {
                        case "Auth_Doctor_btn_workbench_picInquiry":
                            nextActivity(PictureInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_phoneInquiry":
                            nextActivity(TelInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_videoInquiry":
                            nextActivity(VideoInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_register":
                            nextActivity(InquiryRegisterOrderAppointmentActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPrescription":
                            nextActivity(MyCfInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_checkPrescription":
                            nextActivity(YfshInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_teamService":
                            nextActivity(GroupInquiryActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorEvaluate":
                            nextActivity(CommentActUI.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPatient":
                            nextActivity(PatientActUI.class);
                            break;
                    }
                }
            });
            // The single page goes into viewList, so the ViewPager has one page.
            recyclerView.setAdapter(navigationAdapter);

            viewList.add(recyclerView);
        } else {
            RecyclerView recyclerView = new RecyclerView(getContext());
            // Turns off the overscroll glow so it does not show inside the horizontal pager.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(gridLayoutManager);

            // subList returns a view of itemBeanList, so the adapter sees the first eight entries
            // of the same list.
            navigationAdapter = new HomeOneNavigationAdapter(getContext(), itemBeanList.subList(0, 8));
            // Same type-to-screen mapping as the single-page case.
            navigationAdapter.setItemClick(new HomeOneNavigationAdapter.ItemClick() {
                @Override
                public void onItemClicked(ItemBean itemBean) {
                    switch (itemBean.getType()) {
                        case "Auth_Doctor_btn_workbench_picInquiry":
                            nextActivity(PictureInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_phoneInquiry":
                            nextActivity(TelInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_videoInquiry":
                            nextActivity(VideoInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_register":
                            nextActivity(InquiryRegisterOrderAppointmentActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPrescription":
                            nextActivity(MyCfInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_checkPrescription":
                            nextActivity(YfshInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_teamService":
                            nextActivity(GroupInquiryActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorEvaluate":
                            nextActivity(CommentActUI.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPatient":
                            nextActivity(PatientActUI.class);
                            break;
                    }
                }
            });
            recyclerView.setAdapter(navigationAdapter);

            RecyclerView recyclerView1 = new RecyclerView(getContext());
            recyclerView1.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView1.setLayoutManager(gridLayoutManager1);

            // Everything from index 8 to the end goes on the second page.
            navigationAdapter1 = new HomeOneNavigationAdapter(getContext(), itemBeanList.subList(8, itemBeanList.size()));
            // Same type-to-screen mapping as the first page.
            navigationAdapter1.setItemClick(new HomeOneNavigationAdapter.ItemClick() {
                @Override
                public void onItemClicked(ItemBean itemBean) {
                    switch (itemBean.getType()) {
                        case "Auth_Doctor_btn_workbench_picInquiry":
                            nextActivity(PictureInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_phoneInquiry":
                            nextActivity(TelInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_videoInquiry":
                            nextActivity(VideoInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_register":
                            nextActivity(InquiryRegisterOrderAppointmentActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPrescription":
                            nextActivity(MyCfInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_checkPrescription":
                            nextActivity(YfshInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_teamService":
                            nextActivity(GroupInquiryActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorEvaluate":
                            nextActivity(CommentActUI.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPatient":
                            nextActivity(PatientActUI.class);
                            break;
                    }
                }
            });
            recyclerView1.setAdapter(navigationAdapter1);

            // Page order in the pager follows the order of these two additions.
            viewList.add(recyclerView);
            viewList.add(recyclerView1);
        }
        // The pager adapter receives whatever pages viewList holds at this point.
        gridViewPagerAdapter = new GridViewPagerAdapter(viewList);
        vpNavigation.setAdapter(gridViewPagerAdapter);

        // getData must run before the next step, because getChildAt(mCurrentIndex) needs the dots
        // to exist. It always adds two dots, even when only one page is built.
        getData();
        // Enables the dot for the starting page, index 0.
        switchLayout.getChildAt(mCurrentIndex).setEnabled(true);

        vpNavigation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Moves the enabled state from the old dot to the new one. For example, swiping from
            // page 0 to page 1 disables child 0, enables child 1 and stores 1.
            @Override
            public void onPageSelected(int i) {
                switchLayout.getChildAt(mCurrentIndex).setEnabled(false);
                switchLayout.getChildAt(i).setEnabled(true);
                mCurrentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 监听fragment的view是否显示
     */
    OnListenerIsViewShow mListener;

    /**
     * The host activity must implement this so getIdCard can ask whether the card dialog should
     * appear. onAttach enforces it.
     */
    public interface OnListenerIsViewShow {
        public boolean isDialogViewShow();
    }

    /**
     * Adds nothing to the base handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each time the fragment becomes visible again, user info is re-requested, which also re-runs
     * the banner and video queries through updateUserInfoFromServer. Any exception is ignored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            try {
                userPres.getuserinfo(getActivity());
            } catch (Exception e) {

            }
        }
    }


    /**
     * One handler for all six header and video-section controls, bound by ButterKnife; the view id
     * selects the branch.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_message, R.id.iv_msg, R.id.iv_customer, R.id.iv_set, R.id.more_video_btn, R.id.tv_hospitalname})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg:
                //名片二维码
                navigationPresenter.initQRCode();
                break;
            // authStatus is read from saved preferences. Only "1" opens editing, "0" shows the
            // under-review notice and "2" or "3" refuse. Any other value, including the empty
            // default, does nothing.
            case R.id.tv_hospitalname:
                try {
                    String authStatus = (String) SaveUtils.get(getActivity(), "authStatus", "");
                    if ("0".equals(authStatus)) {
                        makeText("认证正在审核中,请稍等");
                    } else if ("1".equals(authStatus)) {
                        nextActivity(InfoIntroduceAct.class);
                    } else if ("2".equals(authStatus)) {
                        makeText("未认证的医生不能修改信息");
                    } else if ("3".equals(authStatus)) {
                        makeText("未认证的医生不能修改信息");
                    }
                } catch (Exception e) {

                }
                break;
            // Same authStatus rules as the hospital-name branch, but "1" opens service settings
            // instead.
            case R.id.iv_set:
                try {
                    String authStatus = (String) SaveUtils.get(getActivity(), "authStatus", "");
                    if ("0".equals(authStatus)) {
                        makeText("认证正在审核中,请稍等");
                    } else if ("1".equals(authStatus)) {
                        nextActivity(ServiceSettingAct.class);
                    } else if ("2".equals(authStatus)) {
                        makeText("未认证的医生不能设置服务");
                    } else if ("3".equals(authStatus)) {
                        makeText("未认证的医生不能设置服务");
                    }
                } catch (Exception e) {

                }
                break;
            // Opens the customer-service chat screen built by KSIntentBuilder. A failure to build
            // or start it is silently ignored.
            case R.id.iv_customer:
                try {
                    startActivity(new KSIntentBuilder(getActivity()).build());
                } catch (Exception e) {

                }

                break;
            // videoType carries the tab index. The own-videos tab also passes doctorId, while the
            // all-videos tab passes an empty doctor id.
            case R.id.more_video_btn:
                if (videoTabPosition == 0) {
                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("videoType", videoTabPosition);
                    intent.putExtra("doctorId", doctorId);
                    startActivity(intent);
                } else if (videoTabPosition == 1) {
                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("videoType", videoTabPosition);
                    intent.putExtra("doctorId", "");
                    startActivity(intent);
                }
                break;
            // Opening the message list zeroes the stored unread count and the launcher badge. When
            // the user comes back, onResume reads 0 and hides tvMessageNum.
            case R.id.iv_message:
                nextActivity(MineMsgListUI.class);
                SaveUtils.put(getActivity(), "unread_count", 0);
                BadgeUtil.setBadgeCounts(getActivity(), 0, 0);
                break;
        }
    }

    /**
     * 初始化Tab数据
     */
    private void initTab() {
        // Builds the two video tabs from videoTitles and the icon arrays. The selection listener
        // swaps the adapter's data and updates videoTabPosition, and failures are written to the
        // crash log.
        try {
            videoTabEntities.clear();
            for (int i = 0; i < videoTitles.length; i++) {
                videoTabEntities.add(new TabEntity(videoTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
            videoListTab.setTabData(videoTabEntities);
            videoListTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        videoTabPosition = 0;
                        if (null != videoListAdapter) {
                            videoListAdapter.setNewData(myVideoList);
                        }
                        // The lists are queried with page size 4, so four or more entries means at
                        // least a full first page. For example, 3 entries hide the divider and
                        // more button, while 4 show them.
                        if (myVideoList.size() < 4) {
                            line.setVisibility(View.GONE);
                            moreVideoBtn.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                            moreVideoBtn.setVisibility(View.VISIBLE);
                        }
                    } else if (position == 1) {
                        videoTabPosition = 1;
                        if (null != videoListAdapter) {
                            videoListAdapter.setNewData(allVideoList);
                        }
                        // Same threshold as the own-videos tab, applied to allVideoList.
                        if (allVideoList.size() < 4) {
                            line.setVisibility(View.GONE);
                            moreVideoBtn.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                            moreVideoBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } catch (Exception e) {
            // Any failure while building the tabs is recorded in the crash log instead of being
            // rethrown.
            LogRecordManager.getInstance().crashErrorLogRecord(e.getMessage());
        }
    }

    //获取定位权限
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 0x13;

    /**
     * Requests both location permissions together if either one is missing. Because the request
     * goes through ActivityCompat with the activity, the result goes to the activity's callback,
     * not to this fragment.
     */
    private void checkLocationPer() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSION_LOCATION_CODE);
        }
    }

    // 获取广告列表消息
    @Override
    public void setBannerInfo(final List<BannerBean.DataBean> bannerBeans) {
        // Ends the refresh spinner, then rebuilds the image and title lists from the response and
        // reconfigures the carousel. Exceptions are only printed.
        try {
            refresh.finishRefresh();
            if (bannerBeans.size() > 0 || bannerBeans != null) {
                // Creates the lists on the first response; later responses reuse them after
                // clearing.
                if (list_imageUrl == null || list_title == null) {
                    list_imageUrl = new ArrayList<>();
                    list_title = new ArrayList<>();
                }
                list_imageUrl.clear();
                list_title.clear();
                for (int i = 0; i < bannerBeans.size(); i++) {
                    list_imageUrl.add(bannerBeans.get(i).getImgurl());
                    list_title.add(bannerBeans.get(i).getTypename());
                }
                // A response with no images hides the carousel.
                if (list_imageUrl.size() <= 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                }
                banner.setBannerStyle(5);
                //设置图片加载器
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each path handed to the banner is one of the image URL strings from
                        // list_imageUrl, loaded by Glide.
                        Glide.with(context).load((String) path).into(imageView);

                    }
                });
                // Each slide stays 3000 ms before the carousel advances.
                banner.setDelayTime(3000);
                banner.isAutoPlay(true);
                //轮播图片的点击监听
                banner.setOnBannerListener(new OnBannerListener() {
                    // Items with a non-empty url open the in-app web view. Items with an empty url
                    // open the live video screen only when their type is "4", and any other type
                    // does nothing.
                    @Override
                    public void OnBannerClick(int position) {
                        String url = bannerBeans.get(position).getUrl();
                        if (!url.equals("")) {
                            //跳转到内部H5
                            Intent intent = new Intent(getActivity(), WebviewUI.class);
                            // The extra parameters are appended starting with "&", so the banner
                            // URL is expected to already carry a query string. The version name is
                            // appended last as its own segment.
                            intent.putExtra("url", url + "&isShare=" + "2" + "&equipment=" + "3" + "&platform=" + "2" + "&ch=" + "1" + "&" + ConfigureUtils.getVersionName());
                            // Falls back to a generic ad title when the item has no type name.
                            if (TextUtils.isEmpty(bannerBeans.get(position).getTypename())) {
                                intent.putExtra("title", "广告");
                            } else {
                                intent.putExtra("title", bannerBeans.get(position).getTypename());
                            }
                            startActivity(intent);

                        } else {
                            if (bannerBeans.get(position).getType().equals("4")) {
                                //跳到对应的视频直播
                                Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                                intent.putExtra("id", bannerBeans.get(position).getTypeid());
                                // Passes the item's typeid as the video id.
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                });
                //设置轮播图片
                banner.update(list_imageUrl, list_title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //我的视频
    @Override
    public void setVideoList(MyVideoBean myVideoBean) {
        // Refills the own-videos list and, on the first call, creates the adapter, layout and
        // click routing. Exceptions are shown as a toast with their message.
        try {
            videoTabLayout1.setVisibility(View.VISIBLE);
            videoTabLayout2.setVisibility(View.VISIBLE);

            myVideoList.clear();
            myVideoList.addAll(myVideoBean.getData().getRecords());

            if (videoListAdapter != null) {
                // After the first open, the adapter only switches to own videos if tab 0 is
                // selected, so a refresh does not pull the user off the all-videos tab.
                if (!isFirstOpen) {
                    if (videoListTab.getCurrentTab() == 0) {
                        videoListAdapter.setNewData(myVideoList);
                    }
                } else {
                    videoListAdapter.setNewData(myVideoList);
                }
            } else {
                // Created once, bound to a two-column vertical staggered grid, with an empty-state
                // view for when the list is empty.
                videoListAdapter = new VideoListAdapter(myVideoList);
                videoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                videoListAdapter.bindToRecyclerView(videoRecyclerView);
                videoListAdapter.setEmptyView(R.layout.view_recycler_empty);
                videoListAdapter.setNewData(myVideoList);
                // Routes a tap by type and status. Type 3 opens the stream screen (status 0 not
                // started, 1 in progress with isStart "1") or playback (status 2). Type 1 with
                // status 0 starts pushing, and any other type-1 status opens the video screen.
                videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (videoTabPosition == 0) {
                        //我的视频
                        videoListAdapter.getData().get(position).isShow = true;
                        if (videoListAdapter.getData().get(position).type == 3) {
                            if (videoListAdapter.getData().get(position).status == 0) {
                                //未开始
                                Intent intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                                intent.putExtra("sourceId", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            } else if (videoListAdapter.getData().get(position).status == 1) {
                                //进行中
                                Intent intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                                intent.putExtra("sourceId", videoListAdapter.getData().get(position).livingId);
                                intent.putExtra("isStart", "1");
                                startActivity(intent);
                            } else if (videoListAdapter.getData().get(position).status == 2) {
                                Intent intent = new Intent(getActivity(), LivePlaybackActivity.class);
                                intent.putExtra("sourceId", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            }
                        } else if (videoListAdapter.getData().get(position).type == 1) {
                            if (videoListAdapter.getData().get(position).status == 0) {
                                //未开始，开始直播
                                initFbl();
                                initModel();
                                AlivcLivePushConfig pushConfig = getPushConfig();
                                if (null != pushConfig) {
                                    // Starts the push screen with the config, the signed URL from
                                    // get_url and the flags that initModel set.
                                    LivePushActivity2.startActivity(getActivity(), mAlivcLivePushConfig, get_url(videoListAdapter.getData().get(position).livingId), mAsyncValue, mAudioOnlyPush, mVideoOnlyPush,
                                            mOrientationEnum, mCameraId, isFlash, mAuthTimeStr, mPrivacyKeyStr, mMixStream, mAlivcLivePushConfig.isExternMainStream(), videoListAdapter.getData().get(position).livingId);
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                                intent.putExtra("id", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            }
                        }
                    } else if (videoTabPosition == 1) {
                        //全部视频
                        videoListAdapter.getData().get(position).isShow = true;
                        // The saved user id is compared with each item's doctorId to choose
                        // between the doctor's own screens and the screens for another doctor's
                        // stream.
                        String userId = (String) SaveUtils.get(getActivity(), "user_Id", "");
                        if (videoListAdapter.getData().get(position).type == 3) {
                            if (videoListAdapter.getData().get(position).status == 0) {
                                //未开始
                                Intent intent;
                                // A not-started stream opens the owner screen for the doctor's own
                                // items, or the announcement screen for another doctor's.
                                if (userId.equals(videoListAdapter.getData().get(position).doctorId)) {
                                    intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                                } else {
                                    intent = new Intent(getActivity(), AnnounceOtherLiveActivity.class);
                                }
                                intent.putExtra("sourceId", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            } else if (videoListAdapter.getData().get(position).status == 1) {
                                //进行中
                                Intent intent;
                                // An in-progress stream opens the owner screen for the doctor's
                                // own items, or the viewer screen for another doctor's.
                                if (userId.equals(videoListAdapter.getData().get(position).doctorId)) {
                                    intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                                } else {
                                    intent = new Intent(getActivity(), LiveOtherDoctorLiveActivity.class);
                                }
                                intent.putExtra("sourceId", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            } else if (allVideoList.get(position).status == 2) {
                                Intent intent = new Intent(getActivity(), LivePlaybackActivity.class);
                                intent.putExtra("sourceId", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            }
                        } else if (videoListAdapter.getData().get(position).type == 1) {
                            if (videoListAdapter.getData().get(position).status == 0) {
                                //未开始
                                if (userId.equals(videoListAdapter.getData().get(position).doctorId)) {
                                    //开始直播
                                    initFbl();
                                    initModel();
                                    AlivcLivePushConfig pushConfig = getPushConfig();
                                    if (null != pushConfig) {
                                        LivePushActivity2.startActivity(getActivity(), mAlivcLivePushConfig, get_url(videoListAdapter.getData().get(position).livingId),
                                                mAsyncValue, mAudioOnlyPush, mVideoOnlyPush, mOrientationEnum, mCameraId, isFlash, mAuthTimeStr, mPrivacyKeyStr, mMixStream,
                                                mAlivcLivePushConfig.isExternMainStream(), videoListAdapter.getData().get(position).livingId);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                                    intent.putExtra("id", videoListAdapter.getData().get(position).livingId);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                                intent.putExtra("id", videoListAdapter.getData().get(position).livingId);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
            // The divider and more button use the same four-item threshold as the tab listener,
            // applied to the records just received.
            if (myVideoBean.getData().getRecords() == null) {
                line.setVisibility(View.GONE);
                moreVideoBtn.setVisibility(View.GONE);
            } else if (myVideoBean.getData().getRecords().size() < 4) {
                line.setVisibility(View.GONE);
                moreVideoBtn.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                moreVideoBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    //全部视频
    @Override
    public void setAllVideoList(MyVideoBean allVideoListBean) {
        allVideoList.clear();
        allVideoList.addAll(allVideoListBean.getData().getRecords());
        if (!isFirstOpen) {
            if (videoListTab.getCurrentTab() == 1) {
                videoListAdapter.setNewData(allVideoList);
            }
        }
    }

    /**
     * Nothing to stop here; refresh is ended by the other callbacks.
     */
    @Override
    public void stopRefush() {
    }

    /**
     * Always reports page 0.
     */
    @Override
    public int getPageOne() {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void updateInfo(UpdateResultBean resultBean) {
    }

    /**
     * Ends the refresh spinner and shows the server error text. Any exception is ignored.
     */
    @Override
    public void updateSystemServerError(String error) {
        try {
            refresh.finishRefresh();
            ToastUtils.show(error);
        } catch (Exception e) {

        }
    }

    @Override
    public void getServicePhone(UserBean.DataServicePhoneBean bean) {

    }

    //用户信息
    @Override
    public void updateUserInfoFromServer(BeanUserInfo beanUserInfo) {
        // On each response it fills the header, stores doctorId and the hospital id, and requests
        // the banner plus page 1 (size 4) of both video lists. Only after that does it clear
        // isFirstOpen and rebuild the tabs. If doctorId does not parse, the catch skips those last
        // two steps.
        try {
            refresh.finishRefresh();
            if (beanUserInfo != null) {
                // Name and title fall back to placeholder text when empty or null.
                if (StringUtils.isNullOrEmpty(beanUserInfo.getRealName())) {
                    tv_homename.setText("未设置名称");
                } else {
                    tv_homename.setText(beanUserInfo.getRealName() + "");
                }
                if (StringUtils.isNullOrEmpty(beanUserInfo.getDepartName())) {
                    tv_homepostion.setText("未设置职称");
                } else {
                    tv_homepostion.setText(beanUserInfo.getDepartName());
                }
                //头像
                iv_homehead.setImageURI(beanUserInfo.getUserImg());

                hospitalid = beanUserInfo.getHospitalId();//医院id
                doctorId = beanUserInfo.getUserId();

                iOnePrenenter.getBanner(getActivity(), "5", beanUserInfo.getHospitalId() + "");

                // Asks for page 1 with four items, matching the four-item threshold for the more
                // button.
                iOnePrenenter.queryLiveList(Long.parseLong(doctorId), 1, 4);
                iOnePrenenter.queryAllLiveList(1, 4);

                // From here on, onResume refreshes the video lists and video callbacks respect the
                // selected tab.
                isFirstOpen = false;
                // Rebuilding the tabs here means each user-info response replaces the tab data and
                // listener.
                initTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always reports position 0.
     */
    @Override
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * Fails fast when the host activity does not implement OnListenerIsViewShow, because getIdCard
     * depends on it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnListenerIsViewShow) {
            mListener = (OnListenerIsViewShow) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListener");
        }
    }

    /**
     * Drops the activity reference so it is not held after detach. getIdCard checks for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Reads the saved unread count (default 0) to toggle the badge. After the first user info it
     * also re-queries both video lists, and it always refreshes the navigation unread counts.
     * Errors go to the device log.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            int unread_count = (int) SaveUtils.get(getActivity(), "unread_count", 0);
            if (unread_count > 0){
                tvMessageNum.setVisibility(View.VISIBLE);
            }else {
                tvMessageNum.setVisibility(View.GONE);
            }

            if (!isFirstOpen){
                iOnePrenenter.queryLiveList(Long.parseLong(doctorId), 1, 4);
                iOnePrenenter.queryAllLiveList(1, 4);
            }

            navigationPresenter.getNum();
        }catch (Exception e){
            LogRecordManager.getInstance().deviceLogRecord("UNREAD_COUNT Error"+e.getMessage());
        }
    }

    /**
     * The server's count drives the badge and is saved, so onResume and the message-list click can
     * read and reset it.
     */
    @Override
    public void setCountResult(MsgCountBean phoneNumberInformationBean) {
        if (null != phoneNumberInformationBean) {
            try {
                int unReadNum = phoneNumberInformationBean.getZcount();
                if (unReadNum > 0){
                    tvMessageNum.setVisibility(View.VISIBLE);
                }else {
                    tvMessageNum.setVisibility(View.GONE);
                }
                SaveUtils.put(getActivity(), "unread_count", unReadNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds two indicator dots, 5dp square, the second with an 8dp left margin. Each call appends
     * two more dots, and each dot starts disabled until initAdapter or onPageSelected enables it.
     */
    private void getData() {
        /**
         * 添加导航页指示点：每个点宽高5dp，点之间左边距8dp
         */
        //循环添加两个点
        for (int i = 0; i <= 1; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.background);
            view.setEnabled(false);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.INSTANCE.dp2px(getContext(), 5), DisplayUtils.INSTANCE.dp2px(getContext(), 5));
            //判断i值是否为0，不为0时就让所有的点间距8DP的左边距
            if (i != 0) {
                layoutParams.leftMargin = DisplayUtils.INSTANCE.dp2px(getContext(), 8);
            }
            //把所有的点添加到switchLayout这个线性布局里面
            switchLayout.addView(view, layoutParams);
        }
    }

    /**
     * Creates a new push config for each launch and picks the network-poor and pause images to
     * match the config's default orientation. It fixes mDefinition to 540P and stores hint
     * bitrates for the config's quality mode.
     */
    private void initFbl() {
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()
                || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            // 横屏时设置网络较差时的图片，以及后台推流时的图片
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        } else {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }

        // Clears the static media-projection result so no earlier screen-capture grant is carried
        // into this config.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);
        // Because this sets 540P just before initModel runs, initModel's resolution chain always
        // takes its 540P branch.
        mDefinition = AlivcResolutionEnum.RESOLUTION_540P;
        if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_RESOLUTION_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_FLUENCY_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        }
    }


    /**
     * Applies fixed push settings to the config from initFbl. Where a setting is assigned twice,
     * the later value is what the push screen receives: 44100 Hz sample rate and one audio
     * channel.
     */
    private void initModel() {
        // The null check only guards the bitrate hints; every later step dereferences the config
        // directly, so initFbl must have run first.
        if (mAlivcLivePushConfig != null) {
            mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
            if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_180P)) {
                //180p
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_240P)) {
                //240p
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_360P)) {
                //360p
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_480P)) {
                //480p
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_540P)) {
                //540p
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_720P)) {
                //720p
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            }
        }

        // Forces 25 fps, copies the bundled resources and appends the watermark entries.
        turnOnBitRateFps(false);

        // Frame rate may drop to 8 fps under load, with 25 fps as the normal target.
        mAlivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_8);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);

        // 采样率
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000);
        // 音频编码规格
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        // 声道数
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);


        //这里选择横屏
        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
        // Kept in a field because the orientation is passed separately to the push screen.
        mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;

        // 已设置后台推流图片时改用竖屏图片
        if (mAlivcLivePushConfig.getPausePushImage() != null && !mAlivcLivePushConfig.getPausePushImage().equals("")) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }

        // 已设置网络较差图片时改用竖屏图片
        if (mAlivcLivePushConfig.getNetworkPoorPushImage() != null && !mAlivcLivePushConfig.getNetworkPoorPushImage().equals("")) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
        }

        // 关键帧间隔
        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);
        // 预览显示模式
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
        // 保存到本地配置
        SharedPreferenceUtils.setDisplayFit(ContextUtils.getApplicationContext(), AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT.getPreviewDisplayMode());
        // 设置推流断线之后重连间隔时间和次数
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        // Up to five reconnect attempts, 1000 ms apart; getPushConfig sets the same values again.
        mAlivcLivePushConfig.setConnectRetryCount(5);

        // 摄像头前后置类型
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        // The camera id is passed to the push screen alongside the config.
        mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();

        // 纯音频推流默认关闭
        mAudioOnlyPush = false;
        mAlivcLivePushConfig.setAudioOnly(mAudioOnlyPush);

        // 自动对焦
        mAlivcLivePushConfig.setAutoFocus(true);
        // Each preference write mirrors a config value so the push screen's settings start from
        // the same state.
        SharedPreferenceUtils.setAutofocus(ContextUtils.getApplicationContext(), true);

        // 美颜默认是打开的
        mAlivcLivePushConfig.setBeautyOn(true);
        SharedPreferenceUtils.setBeautyOn(ContextUtils.getApplicationContext(), true);

        // 视频硬编
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);

        //闪光灯默认是关闭的
        mAlivcLivePushConfig.setFlash(false);
        isFlash = false;

        // isFlag is only assigned at its declaration, so the logcat helper is stopped here.
        if (isFlag) {
            LogcatHelper.getInstance(ContextUtils.getApplicationContext()).start();
        } else {
            LogcatHelper.getInstance(ContextUtils.getApplicationContext()).stop();
        }
        // 是否纯视频推流
        mAlivcLivePushConfig.setVideoOnly(mVideoOnlyPush);

        // 音频软编
        mAlivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);

        // 自动分辨率
        mAlivcLivePushConfig.setEnableAutoResolution(true);

        mAlivcLivePushConfig.setEnableAutoResolution(false);

        // 不使用外部主流
        mAlivcLivePushConfig.setExternMainStream(false, AlivcImageFormat.IMAGE_FORMAT_YUVNV12, AlivcSoundFormat.SOUND_FORMAT_S16);

        // 单声道
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_ONE);
        // 采样率
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);

        // The orientation was set to landscape-left above, so this branch picks the landscape
        // pause image.
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()
                || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            // 横屏后台图片
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        } else {
            // 竖屏后台图片
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }

        // For the same reason, the landscape network-poor image is chosen.
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()
                || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            // 横屏网络较差图片
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");

        } else {
            //　竖屏网络较差图片
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
        }

        // 美颜等级
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        // 美颜-腮红
        mAlivcLivePushConfig.setBeautyCheekPink(15);
        // Each beauty value is written both to the config and to preferences so the two agree.
        SharedPreferenceUtils.setCheekPink(ContextUtils.getApplicationContext(), 15);
        // 美颜-美白
        mAlivcLivePushConfig.setBeautyWhite(70);
        SharedPreferenceUtils.setWhiteValue(ContextUtils.getApplicationContext(), 70);
        // 美颜-磨皮
        mAlivcLivePushConfig.setBeautyBuffing(40);
        SharedPreferenceUtils.setBuffing(ContextUtils.getApplicationContext(), 40);
        // 美颜-红润
        mAlivcLivePushConfig.setBeautyRuddy(40);
        SharedPreferenceUtils.setRuddy(ContextUtils.getApplicationContext(), 40);
        // 美型-瘦脸
        mAlivcLivePushConfig.setBeautyThinFace(40);
        SharedPreferenceUtils.setSlimFace(ContextUtils.getApplicationContext(), 40);
        // 美型-短脸
        mAlivcLivePushConfig.setBeautyShortenFace(50);
        SharedPreferenceUtils.setShortenFace(ContextUtils.getApplicationContext(), 50);
        // 美型-大眼
        mAlivcLivePushConfig.setBeautyBigEye(30);
        SharedPreferenceUtils.setBigEye(ContextUtils.getApplicationContext(), 30);
    }

    private ArrayList<WaterMarkInfo> waterMarkInfos = new ArrayList<>();

    /**
     * With turnOn false, the frame rate is pinned to 25. Assets are copied before the watermark
     * entries are added because the entries point at Common.waterMark.
     */
    private void turnOnBitRateFps(boolean turnOn) {
        if (!turnOn) {
            mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        }
        Common.copyAsset(getActivity());
        Common.copyAll(getActivity());
        addWaterMarkInfo();
    }

    /**
     * Appends three watermark entries that share one image. Relative to the default Y coordinate,
     * the first is shifted down by 0.2, the second is left in place and the third is shifted by
     * 0.4.
     */
    private void addWaterMarkInfo() {
        //水印
        WaterMarkInfo firstMark = new WaterMarkInfo();
        firstMark.mWaterMarkPath = Common.waterMark;
        WaterMarkInfo secondMark = new WaterMarkInfo();
        secondMark.mWaterMarkPath = Common.waterMark;
        //第一个水印下移0.2
        firstMark.mWaterMarkCoordY += (0.2);
        WaterMarkInfo thirdMark = new WaterMarkInfo();
        thirdMark.mWaterMarkPath = Common.waterMark;
        // The third watermark sits 0.4 below the default position.
        thirdMark.mWaterMarkCoordY += (0.4);

        waterMarkInfos.add(firstMark);
        waterMarkInfos.add(secondMark);
        waterMarkInfos.add(thirdMark);
    }

    /**
     * Last URL built by get_url.
     */
    private String mPushUrl;
    /**
     * Recreated by initFbl before each push launch, then filled by initModel and getPushConfig.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;
    /**
     * Reset to empty by getPushConfig before being passed to the push screen.
     */
    private String mAuthTimeStr = "";
    private String mPrivacyKeyStr = "";
    /**
     * Overwritten with the back camera id in initModel.
     */
    private int mCameraId = 1;
    private boolean mAudioOnlyPush = false;
    /**
     * Passed to the push screen unchanged.
     */
    private boolean mAsyncValue = true;
    private boolean isFlash = false;
    private boolean isFlag = false;
    private boolean mVideoOnlyPush = false;
    private boolean mMixStream = false;
    private AlivcPreviewOrientationEnum mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    /**
     * Set to 540P by initFbl and applied to the config in getPushConfig.
     */
    private AlivcResolutionEnum mDefinition = AlivcResolutionEnum.RESOLUTION_540P;

    //获取推流地址
    private String get_url(String livingId) {
        String domain = "push.example";
        String appName = "liveapp";
        String AppKey = "YOUR_AUTH_KEY";

        // The timestamp is the DateUtils difference between the fixed start string and the current
        // time formatted in the device's local zone, divided by 1000.
        String time = "" + DateUtils.timeDifference("1970-1-1 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))) / 1000;
        // The hashed text must use the same appName, livingId and time as the URL, or the auth_key
        // will not match the path.
        String md = "/" + appName + "/" + livingId + "-" + time + "-" + 0 + "-" + 0 + "-" + AppKey;
        String md5Str = MD5Tool.md5(md);
        String authKey = time + "-" + 0 + "-" + 0 + "-" + md5Str;

        mPushUrl = "rtmp://" + domain + "/" + appName + "/" + livingId + "?"
                + "auth_key=" + authKey;

        // 日志中不输出鉴权参数
        Log.i("tags", "rtmp://" + domain + "/" + appName + "/" + livingId);
        return mPushUrl;
    }

    /**
     * Sets resolution, bitrates from the 540P resolution-first constants, the audio bitrate and
     * the retry settings. It clears the auth strings and returns the same config object that
     * initFbl created.
     */
    private AlivcLivePushConfig getPushConfig() {
        mAlivcLivePushConfig.setResolution(mDefinition);
        mAlivcLivePushConfig.setInitialVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());
        // 64 × 1000 gives 64000, passed as the audio bitrate.
        int brandIndex = Integer.valueOf(64).intValue() * 1000;
        mAlivcLivePushConfig.setAudioBitRate(brandIndex);
        mAlivcLivePushConfig.setMinVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        // The min and target bitrates are also saved to preferences so they match the config.
        SharedPreferenceUtils.setMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        // 设置 视频目标码率
        mAlivcLivePushConfig.setTargetVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        SharedPreferenceUtils.setTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());

        mAlivcLivePushConfig.setConnectRetryCount(5);

        mAlivcLivePushConfig.setConnectRetryInterval(1000);

        mAuthTimeStr = "";
        mPrivacyKeyStr = "";
        return mAlivcLivePushConfig;
    }

}
