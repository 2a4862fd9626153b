/*
 * Shows an assistant registration or certification web page in a WebView and lets that page
 * request one image upload. initData binds the views, makes the back button step back through web
 * history before finishing, creates the upload presenter and configures the WebView. The page's
 * script can reach the activity through an object registered under the name "android". pickImage
 * stores a type, checks permissions and opens the Matisse picker with request code 12.
 * onActivityResult turns the pick into a file for the upload presenter, and its success callback
 * hands the URL, token and stored type back to the page through reLoad. The type field is the only
 * state carried from the pick request to that page callback.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.MyJavascriptInterface;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.DoctorUploadImagePicP;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupInquiryPresenter;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorSignUpActivity extends BaseActivity implements DoctorUploadImagePicP.Face {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_head_line)
    View vHeadLine;
    @BindView(R.id.rl_head_back)
    RelativeLayout rlHeadBack;
    @BindView(R.id.web_hs)
    WebView webHs;
    /**
     * Set by pickImage and read back in reLoad, so the page gets the type it asked with; a second
     * pick before the first upload finishes overwrites it.
     */
    int type;
    /**
     * Defaults to true, matching the default used when the intent carries no isRegister extra.
     */
    boolean isHelperRegister = true;
    /**
     * Matches the literal 12 passed to forResult, which is how onActivityResult recognises the
     * picker result. The permission request also uses 12, but in a separate callback.
     */
    private static final int PHOTO_REQUEST_CUT = 12;
    @BindView(R.id.web_progressbar)
    ProgressBar mProgressBar;
    /**
     * Kept as a field because isOwnPage compares link hosts against it.
     */
    private String loadUrl;

    DoctorUploadImagePicP uploadImagePicP;

    @Override
    protected BasePresenter createPresenter() {
        return new GroupInquiryPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_helper_signup;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        webHs = (WebView) findViewById(R.id.web_hs);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the page's history and leaves the screen only when there is
                // nothing to go back to.
                if (webHs.canGoBack()) {
                    webHs.goBack();
                } else {
                    finish();
                }
            }
        });
        uploadImagePicP = new DoctorUploadImagePicP(this, this);
        initWebView();
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initWebView() {
        WebSettings webSettings = webHs.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);//自适应
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);


        webSettings.setUseWideViewPort(true);//自适应
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //JavaScript调用Android方法
        webHs.addJavascriptInterface(new MyJavascriptInterface(this), "android");
        webHs.setWebChromeClient(new MyWebChromeClient());

        // A missing extra counts as registration; only an explicit false selects certification.
        isHelperRegister = getIntent().getBooleanExtra("isRegister", true);
        if (isHelperRegister) {
            tvTitle.setText("医助注册");
            // The two URLs differ only in the added type=0 parameter for certification; both embed
            // the saved token and the app version.
            loadUrl = "https://app.hospital.example/h5/#/appH5/assistionRegister?&equipment=3&isShare=2&platform=2&ch=1&token=" + (String) SaveUtils.get(this, "paient_token", "") + "&openId=app&version=" + ConfigureUtils.getVersionName()+"&X-client-type-header=doctor_app&X-ch-header=android";
        } else {//认证
            tvTitle.setText("医助认证");
            loadUrl = "https://app.hospital.example/h5/#/appH5/assistionRegister?&equipment=3&isShare=2&platform=2&ch=1&token=" + (String) SaveUtils.get(this, "paient_token", "") + "&openId=app&type=0&version=" + ConfigureUtils.getVersionName()+"&X-client-type-header=doctor_app&X-ch-header=android";
        }
        // 日志中不输出令牌
        Logger.e("url=" + loadUrl.substring(0, loadUrl.indexOf("token=")));
        webHs.loadUrl(loadUrl);
        webHs.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only https links on the same host as loadUrl stay in this WebView. Anything else
                // is handed to another app; if none can open it, the exception is swallowed and
                // the tap does nothing.
                if (isOwnPage(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                // Returning true means the WebView never follows a link on its own; this method
                // decides every navigation.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时拒绝加载
                handler.cancel();
            }
        });
    }

    private boolean isOwnPage(String url) {
        if (url == null || loadUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String homeHost = Uri.parse(loadUrl).getHost();
        return "https".equalsIgnoreCase(target.getScheme())
                && homeHost != null
                && homeHost.equalsIgnoreCase(target.getHost());
    }

    //在网页加载时显示进度条
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Progress 100 hides the bar; any lower value shows it if hidden and updates its
            // value.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (mProgressBar.getVisibility() == View.GONE)  //开始加载网页时显示进度条
                {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Defers to the default alert handling without changes.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

    }


    //WebView图片上传，允许选择
    public void pickImage(int type) {
        // Stored before the permission check so it survives the permission round trip and is still
        // set when the upload result returns.
        this.type = type;
        // Needs both phone-state and storage permissions; without them it asks for permission
        // instead of opening the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            // Allows exactly one JPEG or PNG with camera capture off, and returns through request
            // code 12.
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                    .restrictOrientation(-1)
                    .gridExpectedSize(250)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .theme(R.style.Matisse_Dracula)
                    .forResult(12);
        } else {
            // This request also asks for location, but only the phone state and storage results
            // are checked when the result comes back.
            ActivityCompat.requestPermissions(this
                    , new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 12:
                // Phone state and storage (the first two entries) must both be granted; a
                // cancelled request with an empty grantResults array counts as denied.
                if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats pickImage's picker setup so a pick made after granting permission
                    // reaches onActivityResult the same way.
                    Matisse.from(this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .countable(true)
                            .maxSelectable(1)
                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                            .restrictOrientation(-1)
                            .gridExpectedSize(250)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .theme(R.style.Matisse_Dracula)
                            .forResult(12);
                } else {
                    // Shown on denial; the pick is dropped and the stored type stays unused.
                    ToastUtils.show("请您在手机设置中授予本应用访问手机权限");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void refreshTokenSuccess(LoginEntityBean obj) {
        //保存用户令牌
        SaveUtils.SaveUserToken(obj);
        IntentTools.startHomePage(DoctorSignUpActivity.this);
        finish();
    }

    /**
     * Not an interface override, so it is public for outside callers; it leaves the screen after
     * showing the pending-review message.
     */
    public void registerSuccess() {
        ToastUtils.show("注册成功，待运营人员完成审核");
        IntentTools.startHomePage(DoctorSignUpActivity.this);
        finish();

    }

    @Override
    public void exitFail() {
        ToastUtils.show("网络不佳，请检查网络");
    }

    @Override
    public void exitSuccess() {
        ToastUtils.show("注册成功，请重新登录");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a result with RESULT_OK is used; a cancelled pick leaves the page waiting with
            // no callback.
            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    try {
                        List<Uri> uris = Matisse.obtainResult(data);
                        List<File> files = new ArrayList<>();
                        for (Uri uri : uris) {
                            // URIs with an empty path are skipped; if all are skipped, upLoad is
                            // still called with an empty list.
                            if (uri.getPath().equals("")) continue;
                            // If conversion or file creation throws, the catch below swallows it
                            // and nothing is uploaded.
                            String picPath = CommonUtils.getImagePathFromUri(this, uri);
                            files.add(new File(picPath));
                        }
                        uploadImagePicP.upLoad(this, "7", files);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    /**
     * Builds a JSON object with url, token and type, where type becomes a string. For example,
     * type 2 and "a.png" give getImgURLMethod({"url":"a.png","token":"…","type":"2"}), with key
     * order not fixed.
     */
    public void reLoad(String imgUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("url", imgUrl);
        map.put("token", (String) SaveUtils.get(DoctorSignUpActivity.this, "paient_token", ""));
        map.put("type", type + "");
        String message = JSON.toJSONString(map);
        // 日志中不输出令牌
        Logger.e("message url=" + imgUrl + ", type=" + type);
        // A javascript: URL runs the call in the page already loaded; the JSON goes in as an
        // object literal argument.
        webHs.loadUrl("JavaScript:getImgURLMethod(" + message + ")");
    }

    @Override
    public void setUpLoadSuccess(String msg, List<UploadFileBean> bean) {
        // 将上传后的图片地址传给网页
        try {
            // Only the first uploaded file's URL is sent back; a null or empty list sends nothing.
            if (bean != null && bean.size() > 0) {
                reLoad(bean.get(0).getUrl());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void setUpLoadFailure(String msg) {
    }

    @Override
    public void destroyResouce() {
    }
}
