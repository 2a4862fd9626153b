package com.lannevan.cf_doctorapp.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.SplashImgBean;
import com.lannevan.cf_doctorapp.guide.GuideActivity;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.p.SplashImgP;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;

/**
 * Start screen (launcher): shows the start-up advert when the server has one and after a short pause routes:
 * first launch to the guide, a saved login through the doctor profile on as after a log-in, anyone else to the
 * log-in screen of the last log-in type.
 */
public class SplashActivity extends BaseActivity implements SplashImgP.Face {
    /** "type" of the start-up advert at /api/app/getImgRewrite */
    private static final String SPLASH_IMG_TYPE = "1";
    /**
     * Milliseconds. Routing does not wait for the advert request, so an advert that arrives later
     * than this is not shown.
     */
    private static final long SPLASH_DELAY = 1000;

    private ImageView ivSplash;
    private SplashImgP splashImgP;
    /**
     * Main looper, so route runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable route = new Runnable() {
        @Override
        public void run() {
            route();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        ivSplash = findViewById(R.id.iv_splash);
        splashImgP = new SplashImgP(this, this);
        splashImgP.dataCollection();
        splashImgP.getsplashimg(this, SPLASH_IMG_TYPE);
        handler.postDelayed(route, SPLASH_DELAY);
    }

    private void route() {
        if (SaveUtils.getIsFirstLogin()) {
            // Cleared before leaving, so the guide shows on the first launch only.
            SaveUtils.saveIsFirstLogin(false);
            nextActivityThenKill(GuideActivity.class);
        } else if (SaveUtils.isLogin(this)) {
            // answers with setBaseInfo, or setLogin when the server refuses the saved login
            splashImgP.getUserInfoStart(this);
        } else {
            setLogin();
        }
    }

    @Override
    public void setResult(SplashImgBean data) {
        // An empty image URL leaves whatever act_splash shows.
        if (!TextUtils.isEmpty(data.getImgurl())) {
            Glide.with(this).load(data.getImgurl()).into(ivSplash);
        }
    }

    /**
     * The same steps as after a log-in (LoginActivity / LoginForCode).
     */
    @Override
    public void setBaseInfo(BeanUserInfo bean) {
        SaveUtils.SaveUserInfo(bean);
        TencentVideoTools.LoginTenVideo(this, bean);
        LoginUtils.chatHxLogin(bean.getHxId());
        LoginUtils.pushLogin(bean.getHxId());
        // "0", "1" or "2" (pending, certified, failed) may enter the app; anything else chooses a role first
        if (mayEnter(bean.getAuthStatus()) || mayEnter(bean.getAssistantStatus())) {
            IntentTools.startHomePage(this);
        } else {
            IntentTools.startAuthChooseRole(this);
        }
        finish();
    }

    /**
     * A null or unknown status returns false.
     */
    private static boolean mayEnter(String status) {
        return "0".equals(status) || "1".equals(status) || "2".equals(status);
    }

    @Override
    public void setLogin() {
        // Any other saved login type, including none, goes to the code login.
        if ("username_passwd".equals(SaveUtils.getLoginTypeStr())) {
            IntentTools.startLoginPage(this);
        } else {
            IntentTools.startLoginByCode(this);
        }
        finish();
    }

    @Override
    protected void back() {
    }

    @Override
    protected void onDestroy() {
        // Drops a pending route, so a splash closed within the delay does not route afterwards.
        handler.removeCallbacks(route);
        super.onDestroy();
    }
}
