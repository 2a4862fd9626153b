/*
 * Presenter that loads the doctor's collection list one page at a time. getMyCollectionList posts
 * a JSON body with type, offset and pagesize, runs the call on an IO thread and handles the reply
 * on the main thread. A reply for offset 1 replaces the view's list, and a reply for any other
 * offset is appended to it. Network errors go both to a toast and to setGetFailure. No progress
 * dialog is shown for these requests.
 */
package com.lannevan.cf_doctorapp.mine.p.collection;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectionListP extends PresenterBase {
        private Face face;
        public MyCollectionListP(Face face, Activity activity){
                this.face=face;
                setActivity(activity);
        }
        /**
         * offset is final because the anonymous subscriber below reads it to choose between
         * replacing and appending. keshiid and pagesize are only used while building the body.
         */
        public void getMyCollectionList(final Context context, final int keshiid, final int offset, final int pagesize){
            try {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                JSONObject json=new JSONObject();
                // keshiid is sent under the JSON key type, not under a key of its own name.
                json.put("type",keshiid );
                json.put("offset",offset );
                json.put("pagesize", pagesize);
                Logger.e("RequestBody===="+json.toString());
                RequestBody body = RequestBody.create(mediaType, json.toString());
                // subscribeOn runs the request on an IO thread, and observeOn brings callbacks
                // back to the main thread, where face is called.
                RetrofitUtils.getInstance().create(HttpService.class).getCollectionList(body)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Subscriber<String>() {
                           @Override
                           public void onCompleted() {
                           }

                           @Override
                           public void onError(Throwable e) {
                                       // A transport error shows the fixed network message as a
                                       // toast and also passes the same text to setGetFailure.
                                       makeText("网络不佳，请检查网络");
                                       face.setGetFailure("网络不佳，请检查网络");
                                   }

                                   @Override
                                   public void onNext(String root) {
                                   try {
                                       Logger.e("response===="+root);
                                       // Parses the reply into CollectionInfoBean items using the
                                       // context. Any exception here is caught and ignored, so
                                       // neither list callback nor setGetFailure fires.
                                       ArrayList<CollectionInfoBean> resultList=JsonUtil.getJsonSourceListWithHead(root, CollectionInfoBean.class,context);
                                       //第一页直接替换列表，其余页追加到列表后面
                                           if(offset == 1){
                                               // offset 1 calls setListSuccess to replace the list.
                                               // offset 2 or any other value calls addListSuccess
                                               // to append.
                                               face.setListSuccess(resultList);
                                            } else {
                                               face.addListSuccess(resultList);
                                              }
                                                } catch (Exception e){
                                                       }
                                                } });
            }   catch (Exception e) {
                        }
                        }

//定义常用数据操作的回调接口
        public interface Face {
                 /**
                  * Callbacks run on the main thread: setListSuccess for offset 1, addListSuccess
                  * for every other offset, and setGetFailure for network errors.
                  */
                 void setListSuccess(List<CollectionInfoBean> list);
                 void addListSuccess(List<CollectionInfoBean> list);
                void setGetFailure(String msg);
        }
}
