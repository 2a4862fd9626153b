/*
 * Shows a share sheet whose rows each send the same stored content to one social platform through
 * the Umeng share SDK. setShare stores the content type, link, title, text, thumbnail and result
 * listener. A row tap reads those fields, calls the static share with that row's platform, then
 * dismisses the popup. setShare has to run before any row is tapped, or the null type matches no
 * branch in share and nothing is sent.
 */
package com.lannevan.cf_doctorapp.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.cf_doctorapp.R;

public class SharePopUtils extends CommentPopUtils {

    Context context;//上下文
    String url;//跳转的url
    String title;//标题
    String img;//图片
    String cotent;//内容
    String type;//数据类型   1、2.网页   3.视频
    public SharePopUtils(View popLayout, Context context, int parent) {
        super(popLayout, context, parent);
    }

    /**
     *设置分享所需参数
     */
    public void setShare(Context context,String type,String url,String title,String cotent,String img,final UMShareListener umShareListener){

        this.context=context;
        this.url=url;
        this.title=title;
        this.img=img;
        this.cotent=cotent;
        this.type=type;
        // Every share call from the rows gets this listener, which receives that platform's
        // outcome callbacks.
        this.umShareListener=umShareListener;

    }

    UMShareListener umShareListener;



    @Override
    public void initLayout(View layout, final Context context) {
        final TextView tv_cancel=layout.findViewById(R.id.tv_share_cancle);
        RelativeLayout rl_wx=layout.findViewById(R.id.rl_wx);
        final RelativeLayout rl_pyq=layout.findViewById(R.id.rl_pyq);
        RelativeLayout rl_qq=layout.findViewById(R.id.rl_qq);
        RelativeLayout rl_kj=layout.findViewById(R.id.rl_kj);
        RelativeLayout rl_wb=layout.findViewById(R.id.rl_wb);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        // The context cast to Activity here is the one given to initLayout, not the field set by
        // setShare, so the popup must be built with an Activity context or each tap throws
        // ClassCastException.
        rl_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context,type,url,title,cotent,img, SHARE_MEDIA.WEIXIN_CIRCLE,umShareListener);
                // The popup closes right after share returns, without waiting for the listener's
                // result.
                dismiss();
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context,type,url,title,cotent,img, SHARE_MEDIA.WEIXIN,umShareListener);
                dismiss();
            }
        });
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context,type,url,title,cotent,img, SHARE_MEDIA.QQ,umShareListener);
                dismiss();
            }
        });
        rl_kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context,type,url,title,cotent,img, SHARE_MEDIA.QZONE,umShareListener);
                dismiss();
            }
        });
        rl_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context,type,url,title,cotent,img, SHARE_MEDIA.SINA,umShareListener);
                dismiss();
            }
        });


    }

    /**
     * Builds web or video media from the type code and hands it to ShareAction for the given
     * platform. An empty or null img falls back to the app icon as the thumbnail.
     */
    public  static void share(final Activity context, String type, final String url, String title, String cotent, String img, SHARE_MEDIA shareMedia, UMShareListener umShareListener){
        // Built up front but used only when img is non-empty. The empty-string concatenation turns
        // a null img into text rather than passing null, though a null img takes the app-icon
        // branch anyway.
        UMImage thumb=new UMImage(context,""+img);//分享的图片

        // Types 1 and 2 go through identical steps as a web link. Any value other than 1, 2 or 3,
        // including null, shares nothing and never reaches the listener.
        if ("1".equals(type)){
            final UMWeb web =new UMWeb(url);
            if (TextUtils.isEmpty(img)){
                web.setThumb(new UMImage(context, R.mipmap.app_icon));
            }else {
                web.setThumb(thumb);
            }
            web.setDescription(cotent);
            web.setTitle(title);
            new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(umShareListener).share();
        }else if ("2".equals(type)){
           UMWeb web =new UMWeb(url);
            if (TextUtils.isEmpty(img)){
                web.setThumb(new UMImage(context, R.mipmap.app_icon));
            }else {
                web.setThumb(thumb);
            }
            web.setDescription(cotent);
            web.setTitle(title);
            new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(umShareListener).share();
        }else if ("3".equals(type)){
            // For type 3 the url is sent as a video address rather than a web page.
            UMVideo video = new UMVideo(url);
            video.setTitle(title);
            if (TextUtils.isEmpty(img)){
                video.setThumb(new UMImage(context, R.mipmap.app_icon));
            }else {
                video.setThumb(thumb);
            }
            video.setDescription(cotent);
            new ShareAction(context).withMedia(video).setPlatform(shareMedia).setCallback(umShareListener).share();
        }



    }
}
