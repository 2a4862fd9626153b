/*
 * Shows a hospital news detail page in a WebView and lets the user share it. initData reads id and
 * title from the launching intent. It builds a page address carrying the id, an encoded token and
 * the app version, turns on JavaScript and DOM storage, and loads the page. A second address,
 * which carries no token, goes to SharePopUtils for sharing. MyWebViewClient catches one comment
 * address for this id and opens the native comment screen instead. onActivityResult forwards
 * results to the share SDK.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.home.CommentActivity;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.pop.SharePopUtils;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.EncodeToken;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

/**
 * 医院动态
 *
 */

public class NewsWebActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView {
    /**
     * Has no binding annotation, so initData looks it up itself.
     */
    WebView web;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private String id;

    private String url;

    private String title;

    private SharePopUtils sharePopUtils;

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);

        // Looked up after ButterKnife.bind; the act_web layout must contain R.id.web.
        web = (WebView) findViewById(R.id.web);
        tvTitle.setText("医院动态");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share);
        // If the caller leaves out these extras they are null, and string concatenation then puts
        // the text "null" into both addresses.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        MyWebViewClient myWebViewClient = new MyWebViewClient();

        // The token is read from the paient_token key with an empty default and passed through
        // EncodeToken before it is appended.
        url = "https://app.hospital-host.example/h5/#/appH5/expertlecturehalldetails?platform=2&ch=1&isShare=2&equipment=3&id=" + id + "&token=" + EncodeToken.encodeToken(SaveUtils.get(this, "paient_token", "")) + "&ch=1&login=1&version=" + ConfigureUtils.getVersionName();

        WebSettings webSettings = web.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        web.setWebViewClient(myWebViewClient);
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl(url);

        String shareUrl = "https://app.hospital-host.example/h5/#/appH5/expertlecturehalldetails?platform=2&ch=1&isShare=2&equipment=3&type=2&id=" + id + "&version=" + ConfigureUtils.getVersionName();
        // The popup is anchored to tvTitle. setShare receives the share address, the title extra
        // and umShareListener.
        sharePopUtils = new SharePopUtils(tvTitle, this, R.layout.pop_share);
        sharePopUtils.setShare(this, "1", shareUrl, title, "医院动态", "", umShareListener);
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Returns true on both branches, so the WebView never navigates by itself. The exact
         * comment address built from this id and type 5 opens the native screen while the page
         * stays put, and any other address is loaded explicitly into the same view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 评论链接跳转到原生评论页，其余链接在当前 WebView 中打开
            if (!TextUtils.isEmpty(url) && url.equals("https://app.hospital-host.example/api/app/art/tocomment?id=" + id + "&type=5")) {
                Intent intent = new Intent(NewsWebActivity.this, CommentActivity.class);
                // Picture attachments are turned off, the type "5" matches the intercepted
                // address, and the order fields are left empty.
                intent.putExtra("with_pic", false);
                intent.putExtra("id", id);
                intent.putExtra("type", "5");
                intent.putExtra("ordertype", "");
                intent.putExtra("ordercode", "");
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

    }


    @Override
    public void showErrorMess(String errorMess) {

    }

    @Override
    public int setViewid() {
        return R.layout.act_web;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        return NewsWebActivity.this;
    }

    @OnClick({R.id.back, R.id.iv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_right:
                // Relies on sharePopUtils having been created in initData.
                sharePopUtils.showAtLocation();
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Every callback only logs, except onCancel, which does nothing; share outcomes do not change
     * the screen.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK receive the results of the screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
