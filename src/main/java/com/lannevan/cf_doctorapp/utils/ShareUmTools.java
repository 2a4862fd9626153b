/*
 * Builds Umeng share payloads, such as mini-program cards, web pages and images, and sends them
 * with ShareAction to WeChat chats, WeChat Moments or QQ. Most methods attach the shared static
 * umShareListener, which shows a toast on success and on errors that carry a throwable.
 * shareLinkWinXin and shareLinkCircle attach no callback, so they show no toast. shareUrl builds
 * its page from the current user's "user_Id" and "real_Name" through SaveUtils.get, so it depends
 * on a logged-in user pointer.
 */
package com.lannevan.cf_doctorapp.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareUmTools {

    //短视频 小程序分享
    public static void shareShortVideo(Activity activity, RecommendLivingBean.DataDTO data, String shareVideoData) {
        try {
            // shareVideoData must hold JSON nested as {"data":{"data":{...}}}; the inner object is
            // wrapped in a one-element array for the list parameter. Any parse failure is
            // swallowed and nothing is shared.
            JSONObject jsonObject = new JSONObject(shareVideoData);
            jsonObject = jsonObject.getJSONObject("data");
            jsonObject = jsonObject.getJSONObject("data");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            UMMin umMin = new UMMin("https://app.medshare.example/h5/#/appH5/errorpages");
            umMin.setThumb(new UMImage(activity, data.liveDetail.getImgurl()));
            umMin.setTitle(data.liveDetail.getTitle());
            // For livingId 42 and doctorid 7 the path becomes
            // "/pagesSmallVideo/pages/play/index?id=42&list=<encoded>&page=1&more=false&currentIndex=0&doctorId=7".
            String path = "/pagesSmallVideo/pages/play/index?id=" + data.livingId + "&list=";
            path += EncodeToken.encodeToken(jsonArray);
            path += "&page=1&more=false";
            path += "&currentIndex=0";
            path += "&doctorId=" + data.liveDetail.getDoctorid();
            umMin.setPath(path);
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(umShareListener).share();
        } catch (Exception e) {

        }
    }

    //朋友圈 图片分享
    public static void shareMomentWeChat(Activity activity, String path, String shareUrl) {
        // path is the image source and shareUrl goes along as text; the payload is built the same
        // way as in shareWinXinCircle.
        UMImage umImage = new UMImage(activity, path);
        umImage.setThumb(new UMImage(activity, R.mipmap.app_icon));//设置缩略图
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umImage).withText(shareUrl).setCallback(umShareListener).share();
    }

    public static void shareOtherLive(Activity activity, String url, String hxId, String liveName, String livePath) {
        UMMin umMin = new UMMin(url);
        // The hxId argument is used as the thumbnail image source, and livePath is the page the
        // card opens.
        umMin.setThumb(new UMImage(activity, hxId));
        umMin.setTitle(liveName);
        umMin.setPath(livePath);//设置卡片点击进入该应用页面
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(umShareListener).share();
    }

    /**
     * 分享网页到微信好友
     *
     * @param shareUrl
     * @param activity
     * @param title
     * @param detailDtos
     */
    public static void shareLinkWinXin(String shareUrl, Activity activity, String title, String detailDtos) {
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(new UMImage(activity, R.mipmap.app_icon));

        // The title argument becomes the description and detailDtos becomes the card title.
        web.setDescription(title);//描述
        web.setTitle(detailDtos);//标题
        // No callback is set, so neither the success nor the failure toast appears.
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
    }

    /**
     * 分享网页到朋友圈
     *
     * @param shareUrl
     * @param activity
     */
    public static void shareLinkCircle(String shareUrl, Activity activity) {
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(new UMImage(activity, R.mipmap.app_icon));
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    }

    //微信分享
    public static void shareWeiXin(Activity context, String url, String hxId, String orderId, String userId) {
        UMMin umMin = new UMMin(url);
        umMin.setThumb(new UMImage(context, R.mipmap.app_icon));
        // Arguments map positionally: hxId becomes the card title, orderId the path and userId the
        // mini-program user name.
        umMin.setTitle(hxId);
        umMin.setPath(orderId);//设置卡片点击进入该应用页面
        umMin.setUserName(userId);
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(umShareListener).share();
    }

    public static void shareWinXinCircle(Activity context, String path, String shareUrl) {
        UMImage umImage = new UMImage(context, path);
        umImage.setThumb(new UMImage(context, R.mipmap.app_icon));//设置缩略图
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umImage).withText(shareUrl).setCallback(umShareListener).share();
    }


    /**
     * 分享网页
     *
     * @param Type
     * @param activity
     */
    public static void shareUrl(int Type, Activity activity) {
        // The user id is passed through EncodeToken before it is placed in the query string,
        // followed by the app version name.
        String pgxurl="https://app.medshare.example/h5/#/appH5/doctorQR?platform=2&ch=1&isShare=1&userId=" + EncodeToken.encodeToken(
                        (String) SaveUtils.get(activity, "user_Id", "")) + "&version=" + ConfigureUtils.getVersionName();
        UMWeb web = new UMWeb(pgxurl);
        web.setThumb(new UMImage(activity, R.mipmap.app_icon));

        web.setDescription("想要快速与您心仪的专家一对一沟通，快快识别医生名片二维码，轻松沟通咨询，诊前咨询，诊后复诊都靠它，快快试试吧！");//描述
        web.setTitle("医事顺百事顺，" + (String) SaveUtils.get(activity, "real_Name", "") + "医生专属名片");//标题
        // 0 shares to WeChat chat, 1 to Moments and 2 to QQ; any other value builds the page but
        // shares nothing.
        switch (Type) {
            case 0:
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case 1:
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                break;
            case 2:
                // On API 23 and above, permissions are requested with request code 123, and the QQ
                // share starts immediately without waiting for the grant result, because
                // requestPermissions is asynchronous.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                break;
        }
    }

    //分享回调
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Every successful share that uses this listener shows the same toast, whatever the
            // platform.
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // An error callback with a null throwable shows nothing; onStart and onCancel are left
            // empty.
            if (t != null) {
                ToastUtils.show("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
