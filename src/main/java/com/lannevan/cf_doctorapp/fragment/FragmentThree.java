/*
 * Hosts a four-page tab screen and runs the city-location flow that decides when those pages are
 * built. On view creation it reads the saved province and city, checks GPS and location
 * permission, and then does one of three things: fills the city from a device fix, offers to
 * switch to a newly detected city, or opens the city picker under request code 2.
 * onActivityResult, onRequestPermissionsResult and onHiddenChanged come back into the same flow
 * after the settings screen, the permission prompt or a re-show, and all of them share the saved
 * "province" and "city" values and the changeLocationDialog field. The floating button opens a
 * publishing dialog whose choices check a saved authStatus string before starting live, announce
 * or video-upload screens.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanraro.networklibs.location.LocationInfoManager;
import com.lanraro.networklibs.location.LocationUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.TabEntity;
import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.expert.activity.CreateLiveUI;
import com.lannevan.cf_doctorapp.expert.activity.PublishVideoUI;
import com.lannevan.cf_doctorapp.expert.activity.VideoCameraUI;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.activity.AnnounceLiveActivity;
import com.lannevan.cf_doctorapp.livestream.adapter.SpeechAdapter;
import com.lannevan.cf_doctorapp.livestream.dialog.RequestStartLiveDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.SelectAnnounceLiveTypeDialog;
import com.lannevan.cf_doctorapp.livestream.fragment.VideoListFragment;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.location.activity.LocationActivity;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.p.classroom.DelArticleP;
import com.lannevan.cf_doctorapp.p.mine.VideoInfoView;
import com.lannevan.cf_doctorapp.p.mine.VideoPres;
import com.lannevan.cf_doctorapp.pop.CamareShotPop;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.LocationGPSAndSwitchDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the two implemented interfaces, only getServicePhone keeps data; the three delete callbacks
 * at the end are empty.
 */
public class FragmentThree extends BaseFragment implements DelArticleP.Face, VideoInfoView {
    /**
     * onActivityResult only logs when it sees this request code; no call in this class starts an
     * activity with it.
     */
    public static final int CODE_WINDOW = 0;
    /**
     * 0x13 is 19. Every requestPermissions call here passes this code, and
     * onRequestPermissionsResult matches on it to retry the location read.
     */
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 0x13;
    /**
     * 0x14 is 20. It is used when opening the system location settings, and on return
     * onActivityResult re-checks permission and reads the location again.
     */
    private static final int REQUEST_PERMISSION_GPS_CODE = 0x14;
    @BindView(R.id.sub_title_text)
    TextView subTitleText;
    @BindView(R.id.popup_btn)
    ImageView popupBtn;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    /**
     * Cleared and refilled by each initTabPage call, so repeated rebuilds never add duplicate
     * tabs.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;

    /**
     * Built lazily with the address and saved city it was first given; those values stay in its
     * text and callbacks while the field is non-null. onStop resets it so the next show builds one
     * with fresh values.
     */
    LocationGPSAndSwitchDialog changeLocationDialog;
    /**
     * Built once on the first initView that finds GPS off, then reused on later calls.
     */
    LocationGPSAndSwitchDialog locationDialog;
    /**
     * Anchored to tabLayout, so it is created only after binding. The video-upload choice installs
     * its click listener before showing it.
     */
    CamareShotPop takePop;
    RequestStartLiveDialog requestStartLiveDialog;  //发起直播弹窗
    SelectAnnounceLiveTypeDialog selectAnnounceLiveTypeDialog;   //选择直播视频弹窗
    /**
     * Request code for the system video picker; onActivityResult turns the picked item into a file
     * path for PublishVideoUI.
     */
    private static final int REQUEST_CODE = 100; // 判断的标志
    /**
     * Filled asynchronously by getServicePhone. requestStartLiveDialog is built once, so it keeps
     * whatever value this holds at the first button tap, which may still be null.
     */
    UserBean.DataServicePhoneBean servicePhoneBean;
    VideoPres videoPres;

