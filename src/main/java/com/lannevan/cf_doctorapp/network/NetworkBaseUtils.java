/*
 * Supplies the shared request plumbing that the request helpers extend. getReqParams and getMap
 * attach the stored token and ch to every request; getUrl joins the server host with a path
 * resource; prossThrow turns transport errors into HttpBack failures. It also posts the SMS and
 * registration requests itself. register saves a returned token so that later requests built here
 * pick it up.
 */
package com.lannevan.cf_doctorapp.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.base.bean.BaseBeans;
import com.lannevan.cf_doctorapp.login.bean.LoginResultBean;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.JsonFormatUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求基础类
 */

public class NetworkBaseUtils {
    /**
     * Used for path resources in getUrl and for reading the stored token. It must be set, through
     * setApplication or the copy made by NetworkUtils, before getUrl, getMap or register runs.
     */
    protected Mapplication application;


    public void setApplication(Mapplication application) {
        this.application = application;
    }

    /**
     * Matches case-insensitively, so "Read timeout" and "java.net.UnknownHostException: host" both
     * map to the same network hint. Any other text is returned unchanged. message must not be
     * null.
     */
    protected String getMsg(String message) {
        if (message.toLowerCase().indexOf("timeout") != -1) {
            return "网络不佳，请检查网络";
        } else if (message.toLowerCase().indexOf("UnknownHostException".toLowerCase()) != -1) {
            return "网络不佳，请检查网络";
        }
        return message;
    }

    /**
     * An HttpException reports its status code; for example, a 500 gives onFailure("500", ...).
     * Any other throwable reports "-1". Both use the same fixed text, and a non-HTTP throwable
     * with a null message calls no HttpBack method at all.
     */
    protected void prossThrow(Throwable ex, HttpBack httpBack) {
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            int responseCode = httpEx.getCode();
            String responseMsg = httpEx.getMessage();
            String errorResult = httpEx.getResult();
            String msgInfo = "网络断开，请检查您的网络";
            httpBack.onFailure(responseCode + "", msgInfo);
        } else if (ex.getMessage() != null) {
            httpBack.onFailure(-1 + "", "网络断开，请检查您的网络");
        }
    }

    protected RequestParams getReqParams(String url) {

        RequestParams params = new RequestParams(url);
        params.addHeader("version", ConfigureUtils.getVersionName());
        params.addHeader("ch", "1");
        params.addHeader("platform", ConfigureUtils.getPlatform());
        // The header token is read through Mapplication.getInstance(), while the body token below
        // uses the application field. Both read the "paient_token" key and fall back to "" when it
        // is absent.
        params.addHeader("token", (String) SaveUtils.get(Mapplication.getInstance(), "paient_token", ""));
        params.addBodyParameter("token", (String) SaveUtils.get(application, "paient_token", ""));
        params.addBodyParameter("ch", "1");
        return params;
    }

    /**
     * Returns a new mutable map seeded with token and ch. Callers add their own fields and encrypt
     * the map, so the token also travels inside str.
     */
    public Map getMap() {
        Map map = new HashMap();
        map.put("token", (String) SaveUtils.get(application, "paient_token", ""));
        map.put("ch", "1");
        return map;
    }

    /**
     * Joins the host (the "app.server" setting, or the fixed host when it is not set) with the path
     * string resource, so the resource must start with its own "/".
     */
    public String getUrl(int id) {
        // application must not be null here, since getString is called on it.
        return System.getProperty("app.server", "https://api.doctorapp.example").concat(application.getString(id));
    }


    public void sendsms(String ph, String smsType, String code, String codeToken,
                        final HttpBack<Object> httpBack) {
        // Uses a fixed path and a plain RequestParams without getReqParams, so no token or version
        // headers are sent, and the map has no token either.
        RequestParams userCentreBanner = new RequestParams(System.getProperty("app.server", "https://api.doctorapp.example") + "/api/app/sms/sendwithcode");
        Map map = new HashMap();
        map.put("ch", "1");
        map.put("ph", ph);
        map.put("smsType", smsType);
        map.put("code", code);
        map.put("codeToken", codeToken);

        try {
            // If encryption fails, the trace is printed and the request still goes out, but
            // without str.
            userCentreBanner.addBodyParameter("str", AESUtilus.getInstance().encryp(JSON.toJSONString(map)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, Object.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * dtype must not be null. Pass "" for a plain registration; any other value adds the four
     * third-party fields to the map.
     */
    public void register(String mobile, String sms, String password, String nikename,
                         String unionid, String dtype, String imgurl,
                         final HttpBack<LoginResultBean> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.doctorregister));
        Map map = getMap();
        map.put("mobile", mobile);
        map.put("sms", sms);
        map.put("password", password);
        // 第三方注册时附带三方账号信息
        if (!dtype.equals("")) {
            map.put("nikename", nikename);
            map.put("unionid", unionid);
            map.put("dtype", dtype);
            map.put("imgurl", imgurl);
        }
        try {
            userCentreBanner.addBodyParameter("str", AESUtilus.getInstance().encryp(JSON.toJSONString(map)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                // On code 0 the returned token is saved before format calls back, so a request
                // started from the success callback already carries the new token.
                if (baseBeans.getCode() == 0) {
                    SaveUtils.put(application, "paient_token", baseBeans.getToken());
                }
                new JsonFormatUtils().format(baseBeans, httpBack, LoginResultBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
