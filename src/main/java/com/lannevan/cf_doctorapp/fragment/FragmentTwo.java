/*
 * Builds the doctor's workbench screen. It fills the header from values read through SaveUtils,
 * and it hides the service-setting, info and card entries unless SaveUtils.hasAuthority approves
 * each key. It also fills two grids of tabs whose items open activities chosen by the item's type
 * string. initData uses the bound views and creates both adapters before calling initListener,
 * which attaches item listeners only when those adapters exist. The card entry fetches an image
 * address through Retrofit and RxJava and shows it in a PopCardViewUDialog. That dialog's share
 * buttons call back into shareUrl, which builds a web link and passes it to a Umeng ShareAction
 * for the chosen platform.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.WorkSpaceServiceTabAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryRegisterUI;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PatientActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.TelInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.VideoInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.YfshInquiryAct;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.my.activity.InfoIntroduceAct;
import com.lannevan.cf_doctorapp.my.activity.ServiceSettingAct;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.EncodeToken;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.GridViewForScrollView;
import com.lannevan.cf_doctorapp.widget.PopCardViewUDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentTwo extends BaseFragment {
    @BindView(R.id.lin_code)
    LinearLayout linCode;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_fwsz)
    TextView linFwsz;
    @BindView(R.id.lin_jsxx)
    TextView linJsxx;
    @BindView(R.id.sr_layout)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.ConnectLayout)
    RelativeLayout ConnectLayout;
    @BindView(R.id.serviceLayout)
    RelativeLayout serviceLayout;
    @BindView(R.id.connectView)
    GridViewForScrollView connectView;
    @BindView(R.id.serviceView)
    GridViewForScrollView serviceView;

    @BindView(R.id.tv_yh)
    TextView tvYh;
    /**
     * ServiceTabAdapter is built with 0 and feeds connectView, and OtherTabAdapter is built with 1
     * and feeds serviceView. Each grid's click listener reads item types from its own adapter, so
     * the pairing must stay as set in initData.
     */
    WorkSpaceServiceTabAdapter ServiceTabAdapter, OtherTabAdapter;
    /**
     * Replaced on each showBindWxDialog call, so only the most recently shown card dialog is held
     * here.
     */
    PopCardViewUDialog popCardViewUDialog;

    /**
     * One callback shared by every ShareAction in shareUrl. Only success and error show a toast,
     * and error shows one only when a Throwable is supplied. Start and cancel are silent.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");  //分享成功的回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                ToastUtils.show("分享失败");  //分享失败
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each value is read with an empty-string default and cast to String. The same reads are
        // repeated in onHiddenChanged so the header catches up when the fragment is shown again.
        sdvImg.setImageURI((String) SaveUtils.get(getActivity(), "user_Img", ""));
        // Name and department are joined by six spaces, e.g. real_Name "A" and departName "B" give
        // "A      B".
        tvName.setText((String) SaveUtils.get(getActivity(), "real_Name", "") + "      " + (String) SaveUtils.get(getActivity(), "departName", ""));
        // Each of the three entries appears only when its authority key is held. GONE rather than
        // INVISIBLE removes it from the layout, so no empty gap is left.
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_serviceSetting")) {
            linFwsz.setVisibility(View.VISIBLE);
        } else {
            linFwsz.setVisibility(View.GONE);
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_cardShow")) {
            linJsxx.setVisibility(View.VISIBLE);
        } else {
            linJsxx.setVisibility(View.GONE);
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_cardEdit")) {
            linCode.setVisibility(View.VISIBLE);
        } else {
            linCode.setVisibility(View.GONE);
        }

        // The two adapters differ only in the second argument, 0 or 1. The type strings the
        // switches in initListener expect differ per grid to match.
        ServiceTabAdapter = new WorkSpaceServiceTabAdapter(getActivity(), 0);
        OtherTabAdapter = new WorkSpaceServiceTabAdapter(getActivity(), 1);
        connectView.setAdapter(ServiceTabAdapter);
        serviceView.setAdapter(OtherTabAdapter);
        // Must come after both adapters are created, because initListener's null checks would
        // otherwise skip attaching the item listeners.
        initListener();

        // 设置一个偏移量
        srLayout.setProgressViewOffset(true, 0, 100);
        // Overrides the end of 100 set just above, so the spinner settles at 180 px.
        srLayout.setProgressViewEndTarget(true, 180);  // 设置它的位置
        // The spinner cycles through these colours in order, starting with mainColor from
        // resources.
        srLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.mainColor),
                Color.GREEN,
                Color.RED, Color.YELLOW,
                Color.BLUE);  // 设置他的颜色
        srLayout.setOnRefreshListener((new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is turned off as soon as it starts, so a pull shows the spinner only
                // briefly and reloads nothing.
                srLayout.setRefreshing(false);

            }
        }));


    }


    /**
     * Routes a tap on a grid item to an activity through nextActivity, chosen by the item's type
     * string, which is one of the authority keys. A type not listed in a switch does nothing. Each
     * grid is wired only when both its adapter and its view are non-null.
     */
    public void initListener() {
        if (ServiceTabAdapter != null && connectView != null) {
            connectView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Java's switch on a String throws NullPointerException if getType() returns
                    // null.
                    switch (ServiceTabAdapter.getItem(position).getType()) {
                        case "Auth_Doctor_btn_workbench_teamService":
                            nextActivity(GroupInquiryActivity.class);
                            break;
                        case "Auth_Doctor_btn_workbench_videoInquiry":
                            nextActivity(VideoInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_phoneInquiry":
                            nextActivity(TelInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_picInquiry":
                            nextActivity(PictureInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_register":
                            nextActivity(InquiryRegisterUI.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorPrescription":
                            nextActivity(MyCfInquiryAct.class);
                            break;
                        case "Auth_Doctor_btn_workbench_checkPrescription":
                            nextActivity(YfshInquiryAct.class);
                            break;


                    }
                }
            });
        }
        if (OtherTabAdapter != null && serviceView != null) {
            serviceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This grid handles only the patient list and evaluation types. Any other type
                    // in OtherTabAdapter is ignored on tap.
                    switch (OtherTabAdapter.getItem(position).getType()) {
                        case "Auth_Doctor_btn_workbench_doctorPatient":
                            nextActivity(PatientActUI.class);
                            break;
                        case "Auth_Doctor_btn_workbench_doctorEvaluate":
                            nextActivity(CommentActUI.class);
                            break;
                    }
                }
            });

        }

    }

    /**
     * Fragments switched with show/hide transactions get this call instead of a fresh initData.
     * When hidden becomes false, avatar and name are read again so values saved meanwhile appear.
     * Hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            sdvImg.setImageURI((String) SaveUtils.get(getActivity(), "user_Img", ""));
            tvName.setText((String) SaveUtils.get(getActivity(), "real_Name", "") + "      " + (String) SaveUtils.get(getActivity(), "departName", ""));
        }
    }

    /**
     * One handler for all three header entries, told apart by view id. Service setting and info
     * both gate on the stored authStatus. "0" shows a review-pending message, "1" opens the target
     * activity, and "2" or "3" shows a not-certified message. Any other value, including the empty
     * default, does nothing. An exception here, such as a ClassCastException from a non-String
     * stored value, is caught with no message. The card entry starts the network request.
     */
    @OnClick({R.id.lin_jsxx, R.id.lin_fwsz, R.id.lin_code})
    public void onclick(View vi) {

        switch (vi.getId()) {
            case R.id.lin_fwsz:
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
            case R.id.lin_jsxx:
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
            case R.id.lin_code:
                // The dialog appears only later, after initDatas receives a non-empty result.
                initDatas();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Calls getCodes on the Retrofit service. The work runs on the io scheduler, and results are
     * delivered on the main thread so onNext can touch views and show a dialog. The raw Observable
     * is consumed as Strings. A failed request shows a network toast. A reply that
     * JsonUtil.getStringWithHead reduces to an empty string shows the same toast. Parsing
     * exceptions are only printed. Each tap starts a new request, and no earlier subscription is
     * kept or cancelled.
     */
    private void initDatas() {
        Observable observable = RetrofitUtils.getInstance()
                .create(HttpService.class)
                .getCodes();
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        Logger.e("tag" + response);
                        try {
                            // The activity is passed along with the raw response. A non-empty
                            // result is used as the card image address for the dialog.
                            String stringWithHead = JsonUtil.getStringWithHead(response, getActivity());
                            if (!TextUtils.isEmpty(stringWithHead)) {
                                // 显示医生名片
                                showBindWxDialog(stringWithHead);
                            } else {
                                ToastUtils.show("网络不佳，请检查网络");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates the card dialog for imgUrl and shows it through a new transaction from the
     * activity's support FragmentManager, tagged "PopCardViewUDialog". The share listener is
     * attached right after show(); it is only called on a user tap. Any exception, for example
     * getActivity() returning null after detach, is caught, and no dialog appears.
     */
    public void showBindWxDialog(String imgUrl) {
        try {
            popCardViewUDialog = new PopCardViewUDialog(getActivity(), imgUrl);
            FragmentTransaction ft;
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            popCardViewUDialog.show(ft, "PopCardViewUDialog");
            popCardViewUDialog.setShareClick(new PopCardViewUDialog.OnShareClick() {
                @Override
                public void shareClick(int type, View v) {
                    // Type 3 only checks READ and WRITE_EXTERNAL_STORAGE and requests both with
                    // code 12 if either is missing. Every other type goes to shareUrl.
                    if (type == 3) {
                        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 先判断是否被赋予过权限,没有则申请权限
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                        }
                    } else {
                        shareUrl(type);
                    }
                }
            });


        } catch (Exception e) {

        }

    }

    /**
     * Builds the share link from a fixed base plus EncodeToken.encodeToken applied to user_Id
     * joined with "&version=" and the app version name. The version is therefore inside the
     * encoded value, not a separate query parameter. For example, user_Id "U" and version "V"
     * append encodeToken("U&version=V"). The card uses the app icon as thumbnail and puts
     * real_Name into the title.
     */
    public void shareUrl(int type) {
        String url = "https://app.doctor-card.example/h5/#/appH5/doctorQR?platform=2&ch=1&isShare=1&userId=";
        url = url + EncodeToken.encodeToken(((String) SaveUtils.get(getActivity(), "user_Id", "")) + "&version=" + ConfigureUtils.getVersionName());
        UMWeb web = new UMWeb(url);
        UMImage image = new UMImage(getActivity(), R.mipmap.app_icon);
        web.setThumb(image);
        web.setDescription("想要快速与您心仪的专家一对一沟通，快快识别医生名片二维码，轻松沟通咨询，诊前咨询，诊后复诊都靠它，快快试试吧！");
        web.setTitle("医事顺百事顺，" + (String) SaveUtils.get(getActivity(), "real_Name", "") + "医生专属名片");
        // Type 0 targets WEIXIN, 1 targets WEIXIN_CIRCLE and 2 targets QQ. Any other type builds
        // the UMWeb but shares nothing.
        if (type == 0) {
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
        } else if (type == 1) {
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
        } else if (type == 2) {
            // On API 23 and later, runtime permissions are requested with code 123 before the QQ
            // share. requestPermissions returns at once, so the share starts without waiting for
            // the user's answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.SET_DEBUG_APP,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_APN_SETTINGS};
                ActivityCompat.requestPermissions(getActivity(),
                        PERMISSIONS_STORAGE,
                        123);
            }
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
        }
    }
}
