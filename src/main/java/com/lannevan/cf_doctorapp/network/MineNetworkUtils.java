/*
 * Posts a set of account requests. Each public method builds RequestParams through
 * getReqParams(getUrl(resource)), so every call carries the stored token and ch, then adds its own
 * fields and posts asynchronously with xUtils. Fields go either as plain body parameters or, for
 * the password, bank-edit and cash-out calls, inside one AES-encrypted JSON string named "str"
 * built from getMap(). Every reply is parsed with fastjson into BaseBeans and handed to
 * JsonFormatUtils.format with the expected bean class, which drives the HttpBack. Transport errors
 * go to prossThrow.
 */
package com.lannevan.cf_doctorapp.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.bean.BaseBeans;
import com.lannevan.cf_doctorapp.mine.bean.BankCardBean;
import com.lannevan.cf_doctorapp.mine.bean.BindInfoBean;
import com.lannevan.cf_doctorapp.mine.bean.MyInfoBean;
import com.lannevan.cf_doctorapp.mine.bean.MyInvitationBean;
import com.lannevan.cf_doctorapp.mine.bean.financial.MyFcRecordsBean;
import com.lannevan.cf_doctorapp.mine.bean.financial.OrderListBean;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.JsonFormatUtils;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心网络请求工具类
 */

public class MineNetworkUtils extends NetworkBaseUtils {
    // 我的邀请列表
    public void myinvitationlist(int page, int size, HttpBack<MyInvitationBean> httpBack) {
        // Page and size are sent as decimal strings; for example, page 2 and size 20 become "2"
        // and "20". No range check is made here.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.doctor_myinvitationlist));
        userCentreBanner.addBodyParameter("page", "" + page);
        userCentreBanner.addBodyParameter("size", "" + size);
        // post returns at once, and the result reaches httpBack later from the xUtils callback, so
        // a caller has no data when this method returns.
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Parses only the envelope. Turning its data into MyInvitationBean items and
                // choosing which HttpBack method to call is left to JsonFormatUtils.format.
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, MyInvitationBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is not consulted; every error is handled alike by prossThrow.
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
     * The account summary (MyInfoBean) for the current token.
     */
    public void getinfo(HttpBack<MyInfoBean> httpBack) {
        // Sends only the common token and ch fields; no other parameter selects the account.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.doctor_getinfo));
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, MyInfoBean.class);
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

    public void getuserfinance(int page, int size, HttpBack<MyFcRecordsBean> httpBack) {
        // Uses the same paging as myinvitationlist, with page and size sent as strings. The reply
        // data is mapped to MyFcRecordsBean.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.doctor_getuserfinance));
        userCentreBanner.addBodyParameter("page", "" + page);
        userCentreBanner.addBodyParameter("size", "" + size);
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, MyFcRecordsBean.class);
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

    public void getorderlist(int type, int page, int size, HttpBack<OrderListBean> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.doctor_getorderlist));
        userCentreBanner.addBodyParameter("page", "" + page);
        userCentreBanner.addBodyParameter("size", "" + size);
        // type is sent as a string next to page and size. For example, type 1, page 1 and size 10
        // posts type=1, page=1 and size=10 besides token and ch, and none of the three is checked.
        userCentreBanner.addBodyParameter("type", "" + type);
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, OrderListBean.class);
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
     * sms, password and renewpwd are not sent as separate fields but inside the encrypted str,
     * together with token and ch from getMap. fastjson's default toJSONString leaves out map
     * entries whose value is null.
     */
    public void getedittxpass(String sms, String password, String renewpwd, HttpBack<Object> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.edittxpass));
        // getMap returns a fresh HashMap on each call, so fields added here do not carry into
        // other requests.
        Map map = getMap();
        map.put("sms", sms);
        map.put("password", password);
        map.put("renewpwd", renewpwd);
        try {
            // Serializes the map to JSON text and encrypts it. The request then carries the
            // ciphertext under str, alongside the plain token and ch added by getReqParams.
            userCentreBanner.addBodyParameter("str", AESUtilus.getInstance().encryp(JSON.toJSONString(map)));
        } catch (Exception e) {
            // If encryption throws, the stack trace is printed and the request is still posted,
            // only without str. The caller then learns of the problem only through the normal
            // reply handling.
            e.printStackTrace();
        }
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                // With Object as the target class, the reply data is not bound to any specific
                // bean type.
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

    public void getbundinfo(HttpBack<BindInfoBean> httpBack) {
        // No fields beyond the common ones are sent; the reply data maps to BindInfoBean.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.bundinfo));
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, BindInfoBean.class);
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

    public void getunbundling(String dtype, HttpBack<Object> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.unbundling));
        // dtype is sent in the clear as its own body field, unlike the fields of the encrypted
        // password and bank calls.
        userCentreBanner.addBodyParameter("dtype", dtype);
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

    public void getbundling(String dtype, String openid, HttpBack<Object> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.bundling));
        // dtype and openid go as plain body fields next to token and ch; the pair is not
        // encrypted.
        userCentreBanner.addBodyParameter("dtype", dtype);
        userCentreBanner.addBodyParameter("openid", openid);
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

    public void getputbankcard(HttpBack<BankCardBean> httpBack) {
        // Only the common fields are posted; the reply data is mapped to BankCardBean.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.putbankcard));
        x.http().post(userCentreBanner, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseBeans = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseBeans, httpBack, BankCardBean.class);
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

    public void geteditputbank(String bankname, String bankidcard, String bank, String banknum, HttpBack<Object> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.editputbank));
        // All four bank fields travel inside the encrypted str. Before encryption the map holds
        // token, ch, bankname, bankidcard, bank and banknum, in HashMap order.
        Map map = getMap();
        map.put("bankname", bankname);
        map.put("bankidcard", bankidcard);
        map.put("bank", bank);
        map.put("banknum", banknum);
        try {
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

    public void getapplyforcash(String txpass, String price, HttpBack<Object> httpBack) {
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.applyforcash));
        Map map = getMap();
        // price stays a String, so it is sent exactly as the caller formats it (for example
        // "100.00"), with no numeric parsing or check here. txpass rides in the same encrypted
        // map.
        map.put("price", price);
        map.put("txpass", txpass);
        try {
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

    public void getissetbank(HttpBack<Object> httpBack) {
        // Sends no fields of its own. With Object as the target, the caller reads the outcome only
        // from whichever HttpBack method format calls.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.issetbank));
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

    public void getissettxpass(HttpBack<Object> httpBack) {
        // Sends no fields of its own. As with getissetbank, the result is not bound to a bean, and
        // the outcome comes only through format's choice of HttpBack method.
        RequestParams userCentreBanner = getReqParams(getUrl(R.string.issettxpass));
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
}
