/*
 * Sends a collect or uncollect request for the item whose id was stored with setId, then reports
 * the outcome to an ICollectionView. collectionFunction builds a JSON body, posts it through the
 * shared Retrofit service on an IO thread and handles the reply on the main thread. An accepted
 * response leads to collectionSuccess or removeCollectionSuccess, depending on type.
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

//收藏
public class ICollectionPres {

    private ICollectionView iCollectionView;
    /**
     * Read when collectionFunction builds its body, so setId must be called first, and changing it
     * later does not affect a request already sent.
     */
    private String id;

    public ICollectionPres(ICollectionView iCollectionView) {
        this.iCollectionView = iCollectionView;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * type 1 means collect and any other value means remove. codetype is sent as the type field
     * and handed back unchanged, so type 0 with codetype X ends in removeCollectionSuccess(X).
     */
    public void collectionFunction(Context context, String codetype,int type) {
        try {
            JSONObject object = new JSONObject();
            object.put("relateid", id);
            object.put("collectType", type);
            object.put("type",codetype);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailCollect(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport error shows the same network message, and neither
                            // success callback runs.
                            iCollectionView.showErr("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                              if (JsonUtil.isCodeSuccessWithHead(s,context)){
                                 if (type == 1){
                                     iCollectionView.showErr(" 已收藏成功 ");
                                     iCollectionView.collectionSuccess(codetype);
                                 }else {
                                     iCollectionView.showErr("已取消收藏");
                                     iCollectionView.removeCollectionSuccess(codetype);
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
