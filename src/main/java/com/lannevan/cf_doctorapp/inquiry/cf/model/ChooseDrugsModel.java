/*
 * Fetches one page of drugs matching a name. The name and page go into a JSON body with a fixed
 * size of 20, and the caller's header map is sent alongside. The raw response string, or a fixed
 * error message, comes back through the GetDataCallBack on the main thread.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.ChooseDrugsContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseDrugsModel implements ChooseDrugsContract.IChooseDrugsModel {
    @Override
    public void getDrugsList(Context context, Map<String, String> headerMap, String name, String page, final GetDataCallBack callBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("content",name);
            jsonObject.put("page",page);
            // size is an int, so it is the one numeric field while page stays a string. For
            // example, name "a" and page "2" give a body holding content "a", page "2" and size
            // 20.
            jsonObject.put("size",20);
            Logger.e("json="+jsonObject);
            RequestBody requestBody=RequestBody.create(JSON,jsonObject.toString());
            // headerMap is handed to getImOpenMedicineList unchanged; which headers it must hold
            // is up to the caller.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getImOpenMedicineList(headerMap,requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
