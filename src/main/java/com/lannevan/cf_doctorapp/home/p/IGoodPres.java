/*
 * Sends a like or unlike for the item set through setRelateid and setType, then tells an IGoodView
 * which one took effect. detailGoods puts the stored fields and the likeType flag in a JSON body,
 * posts it on an IO thread through the shared Retrofit service and handles the reply on the main
 * thread. Both setters must run before detailGoods, because the fields are read at request time.
 */
package com.lannevan.cf_doctorapp.home.p;

import android.content.Context;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IGoodPres {

    private IGoodView iGoodView;
    private String token;
    private String relateid;
    private String type;

    public IGoodPres(IGoodView iGoodView) {
        this.iGoodView = iGoodView;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    /**
     * bl is sent as likeType. A value of 1 leads to goodSuccess and any other value to
     * removeSuccess, both given the stored type, so bl 0 with type V calls removeSuccess(V).
     */
    public void detailGoods(Context context, int bl) {
        try {
            JSONObject object = new JSONObject();
            object.put("relateid", relateid);
            object.put("type", type);
            object.put("likeType", bl);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailGoods(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors show only the network message and fire no success callback,
                            // so the view keeps its previous like state.
                            iGoodView.showErr("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                if (JsonUtil.isCodeSuccessWithHead(s, context)) {
                                    if (bl == 1){
                                        iGoodView.goodSuccess(type);
                                    }else {
                                        iGoodView.removeSuccess(type);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

}
