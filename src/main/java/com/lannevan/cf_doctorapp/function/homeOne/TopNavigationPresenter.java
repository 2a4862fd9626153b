package com.lannevan.cf_doctorapp.function.homeOne;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanUnRead;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.EncodeToken;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.PopCardViewUDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home (FragmentOne) navigation: the service grid allowed by the doctor's authorities, the unread
 * counts of the picture, phone and video consultations, and the doctor card (QR code) dialog.
 * The context must be the host FragmentActivity.
 */
public class TopNavigationPresenter {

    public interface NavigationCallback {
        void localData(List<ItemBean> itemBeanList);

        /**
         * Counts of waiting picture, phone and video consultations, in that order, as
         * HomeOneNavigationAdapter.setInquiryNumber takes them.
         */
        void navigationUnReadNum(int inquiryNum, int teamTreatmentNum, int videoInquiryNum);
    }

    private NavigationCallback callback;
    private Context context;
    private PopCardViewUDialog popCardViewUDialog;

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                ToastUtils.show("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public TopNavigationPresenter(NavigationCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Builds the grid from the authorities saved at login, in the workbench order; the item type
     * is the authority key, which FragmentOne's click handling switches on. The counts are then
     * requested for the badges.
     */
    public void initLocalData() {
        List<ItemBean> itemBeanList = new ArrayList<>();
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_picInquiry")) {
            itemBeanList.add(new ItemBean("图文问诊", R.mipmap.ic_pic_2, "Auth_Doctor_btn_workbench_picInquiry"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_phoneInquiry")) {
            itemBeanList.add(new ItemBean("电话问诊", R.mipmap.ic_pic_3, "Auth_Doctor_btn_workbench_phoneInquiry"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_videoInquiry")) {
            itemBeanList.add(new ItemBean("视频问诊", R.mipmap.ic_pic_4, "Auth_Doctor_btn_workbench_videoInquiry"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_register")) {
            itemBeanList.add(new ItemBean("门诊挂号", R.mipmap.ic_pic_5, "Auth_Doctor_btn_workbench_register"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_doctorPrescription")) {
            itemBeanList.add(new ItemBean("我的处方", R.mipmap.btn_cf, "Auth_Doctor_btn_workbench_doctorPrescription"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_checkPrescription")) {
            itemBeanList.add(new ItemBean("药方审核", R.mipmap.btn_sh, "Auth_Doctor_btn_workbench_checkPrescription"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_teamService")) {
            itemBeanList.add(new ItemBean("团队服务", R.mipmap.btn_group, "Auth_Doctor_btn_workbench_teamService"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_doctorEvaluate")) {
            itemBeanList.add(new ItemBean("我的评价", R.mipmap.ic_pic_8, "Auth_Doctor_btn_workbench_doctorEvaluate"));
        }
        if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_doctorPatient")) {
            itemBeanList.add(new ItemBean("我的患者", R.mipmap.ic_pic_7, "Auth_Doctor_btn_workbench_doctorPatient"));
        }
        callback.localData(itemBeanList);
        if (itemBeanList.size() > 0) {
            getNum();
        }
    }

    /**
     * Asks the server for the doctor's consultation counts; the picture count adds the paid and
     * the free picture consultations. A failed request leaves the badges as they are.
     */
    public void getNum() {
        RetrofitUtils.getInstance().create(HttpService.class)
                .getDocNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            Logger.e("getNum=" + s);
                            BeanUnRead bean = JsonUtil.getJsonSourceGsonWithHeadNoToast(s, context, BeanUnRead.class);
                            if (bean != null) {
                                callback.navigationUnReadNum(bean.paytw + bean.freetw, bean.paydh, bean.paysp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the doctor's card image and shows it in PopCardViewUDialog, as FragmentTwo does.
     */
    public void initQRCode() {
        RetrofitUtils.getInstance().create(HttpService.class)
                .getCodes()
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
                            String stringWithHead = JsonUtil.getStringWithHead(response, context);
                            if (!TextUtils.isEmpty(stringWithHead)) {
                                showCardDialog(stringWithHead);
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
     * Closes the card dialog if one was shown.
     */
    public void cardDismissDialog() {
        try {
            if (popCardViewUDialog != null) {
                popCardViewUDialog.dismissAllowingStateLoss();
                popCardViewUDialog = null;
            }
        } catch (Exception e) {
        }
    }

    private void showCardDialog(String imgUrl) {
        try {
            cardDismissDialog();
            final FragmentActivity activity = (FragmentActivity) context;
            popCardViewUDialog = new PopCardViewUDialog(activity, imgUrl);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            popCardViewUDialog.show(ft, "PopCardViewUDialog");
            popCardViewUDialog.setShareClick(new PopCardViewUDialog.OnShareClick() {
                @Override
                public void shareClick(int type, View v) {
                    // 3 is "save image", which first needs the storage permission
                    if (type == 3) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                        }
                    } else {
                        shareUrl(activity, type);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    // 0 WeChat friend, 1 WeChat moments (the card dialog offers only these two)
    private void shareUrl(FragmentActivity activity, int type) {
        String url = "https://app.doctor-card.example/h5/#/appH5/doctorQR?platform=2&ch=1&isShare=1&userId=";
        url = url + EncodeToken.encodeToken(((String) SaveUtils.get(activity, "user_Id", "")) + "&version=" + ConfigureUtils.getVersionName());
        UMWeb web = new UMWeb(url);
        UMImage image = new UMImage(activity, R.mipmap.app_icon);
        web.setThumb(image);
        web.setDescription("想要快速与您心仪的专家一对一沟通，快快识别医生名片二维码，轻松沟通咨询，诊前咨询，诊后复诊都靠它，快快试试吧！");
        web.setTitle("医事顺百事顺，" + (String) SaveUtils.get(activity, "real_Name", "") + "医生专属名片");
        if (type == 0) {
            new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
        } else if (type == 1) {
            new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
        }
    }
}