    //新建Tab标题文字
    private String[] titles = {"小视频", "直播", "讲堂", "资讯"};
    //    新建Tab图片
    private int[] mIconUnselectIds = {
            R.mipmap.ic_one_false, R.mipmap.ic_one_false,
            R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    /**
     * Indexed in step with titles in initTabPage, so each icon array needs at least titles.length
     * entries.
     */
    private int[] mIconSelectIds = {
            R.mipmap.ic_one_false, R.mipmap.ic_one_false,
            R.mipmap.ic_one_false, R.mipmap.ic_one_false};
    /**
     * Holds the four VideoListFragment pages handed to the ViewPager adapter; it is rebuilt on
     * each initTabPage call.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Returns a plain base presenter. The service-phone request goes through videoPres instead.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_three;
    }

    @Override
    public void initView(View back) {
        // Binding must come first, because takePop and every view access below depend on the bound
        // fields.
        ButterKnife.bind(this, back);
        takePop = new CamareShotPop(tabLayout, getActivity(), R.layout.pop_video);
        // SaveUtils.get returns an Object, and the "" default means a first launch yields an empty
        // province and city.
        String province = SaveUtils.get(getActivity(), "province", "").toString();
        String city = SaveUtils.get(getActivity(), "city", "").toString();
        Logger.e("province=" + province);
        // With no saved province, the label is hidden and the tabs are not built yet; they wait
        // for a city from a location fix or from the picker.
        if (StringUtils.isNullOrEmpty(province)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(city);
            initTabPage();
        }
        // GPS off: shows a two-button dialog. Its cancel callback opens the system location
        // settings and its accept callback opens the city picker.
        if (!CommonUtils.checkGPSIsOpen(getActivity())) {  //没开启GPS定位功能
            if (locationDialog == null) {
                locationDialog = new LocationGPSAndSwitchDialog(getActivity(), "您还未开启定位功能", "开启定位", "选择城市", new LocationGPSAndSwitchDialog.DoubleButtonDialogClick() {
                    @Override
                    public void onClickCancelButton() {
                        //开启定位
                        Intent permissionIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The return lands in onActivityResult under REQUEST_PERMISSION_GPS_CODE,
                        // which retries the permission check and the location read.
                        startActivityForResult(permissionIntent, REQUEST_PERMISSION_GPS_CODE);
                        locationDialog.dismiss();

                    }

                    @Override
                    public void onClickAcceptButton() {
                        //选择城市
                        Intent intent = new Intent(getActivity(), LocationActivity.class);
                        // Request code 2 is the city picker; onActivityResult reads cityName and
                        // cityCode extras from its result.
                        startActivityForResult(intent, 2);
                        locationDialog.dismiss();
                    }
                });
            }
            // Shown through the child fragment manager with a tag, using a new transaction on each
            // call.
            FragmentManager fragment = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragment.beginTransaction();
            locationDialog.show(fragmentTransaction, "locationDialog");
        } else {
            // Permission counts as missing only when coarse and fine are both denied; if either
            // one is granted, the code goes on to read the location.
            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                //没给予权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);
                ToastUtils.show("请在设置中打开获取位置的权限");
            } else {
                //给予权限
                try {
                    // A null result means no fix is available and leads to the else branch further
                    // down.
                    Location location = LocationInfoManager.getInstance().getLocation(getActivity());
                    if (location != null) {
                        Logger.e("getLongitude=" + location.getLongitude());
                        Logger.e("getLatitude=" + location.getLatitude());
                        LogRecordManager.getInstance().locationRecord("Lon=" + location.getLongitude() + ",Lat=" + location.getLatitude());
                        // Reverse geocodes the fix; a null result is handled only in the first-fix
                        // branch.
                        Address address = LocationUtil.getAddress(getActivity(), location);
                        // First fix: stores longitude, latitude, province and city, shows the
                        // city, and builds the tabs that were skipped above.
                        if (StringUtils.isNullOrEmpty(province)) {  //没定过位 定位赋值
                            if (address != null) {
                                Logger.e("getAdminArea=" + address.getAdminArea());
                                Logger.e("getLocality=" + address.getLocality());
                                LogRecordManager.getInstance().locationRecord(address.getAdminArea() + "," + address.getLocality());
                                SaveUtils.saveLon(getActivity(), location.getLongitude() + "");
                                SaveUtils.saveLat(getActivity(), location.getLatitude() + "");
                                SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                SaveUtils.put(getActivity(), "city", address.getLocality());
                                tvLocation.setVisibility(View.VISIBLE);
                                tvLocation.setText(address.getLocality());
                                initTabPage();
                            } else {
                                ToastUtils.show("未成功获取到您的位置");
                                Intent intent = new Intent(getActivity(), LocationActivity.class);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            Logger.e("getAdminArea=" + address.getAdminArea());
                            Logger.e("getLocality=" + address.getLocality());
                            // The switch prompt appears only when the geocoded area misses the
                            // saved province and the locality also misses the saved city. Example:
                            // saved province A and city B, fix geocoded to area "A province" and
                            // locality C; the area contains A, so no prompt appears even though
                            // the city differs.
                            if (!address.getAdminArea().contains(province) && !address.getLocality().contains(city)) {//城市定位不匹配,提示用户是否切换到当前定位城市
                                if (changeLocationDialog == null) {
                                    // In this dialog the cancel callback switches to the detected
                                    // city and the accept callback keeps the saved one. Its text
                                    // and callbacks keep this address until onStop clears the
                                    // field.
                                    changeLocationDialog = new LocationGPSAndSwitchDialog(getActivity(), "定位显示您是在" + address.getLocality(), "切换到" + address.getLocality(), "继续浏览" + city, new LocationGPSAndSwitchDialog.DoubleButtonDialogClick() {
                                        @Override
                                        public void onClickCancelButton() {//点击切换城市
                                            SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                            SaveUtils.put(getActivity(), "city", address.getLocality());
                                            // Blanks city_code at the same time as the province
                                            // and city are replaced with the detected ones.
                                            SaveUtils.put(getActivity(), "city_code", "");
                                            tvLocation.setVisibility(View.VISIBLE);
                                            tvLocation.setText(address.getLocality());
                                            // Rebuilds the pages so they load for the newly saved
                                            // city.
                                            initTabPage();
                                        }

                                        @Override
                                        public void onClickAcceptButton() {
                                            changeLocationDialog.dismiss();
                                        }
                                    });
                                }
                                FragmentManager fragment = getChildFragmentManager();
                                FragmentTransaction fragmentTransaction = fragment.beginTransaction();
                                changeLocationDialog.show(fragmentTransaction, "changeLocationDialog");
                            }
                        }
                    } else {
                        // No fix at all: with no saved province the user is sent to the picker.
                        // Otherwise the tabs are rebuilt with the saved city, repeating the build
                        // already done above.
                        LogRecordManager.getInstance().locationRecord("未成功获取到您的位置");
                        if (StringUtils.isNullOrEmpty(province)) {  //没定过位 定位赋值
                            ToastUtils.show("未成功获取到您的位置");
                            Intent intent = new Intent(getActivity(), LocationActivity.class);
                            startActivityForResult(intent, 2);
                        } else {
                            initTabPage();
                        }

                    }
                } catch (Exception e) {
                    Logger.e("解析位置失败" + e.getMessage());
                }
            }
        }
        // Runs whatever the location outcome, as long as no exception escaped the try block above.
        initBtnListener();
        // 讲堂城市切换
        subTitleText.setOnClickListener(view -> IntentTools.startDiscoverCity(getActivity()));
        // 城市切换
        tvLocation.setOnClickListener(view -> {
            // Same picker and request code 2 as the dialog path, so the result goes through the
            // same onActivityResult branch.
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            startActivityForResult(intent, 2);
        });
        // The presenter answers through getServicePhone, which stores the bean used to build the
        // publishing dialog.
        videoPres = new VideoPres(this);
        videoPres.getServicePhone(getActivity());

    }

    /**
     * Runs when the fragment is hidden or shown. Only the shown case (hidden == false) re-checks
     * location; any exception is silently dropped.
     */
    @Override
    public void onHiddenChanged(boolean hidden) { //hidden fragment隐藏 true ，false：fragment显示
        super.onHiddenChanged(hidden);
        if (!hidden) {  // 拒绝授权定位，回来时，触发一次
            try {
                // Uses the same both-denied test as initView; the prompt result goes to
                // onRequestPermissionsResult.
                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    //没给予权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);
                    ToastUtils.show("请允许医百顺获取位置的权限");
                } else {
                    String province = SaveUtils.get(getActivity(), "province", "").toString();
                    // Only fills a missing city. A saved province is never compared or replaced
                    // here, so no switch dialog appears on re-show.
                    if (StringUtils.isNullOrEmpty(province)) {
                        Location location = LocationInfoManager.getInstance().getLocation(getActivity());
                        if (location != null) {
                            Logger.e("getLongitude=" + location.getLongitude());
                            Logger.e("getLatitude=" + location.getLatitude());
                            Address address = LocationUtil.getAddress(getActivity(), location);
                            // A null address does nothing here, unlike initView, which sends the
                            // user to the picker.
                            if (address != null) {
                                Logger.e("getAdminArea=" + address.getAdminArea());
                                Logger.e("getLocality=" + address.getLocality());
                                SaveUtils.saveLon(getActivity(), location.getLongitude() + "");
                                SaveUtils.saveLat(getActivity(), location.getLatitude() + "");
                                SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                SaveUtils.put(getActivity(), "city", address.getLocality());
                                tvLocation.setVisibility(View.VISIBLE);
                                tvLocation.setText(address.getLocality());
                                initTabPage();
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * 有数据刷新页面
     */
    public void initTabPage() {
        // Rebuilds all four pages and tabs from scratch. Any exception is swallowed, leaving the
        // pager and tabs in whatever state they had reached.
        try {
            fragmentList.clear();
            // Each page gets a "type" argument from 0 to 3, matching the tab order in titles.
            for (int i = 0; i < 4; i++) {
                Fragment fragment = new VideoListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // The pages are attached through the fragment manager returned by getFragmentManager,
            // while this class shows its dialogs through getChildFragmentManager.
            SpeechAdapter adapter = new SpeechAdapter(getFragmentManager(), fragmentList);
            // With four pages, a limit of 4 keeps every page alive instead of letting the pager
            // recreate pages as the user moves away from them.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);

            tabEntities.clear();
            // Pairs each title with the icon at the same index; each call starts from an empty
            // list because of the clear above.
            for (int i = 0; i < titles.length; i++) {
                tabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
            tabLayout.setTabData(tabEntities);
            // A tab tap moves the pager to the same index; positions map one to one for 0 to 3.
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {// 视频
                        viewPager.setCurrentItem(0);
                    } else if (position == 1) {
                        viewPager.setCurrentItem(1);
                    } else if (position == 2) {// 讲堂
                        viewPager.setCurrentItem(2);
                    } else if (position == 3) {// 资讯
                        viewPager.setCurrentItem(3);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // A page swipe moves the tab highlight to the same index. Together with the tab
            // listener this keeps both widgets in step both ways.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {// 视频
                        tabLayout.setCurrentTab(0);
                    } else if (position == 1) {
                        tabLayout.setCurrentTab(1);
                    } else if (position == 2) {// 讲堂
                        tabLayout.setCurrentTab(2);
                    } else if (position == 3) {// 资讯
                        tabLayout.setCurrentTab(3);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Each rebuild returns both widgets to the first page and tab.
            viewPager.setCurrentItem(0);
            tabLayout.setCurrentTab(0);
        } catch (Exception e) {

        }
    }

    /**
     * 有数据刷新按钮监听
     */
    public void initBtnListener() {
        // Returns without a listener if binding produced no button.
        if (popupBtn == null) return;
        // 发布短视频
        popupBtn.setOnClickListener(view -> {
            // Built on the first tap only, so it keeps the servicePhoneBean present at that moment
            // for later taps.
            if (requestStartLiveDialog == null) {
                requestStartLiveDialog = new RequestStartLiveDialog(getActivity(), servicePhoneBean);
                requestStartLiveDialog.RequestStartLiveDialogClick(new RequestStartLiveDialog.RequestStartLiveDialogClick() {
                    @Override
                    public void dialogDismiss() {
                        // Shows the button again after it was hidden when the dialog opened.
                        popupBtn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void clickChatLive() {
                        // Errors while building or showing the type dialog show a "not yet
                        // available, contact support" toast. The request dialog is dismissed
                        // either way.
                        try {
                            // Built once and reused. Both of its buttons check authStatus and,
                            // when approved, open AnnounceLiveActivity with a different "type"
                            // extra.
                            if (selectAnnounceLiveTypeDialog == null) { // 选择直播类型
                                selectAnnounceLiveTypeDialog = new SelectAnnounceLiveTypeDialog(getActivity());
                                selectAnnounceLiveTypeDialog.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                                    @Override
                                    public void onClickOkBtn() { // 小讲堂
                                        // ClickUtil filters repeated taps; a tap it rejects does
                                        // nothing.
                                        if (ClickUtil.isNotFastClick()) {
                                            // Per the inline comments, "0" means under review, "1"
                                            // approved, and "2" or "3" not certified. Any other
                                            // value, including the "" default, does nothing and
                                            // leaves the dialogs open.
                                            String authStatus = (String) SaveUtils.get(getActivity(), "authStatus", "");
                                            if ("0".equals(authStatus)) { // 认证中
                                                toast("正在审核中,请稍等");
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            } else if ("1".equals(authStatus)) { // 认证通过
                                                Intent intent = new Intent(getActivity(), AnnounceLiveActivity.class);
                                                // This button sends type 1; the other button below
                                                // sends type 0.
                                                intent.putExtra("type", 1);
                                                startActivity(intent);
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            } else if ("2".equals(authStatus)) {  // 未认证
                                                toast("未认证的医生不能发布");
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            } else if ("3".equals(authStatus)) {  // 未认证
                                                toast("未认证的医生不能发布");
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onClickCancelBtn() {    // 直播
                                        if (ClickUtil.isNotFastClick()) {
                                            String authStatus = (String) SaveUtils.get(getActivity(), "authStatus", "");
                                            if ("0".equals(authStatus)) { // 认证中
                                                toast("正在审核中,请稍等");
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            } else if ("1".equals(authStatus)) { // 认证通过
                                                Intent intent = new Intent(getActivity(), AnnounceLiveActivity.class);
                                                // This button sends type 0.
                                                intent.putExtra("type", 0);
                                                startActivity(intent);
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            } else if ("2".equals(authStatus)) {  // 未认证
                                                toast("未认证的医生不能发布");
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            } else if ("3".equals(authStatus)) {  // 未认证
                                                toast("未认证的医生不能发布");
                                                selectAnnounceLiveTypeDialog.dismiss();
                                                takePop.dismiss();
                                            }
                                        }
                                    }
                                });
                            }
                            // Shown on each chat-live choice, whether the dialog was just built or
                            // reused.
                            selectAnnounceLiveTypeDialog.show();
                        } catch (Exception e) {
                            ToastUtils.show("提示暂未开通，请联系客服");
                        }
                        requestStartLiveDialog.dismiss();
                    }

                    @Override
                    public void clickLive() {
                        // Same authStatus gate as above; only "1" opens CreateLiveUI, and every
                        // listed status closes the request dialog and the pop.
                        if (ClickUtil.isNotFastClick()) {
                            String authStatus = (String) SaveUtils.get(getActivity(), "authStatus", "");
                            if ("0".equals(authStatus)) { // 认证中
                                toast("正在审核中,请稍等");
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            } else if ("1".equals(authStatus)) { // 认证通过
                                startActivity(new Intent(getActivity(), CreateLiveUI.class));
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            } else if ("2".equals(authStatus)) {  // 未认证
                                toast("未认证的医生不能发布");
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            } else if ("3".equals(authStatus)) {  // 未认证
                                toast("未认证的医生不能发布");
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            }
                        }
                    }

                    @Override
                    public void clickUploadVideo() {
                        // Only "1" shows the choose-or-shoot pop; the other listed statuses show a
                        // toast and close the request dialog and the pop.
                        if (ClickUtil.isNotFastClick()) {
                            String authStatus = (String) SaveUtils.get(getActivity(), "authStatus", "");
                            if ("0".equals(authStatus)) { // 认证中
                                toast("认证正在审核中,请稍等");
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            } else if ("1".equals(authStatus)) { // 认证通过
                                // Installs a new listener each time, replacing the previous one on
                                // takePop.
                                takePop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view_small) {
                                        // The pop closes before dispatch, so either choice, or any
                                        // other view, dismisses it.
                                        takePop.dismiss();

                                        switch (view_small.getId()) {
                                            case R.id.tv_achoosevideo: // 选择
                                                // Asks the system picker for an item from external
                                                // video storage; the result returns under
                                                // REQUEST_CODE.
                                                Intent i = new Intent(
                                                        "android.intent.action.PICK",
                                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                                startActivityForResult(i, REQUEST_CODE);
                                                break;
                                            case R.id.tv_shot: // 拍摄
                                                // Opens the in-app camera screen without waiting for
                                                // a result.
                                                Intent immediatelyI = new Intent(getActivity(), VideoCameraUI.class);
                                                startActivity(immediatelyI);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                // The request dialog closes before the pop appears.
                                requestStartLiveDialog.dismiss();
                                takePop.showAtLocation();
                            } else if ("2".equals(authStatus)) {  // 未认证
                                toast("未认证的医生不能发布");
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            } else if ("3".equals(authStatus)) {  // 未认证
                                toast("未认证的医生不能发布");
                                requestStartLiveDialog.dismiss();
                                takePop.dismiss();
                            }
                        }
                    }
                });
            }
            // The dialog is shown and the button hidden on each tap; dialogDismiss brings the
            // button back.
            requestStartLiveDialog.show();
            popupBtn.setVisibility(View.GONE);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video pick result: a null intent means nothing was picked. The first row's DATA column
        // gives the file path, which is sent to PublishVideoUI as "videoPath".
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedVideo,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String videoPath = cursor.getString(columnIndex);
            cursor.close();
            // 跳转到输入页面
            Intent intent = new Intent(getActivity(), PublishVideoUI.class);
            intent.putExtra("videoPath", videoPath);
            startActivity(intent);
        }
        // City picker result: the label changes and the tabs rebuild only when both cityName and
        // cityCode extras are present. This method writes nothing to storage, and the label text
        // gets three trailing spaces.
        if (requestCode == 2) {
            if (data == null) {
                return;
            }
            try {
                if (data.getStringExtra("cityName") != null) {
                    if (data.getStringExtra("cityCode") != null) {
                        String cityName = data.getStringExtra("cityName");
                        String cityCode = data.getStringExtra("cityCode");
                        tvLocation.setVisibility(View.VISIBLE);
                        tvLocation.setText(cityName + "   ");
                        initTabPage();
                    }
                }
            } catch (Exception e) {

            }

        }
        // Only logs; nothing else reacts to this code.
        if (CODE_WINDOW == requestCode) {
            Logger.e("未开启悬浮框权限");
        }
        //定位权限设置完成
        if (requestCode == REQUEST_PERMISSION_GPS_CODE) { //说明设置过gps开启权限
            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);
                ToastUtils.show("请在设置中打开获取位置的权限");
            } else {    //定位权限设置完成并获取到位置信息 并设置显示城市
                try {
                    // Cast instead of toString; the "" default makes the first-fix branch run when
                    // nothing is saved.
                    String province = (String) SaveUtils.get(getActivity(), "province", "");
                    Location location = LocationInfoManager.getInstance().getLocation(getActivity());
                    if (location != null) {
                        // First fix here saves coordinates before geocoding. On success it stores
                        // province and city and rebuilds the tabs without updating tvLocation.
                        if (StringUtils.isNullOrEmpty(province)) {  //没定过位 定位赋值
                            Logger.e("getLatitude=" + location.getLatitude());
                            Logger.e("getLongitude=" + location.getLongitude());
                            SaveUtils.saveLon(getActivity(), location.getLongitude() + "");
                            SaveUtils.saveLat(getActivity(), location.getLatitude() + "");
                            Address address = LocationUtil.getAddress(getActivity(), location);
                            if (address == null) {
                                ToastUtils.show("未成功获取到您的位置");
                                Intent intent = new Intent(getActivity(), LocationActivity.class);
                                startActivityForResult(intent, 2);
                            } else {
                                Logger.e("address=" + address.getAdminArea());
                                Logger.e("address=" + address.getLocality());
                                SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                SaveUtils.put(getActivity(), "city", address.getLocality());
                                initTabPage();
                            }
                        } else {
                            // With a saved province, this path shows the switch dialog without
                            // comparing the detected city to the saved one, unlike initView.
                            Logger.e("getLatitude=" + location.getLatitude());
                            Logger.e("getLongitude=" + location.getLongitude());
                            Address address = LocationUtil.getAddress(getActivity(), location);
                            String city = SaveUtils.get(getActivity(), "city", "").toString();
                            // Reuses an existing dialog with its older address; onStop is what
                            // clears the field.
                            if (changeLocationDialog == null) {
                                changeLocationDialog = new LocationGPSAndSwitchDialog(getActivity(), "定位显示您是在" + address.getLocality(), "切换到" + address.getLocality(), "继续浏览" + city, new LocationGPSAndSwitchDialog.DoubleButtonDialogClick() {
                                    @Override
                                    public void onClickCancelButton() {
                                        Logger.e("address=" + address.getAdminArea());
                                        Logger.e("address=" + address.getLocality());
                                        // The switch path here also overwrites the saved
                                        // coordinates, which initView's switch path does not.
                                        SaveUtils.saveLon(getActivity(), location.getLongitude() + "");
                                        SaveUtils.saveLat(getActivity(), location.getLatitude() + "");
                                        SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                        SaveUtils.put(getActivity(), "city", address.getLocality());
                                        SaveUtils.put(getActivity(), "city_code", "");
                                        tvLocation.setVisibility(View.VISIBLE);
                                        tvLocation.setText(address.getLocality());
                                        initTabPage();
                                    }

                                    @Override
                                    public void onClickAcceptButton() {
                                        changeLocationDialog.dismiss();
                                    }
                                });
                            }
                            FragmentManager fragment = getChildFragmentManager();
                            FragmentTransaction fragmentTransaction = fragment.beginTransaction();
                            changeLocationDialog.show(fragmentTransaction, "changeLocationDialog");
                        }
                    } else {
                        // No fix: same fallback as initView, either the picker or a rebuild with
                        // the saved city.
                        if (StringUtils.isNullOrEmpty(province)) {  //没定过位 定位赋值
                            ToastUtils.show("未成功获取到您的位置");
                            Intent intent = new Intent(getActivity(), LocationActivity.class);
                            startActivityForResult(intent, 2);
                        } else {
                            Logger.e("解析位置失败");
                            initTabPage();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The response to the location permission prompt; any other request code only reaches super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_LOCATION_CODE) {  //定位权限回调
            //给予权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // From here on the body repeats the GPS-settings branch of onActivityResult,
                    // including the unconditional switch dialog when a province is saved.
                    String province = (String) SaveUtils.get(getActivity(), "province", "");
                    Location location = LocationInfoManager.getInstance().getLocation(getActivity());
                    if (location != null) {
                        if (StringUtils.isNullOrEmpty(province)) {  //没定过位 定位赋值
                            Logger.e("getLatitude=" + location.getLatitude());
                            Logger.e("getLongitude=" + location.getLongitude());
                            SaveUtils.saveLon(getActivity(), location.getLongitude() + "");
                            SaveUtils.saveLat(getActivity(), location.getLatitude() + "");
                            // Geocodes after storing the coordinates; a null address sends the
                            // user to the picker.
                            Address address = LocationUtil.getAddress(getActivity(), location);
                            if (address == null) {
                                ToastUtils.show("未成功获取到您的位置");
                                Intent intent = new Intent(getActivity(), LocationActivity.class);
                                startActivityForResult(intent, 2);
                            } else {
                                Logger.e("address=" + address.getAdminArea());
                                Logger.e("address=" + address.getLocality());
                                SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                SaveUtils.put(getActivity(), "city", address.getLocality());
                                initTabPage();
                            }
                        } else {
                            Logger.e("getLatitude=" + location.getLatitude());
                            Logger.e("getLongitude=" + location.getLongitude());
                            Address address = LocationUtil.getAddress(getActivity(), location);
                            String city = SaveUtils.get(getActivity(), "city", "").toString();
                            // Shares the changeLocationDialog field with the other paths, so
                            // whichever path builds it first fixes its address.
                            if (changeLocationDialog == null) {
                                changeLocationDialog = new LocationGPSAndSwitchDialog(getActivity(), "定位显示您是在" + address.getLocality(), "切换到" + address.getLocality(), "继续浏览" + city, new LocationGPSAndSwitchDialog.DoubleButtonDialogClick() {
                                    @Override
                                    public void onClickCancelButton() {
                                        Logger.e("address=" + address.getAdminArea());
                                        Logger.e("address=" + address.getLocality());
                                        SaveUtils.saveLon(getActivity(), location.getLongitude() + "");
                                        SaveUtils.saveLat(getActivity(), location.getLatitude() + "");
                                        SaveUtils.put(getActivity(), "province", address.getAdminArea());
                                        SaveUtils.put(getActivity(), "city", address.getLocality());
                                        SaveUtils.put(getActivity(), "city_code", "");
                                        tvLocation.setVisibility(View.VISIBLE);
                                        tvLocation.setText(address.getLocality());
                                        initTabPage();
                                    }

                                    @Override
                                    public void onClickAcceptButton() {
                                        changeLocationDialog.dismiss();
                                    }
                                });
                            }
                            FragmentManager fragment = getChildFragmentManager();
                            FragmentTransaction fragmentTransaction = fragment.beginTransaction();
                            changeLocationDialog.show(fragmentTransaction, "changeLocationDialog");
                        }
                    } else {
                        if (StringUtils.isNullOrEmpty(province)) {  //没定过位 定位赋值
                            ToastUtils.show("未成功获取到您的位置");
                            Intent intent = new Intent(getActivity(), LocationActivity.class);
                            startActivityForResult(intent, 2);
                        } else {
                            // No fix but a saved province: the pages are rebuilt with the saved
                            // city.
                            initTabPage();
                            Logger.e("解析位置失败");
                        }
                    }
                } catch (Exception e) {
                    Logger.e("解析位置失败" + e.getMessage());
                }
            } else {
                //拒绝权限
                ToastUtils.show("请您在手机设置中授予本应用访问手机位置权限");
            }
        }
        // super runs after the handling above, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Empty hook from BaseFragment; all loading happens in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Empty cleanup hook; nothing here releases the dialogs or presenter.
     */
    @Override
    public void destoryResouce() {

    }


    /**
     * Clearing the field makes the next switch prompt build a new dialog with the address current
     * at that time.
     */
    @Override
    public void onStop() {
        super.onStop();
        changeLocationDialog = null;
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null bean is ignored and any earlier value is kept.
     */
    @Override
    public void getServicePhone(UserBean.DataServicePhoneBean bean) {
        if (bean != null) {
            servicePhoneBean = bean;
            Logger.e("---------" + servicePhoneBean.getDoctor_interactive_live_enter_status());
        }
    }

    /**
     * Delete callbacks required by the interfaces; none of them change this screen.
     */
    @Override
    public void delvideosuccess() {

    }

    @Override
    public void delacticlesuccess() {

    }

    @Override
    public void dellivesuccess() {

    }
}
