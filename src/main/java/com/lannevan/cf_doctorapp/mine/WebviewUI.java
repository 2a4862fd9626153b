/*
 * Hosts one WebView page: onCreate reads the extras, applies the common settings and then the
 * initSettings hook, attaches the two clients and loads the url. The bar's back button and the
 * hardware back key follow one rule: go back in the WebView's history while there is any, and only
 * then leave the screen. onDestroy stops loading and destroys the WebView before the activity
 * goes.
 */
package com.lannevan.cf_doctorapp.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;

/**
 * In-app page for the H5 screens (agreements, privacy, about us, "encounter problems", banner
 * links). The callers pass the page in "url" and the bar text in "title"; links inside the page
 * stay in this WebView, and back steps back through the page history before closing.
 */
public class WebviewUI extends BaseActivity {

    /**
     * Protected so that subclasses can reach the WebView; it stays null until onCreate has run,
     * which is why back, onKeyDown and onDestroy check it.
     */
    protected WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_webview);
        webView = findViewById(R.id.web_content);
        progressBar = findViewById(R.id.web_progress);
        RelativeLayout rlback = findViewById(R.id.rlback);
        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        String title = getIntent().getStringExtra("title");
        // A missing "title" extra gives an empty bar title rather than passing null to setTitle.
        setTitle(title == null ? "" : title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The hook runs after the common settings, so a subclass can add to them or override them.
        initSettings(settings);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url ourselves keeps each link inside this
                // WebView instead of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while a page loads and is hidden once progress reaches 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        String url = getIntent().getStringExtra("url");
        // With a null or empty "url" nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Hook for pages that need more than the common settings.
     */
    protected void initSettings(WebSettings settings) {
    }

    @Override
    protected void back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Any other key, or back with no page history left, goes to the normal activity handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped before destroy, and both happen before super.onDestroy while the
            // WebView can still be reached.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
