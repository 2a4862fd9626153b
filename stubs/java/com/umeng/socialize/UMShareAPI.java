// Stand-in for the Umeng share SDK's UMShareAPI (the real one hands over to the WeChat/QQ/Weibo apps).
// getPlatformInfo answers for WeChat with the profile of one WeChat test account held here; other platforms
// have no account and answer onError. onActivityResult has nothing to pass on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** the WeChat test account */
    public static final String TEST_WEIXIN_UNIONID = "wx-union-test-1";
    public static final String TEST_WEIXIN_OPENID = "wx-open-test-1";
    public static final String TEST_WEIXIN_NAME = "微信测试用户";
    public static final String TEST_WEIXIN_ICONURL = "https://images.example/wx-test-1.png";
    public static final String TEST_WEIXIN_GENDER = "男";

    private static UMShareAPI instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            if (platform == SHARE_MEDIA.WEIXIN) {
                Map<String, String> data = new HashMap<>();
                data.put("uid", TEST_WEIXIN_UNIONID);
                data.put("unionid", TEST_WEIXIN_UNIONID);
                data.put("openid", TEST_WEIXIN_OPENID);
                data.put("name", TEST_WEIXIN_NAME);
                data.put("iconurl", TEST_WEIXIN_ICONURL);
                data.put("gender", TEST_WEIXIN_GENDER);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            } else {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new IllegalStateException("no " + platform + " account"));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
