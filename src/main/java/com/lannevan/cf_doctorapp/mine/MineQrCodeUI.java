/*
 * Shows the doctor's personal QR card and lets the doctor share a link to it. onCreate fills the
 * avatar, name and hospital/department line from values saved in SaveUtils, then requests the QR
 * image from the server. The image is loaded on the main thread once it arrives. The share buttons
 * build a web link from the saved user id and the app version name and hand it to the Umeng share
 * SDK. umShareListener reports the outcome, and onActivityResult passes platform results back to
 * the SDK.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.EncodeToken;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The doctor's QR card: avatar, name, hospital and department from the saved user, the QR code
 * image from the server, and sharing of the card link to WeChat, WeChat moments or QQ (the same
 * link as the workbench card).
 */
public class MineQrCodeUI extends BaseActivity {
    /**
     * These views are assigned by ButterKnife.bind in onCreate and are only usable after that
     * call.
     */
    ImageView iv_qrcode;
    TextView title;
    TextView tvName;
    TextView tvContent;
    SimpleDraweeView ivHead;

    /**
     * Only success and real errors show a toast. Start and cancel are silent, and onError stays
     * quiet when no throwable is given.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_qrcode);
        ButterKnife.bind(this);
        title.setText("我的二维码");
        // Each saved value defaults to "" when absent, so the avatar, name and subtitle show blank
        // rather than failing.
        ivHead.setImageURI((String) SaveUtils.get(this, "user_Img", ""));
        tvName.setText((String) SaveUtils.get(this, "real_Name", ""));
        // The hospital and department are joined with two spaces. If both are unsaved, the line is
        // just the two spaces.
        tvContent.setText((String) SaveUtils.get(this, "hospitalName", "") + "  " + (String) SaveUtils.get(this, "departName", ""));
        getQrCode();
    }

    // 获取医生二维码图片
    private void getQrCode() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which the Glide call needs.
        RetrofitUtils.getInstance().create(HttpService.class).getCodes()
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
                        // The URL is read from the response through its head wrapper.
                        String url = JsonUtil.getStringWithHead(response, MineQrCodeUI.this);
                        // Loading is skipped when the URL is empty or the activity is already
                        // finishing, because the answer can arrive after the user has left.
                        if (!TextUtils.isEmpty(url) && !isFinishing()) {
                            Glide.with(MineQrCodeUI.this).load(url).into(iv_qrcode);
                        }
                    }
                });
    }

    /**
     * This handler is wired to several views by id. An id with no case does nothing.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.iv_share_wx:
                shareUrl(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_pyq:
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_qq:
                shareUrl(SHARE_MEDIA.QQ);
                break;
        }
    }

    private void shareUrl(SHARE_MEDIA platform) {
        String url = "https://app.doctor-card.example/h5/#/appH5/doctorQR?platform=2&ch=1&isShare=1&userId=";
        // The user id, "&version=" and the version name are encoded together as one string. The
        // version therefore ends up inside the encoded userId value, not as a separate query
        // parameter.
        url = url + EncodeToken.encodeToken(((String) SaveUtils.get(this, "user_Id", "")) + "&version=" + ConfigureUtils.getVersionName());
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(this, R.mipmap.app_icon));
        web.setDescription("想要快速与您心仪的专家一对一沟通，快快识别医生名片二维码，轻松沟通咨询，诊前咨询，诊后复诊都靠它，快快试试吧！");
        // The title uses the saved real name. If none is saved, the name slot is empty.
        web.setTitle("医事顺百事顺，" + (String) SaveUtils.get(this, "real_Name", "") + "医生专属名片");
        new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish the exchange with the WeChat or QQ app
        // and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void back() {
        finish();
    }
}
