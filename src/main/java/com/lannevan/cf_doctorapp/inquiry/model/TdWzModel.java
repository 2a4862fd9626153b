/*
 * Collects the stored token, a fixed "ch" of "1" and the caller's status, page and flag into a
 * map, serialises it with fastjson and encrypts it with AESUtilus. The encrypted text is the one
 * argument of getWzList. The reply string goes unparsed to onComplete2 on the main thread, and any
 * failure becomes one fixed message.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.inquiry.view.TdWzContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Team consultation list. The parameters travel encrypted as the single "str" field, and
 * TdWzPresenter decrypts the reply with JsonUtil.getJsonSourceListAES.
 */
public class TdWzModel implements TdWzContract.ITdWzModel {

    @Override
    public void getWzList(Context context, String status, String page, String flag, final GetDataCallBack onResultListData) {
        try {
            // A HashMap keeps no key order, so the JSON text may list its keys in any order before
            // encryption.
            Map<String, String> param = new HashMap<>();
            param.put("token", (String) SaveUtils.get(context, "paient_token", ""));
            param.put("ch", "1");
            param.put("status", status);
            param.put("page", page);
            param.put("flag", flag);
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getWzList(AESUtilus.getInstance().encryp(JSON.toJSONString(param)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure, from the network or the server, reaches the caller as
                            // this one fixed message.
                            onResultListData.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // The reply is passed on still encrypted; decryption happens in the
                            // presenter.
                            onResultListData.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            // An error while building or encrypting the parameters is only printed, and the
            // listener then hears nothing.
            e.printStackTrace();
        }
    }
}
