/*
 * Shows one article as a web page inside a WebView and lets the user delete or share it. onCreate
 * reads the "id" extra, creates both presenters and configures the WebView, then asks NewTitleP
 * for the title. onResume builds the page URL from that id, the stored "paient_token" value and
 * the app version, and loads it. setnewtitle stores the title that the share action reads later,
 * so sharing before that callback sends an empty title. A confirmed delete goes through
 * DelArticleP, and delacticlesuccess closes the screen and posts RefreshArticleEvent on EventBus.
 */
package com.lannevan.cf_doctorapp.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.event.RefreshArticleEvent;
import com.lannevan.cf_doctorapp.p.classroom.DelArticleP;
import com.lannevan.cf_doctorapp.p.classroom.NewTitleP;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.EncodeToken;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.ShareUmTools;
import com.lannevan.cf_doctorapp.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements both presenter callback interfaces. Of the three DelArticleP.Face callbacks, only
 * delacticlesuccess does anything here.
 */
public class ArtDetailAct extends BaseActivity implements DelArticleP.Face, NewTitleP.Face {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.web_progressbar)
    ProgressBar mProgressBar;
    /**
     * Article id taken from the "id" extra. It is used in the page URL, the delete request, the
     * share payload and the comment-link match. If the extra is absent, getStringExtra returns
     * null and string concatenation writes "null" into those URLs.
     */
    private String id;
    private DelArticleP delArticleP;
    private NewTitleP newTitleP;
    /**
     * Starts as "" rather than null, so a share made before setnewtitle arrives puts an empty
     * title into the JSON and the share call.
     */
    private String title = "";
    /**
     * Only errors are acted on: a non-null throwable's message is logged under the tag "throw".
     * Start, result and cancel are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_act_detail);
        // Must run before initView, because webview and mProgressBar are filled in by
        // ArtDetailAct_ViewBinding and are null until then.
        ButterKnife.bind(this);
        setTitle("资讯详情");
        id = getIntent().getStringExtra("id");
        // Both presenters are created before initView because initView immediately calls
        // newTitleP.
        delArticleP = new DelArticleP(this, this);
        newTitleP = new NewTitleP(this, this);
        initView();
    }

    @Override
    protected void back() {
        finish();
    }

    private void initView() {
        MyWebViewClient webViewClient = new MyWebViewClient();
        WebSettings webSettings = webview.getSettings();
        // JavaScript plus DOM and database storage are switched on before any load, since the page
        // route sits after a '#' in the URL and is handled by script in the page.
        webSettings.setJavaScriptEnabled(true);
        //开启DOM 存储API功能
        webSettings.setDomStorageEnabled(true);
        // 开启database存储API功能
        webSettings.setDatabaseEnabled(true);
        // LOAD_DEFAULT serves cached resources while they are still valid and falls back to the
        // network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // The view client keeps navigation inside this WebView and intercepts the comment link.
        // The chrome client drives the progress bar.
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(new MyWebChromeClient());

        // The title is requested once per creation, and the answer arrives asynchronously in
        // setnewtitle.
        newTitleP.getaddarticle(this, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the same URL that is loaded below, but without the token parameter.
        Logger.e("https://app.hospital.example" + "/h5/#/appH5/articleInfo?platform=2&isShare=2&equipment=3" + "&type=2" + "&id=" + id + "&ch=1" + "&login=1" + "&version=" + ConfigureUtils.getVersionName());
        // Loading in onResume rather than onCreate reloads the article every time the screen
        // returns to the foreground, for example after CommentActivity finishes. The token is read
        // with a "" default and passed through EncodeToken before it is appended.
        webview.loadUrl("https://app.hospital.example" + "/h5/#/appH5/articleInfo?platform=2&isShare=2&equipment=3" + "&type=2" + "&id=" + id + "&token=" + EncodeToken.encodeToken((String) SaveUtils.get(ArtDetailAct.this, "paient_token", "")) + "&ch=1" + "&login=1" + "&version=" + ConfigureUtils.getVersionName());
    }

    @Override
    public void setnewtitle(String tilte) {
        Logger.e("title" + tilte);
        this.title = tilte;
    }

    /**
     * Receives clicks from the three views wired up in ArtDetailAct_ViewBinding. The back view
     * finishes at once, skipping the web history that onBackPressed would walk.
     */
    @OnClick({R.id.rlback, R.id.iv_del, R.id.iv_share})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.iv_del:
                // Deletion needs confirmation, and only the positive button sends the request. The
                // screen stays open until delacticlesuccess is called.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定删除文章吗？");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                delArticleP.getdelartlist(id);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.iv_share:
                try {
                    // Builds the share payload as JSON. It is serialized and encoded with
                    // EncodeToken, then appended as the "obj" query parameter of the path given to
                    // ShareUmTools, together with a fixed web page, the stored "user_Img" value
                    // and the title.
                    JSONObject object = new JSONObject();
                    object.put("url", "appH5/expertlecturehalldetails");
                    object.put("title", title);
                    object.put("id", id);
                    object.put("type", 2);
                    object.put("platform", 1);
                    object.put("accessType", 1);
                    object.put("channelType", 3);
                    ShareUmTools.shareOtherLive(ArtDetailAct.this, "https://app.hospital.example" + "/h5/#/appH5/errorpages", (String) SaveUtils.get(ArtDetailAct.this, "user_Img", ""), title, "/pagesLogin/pages/wxwebviewshare/wxwebviewshare" + "?obj=" + EncodeToken.encodeToken(object.toString()));
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * No-op, because this screen only deletes articles.
     */
    @Override
    public void dellivesuccess() {

    }

    @Override
    public void delvideosuccess() {

    }

    /**
     * The back key first steps back through the WebView's own history and leaves the activity only
     * when there is nothing left to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void delacticlesuccess() {
        // finish only schedules destruction, so the event posted next is still delivered, letting
        // subscribers refresh their article data.
        finish();
        EventBus.getDefault().post(new RefreshArticleEvent());
    }

    /**
     * Keeps links inside this WebView, except the article's comment link, which opens the native
     * comment screen instead.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching is by exact string equality. For id 42 the link must be the host followed
            // by "/api/app/art/tocomment?id=42&type=5" exactly, and any reordered or extra
            // parameter falls through to the else branch.
            if (!TextUtils.isEmpty(url) && url.equals("https://app.hospital.example" + "/api/app/art/tocomment" + "?id=" + id + "&type=" + 5)) {
                // Opens CommentActivity without the picture grid, with type "5" and empty order
                // fields.
                Intent intent = new Intent(ArtDetailAct.this, CommentActivity.class);
                intent.putExtra("with_pic", false);
                intent.putExtra("id", id);
                intent.putExtra("type", "5");
                intent.putExtra("ordertype", "");
                intent.putExtra("ordercode", "");
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            // Returning true cancels the WebView's own handling. The explicit loadUrl above
            // restarts the load in this view, so other links never leave the app.
            return true;
        }
    }

    /**
     * Alerts keep the default behaviour. Progress updates show and hide the bar laid over the
     * page.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            return super.onJsAlert(webView, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {//获得网页的加载进度并显示
            // At 100 the bar is hidden. Any lower value shows it again, so a new navigation after
            // a finished load brings the bar back.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share SDK receives results from activities
        // it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
