/*
 * Builds paged JSON requests for three home-screen list endpoints, sends each through Retrofit
 * with RxJava, and hands the parsed ReComBaseDataBean list to the IFragmentOneChildView given at
 * construction. All three methods resolve hospitalId the same way: when the argument is empty they
 * fall back to the saved hospital_Id value. All three also ask for ten items per page. The HTTP
 * call runs on the io scheduler and the callbacks run on the Android main thread, so the view is
 * always updated on the UI thread. Items from the consult and speech endpoints get a type code
 * before delivery, while the recommend list keeps the type it was parsed with.
 */
package com.lannevan.cf_doctorapp.p;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.beans.ReComBaseDataBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentOneChildPrenenter {
    /**
     * Receives every result and error message; all three request methods share it.
     */
    private IFragmentOneChildView iFragmentOneChildView;

    public FragmentOneChildPrenenter(IFragmentOneChildView iFragmentOneChildView) {
        this.iFragmentOneChildView = iFragmentOneChildView;
    }
    /**
     * Requests one page from HomeRecommend. With an empty hospitalId and page 2, the body is
     * {"hospitalId":<saved id>,"page":2,"size":"10"}, where page is a number and size is the
     * string "10". page is final so the callback can hand it back with the list.
     */
    public void getRecommand(final Context context,String hospitalId,final int page){
        try {
            JSONObject jsonObject=new JSONObject();
            // If the argument is empty, the id comes from SaveUtils under the key hospital_Id,
            // with "" passed as the default.
            if (StringUtil.isEmpty(hospitalId)){
                jsonObject.put("hospitalId",SaveUtils.get(context,"hospital_Id",""));
            }else {
                jsonObject.put("hospitalId",hospitalId);
            }
            jsonObject.put("page",page);
            jsonObject.put("size","10");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).HomeRecommend(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport failure shows the same fixed network-error text rather
                            // than the exception's own message.
                            iFragmentOneChildView.showErr("网络连接异常，请检查您的网络连接");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                // If getJsonSourceListWithHead returns null, the view is not
                                // called. Any exception thrown in this block is caught and
                                // dropped, so the view gets neither data nor an error in that
                                // case.
                                List<ReComBaseDataBean> recommandList= JsonUtil.getJsonSourceListWithHead(s,ReComBaseDataBean.class,context);
                                if (recommandList!=null){
                                    Logger.e(recommandList.size()+"--------");
                                    if (iFragmentOneChildView!=null){
                                        // Returns the page number captured from the call together
                                        // with the list, so each delivered list carries the page
                                        // it was requested for.
                                        iFragmentOneChildView.setRecommand(recommandList,page);
                                    }
                                }

                            }catch (Exception e){

                            }

                        }
                    });
        }catch (Exception e){

        }

    }

    /**
     * Builds the same request as getRecommand but sends it to HomeInquiry, paged by hotePage.
     */
    public void hotConsult(final Context context,String hospitalId,final int hotePage){
        try {
            JSONObject jsonObject=new JSONObject();
            if (StringUtil.isEmpty(hospitalId)){
                jsonObject.put("hospitalId",SaveUtils.get(context,"hospital_Id",""));
            }else {
                jsonObject.put("hospitalId",hospitalId);
            }
            jsonObject.put("page",hotePage);
            jsonObject.put("size","10");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).HomeInquiry(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            iFragmentOneChildView.showErr("网络连接异常，请检查您的网络连接");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                // Uses the Gson-based list parser, unlike the other two methods in
                                // this class.
                                List<ReComBaseDataBean> recommandList= JsonUtil.getJsonSourceGsonListWithHead(s,ReComBaseDataBean.class,context);
                                if (recommandList!=null){
                                    // Every item is set to type "3" before delivery, which
                                    // separates these items from the speech items marked "1"
                                    // below.
                                    for (int i=0;i<recommandList.size();i++){
                                        recommandList.get(i).setType("3");
                                    }
                                    if (iFragmentOneChildView!=null){
                                        iFragmentOneChildView.setRecommand(recommandList,hotePage);
                                    }
                                }

                            }catch (Exception e){

                            }

                        }
                    });
        }catch (Exception e){

        }
    }
    /**
     * Builds the same request again, this time for HomeClass, paged by speechPage.
     */
    public void speechInfo(final Context context,String hospitalId,final int speechPage){
        try {
            JSONObject jsonObject=new JSONObject();

            if (StringUtil.isEmpty(hospitalId)){
                jsonObject.put("hospitalId",SaveUtils.get(context,"hospital_Id",""));
            }else {
                jsonObject.put("hospitalId",hospitalId);
            }
            jsonObject.put("page",speechPage);
            jsonObject.put("size","10");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).HomeClass(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            iFragmentOneChildView.showErr("网络连接异常，请检查您的网络连接");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                List<ReComBaseDataBean> recommandList= JsonUtil.getJsonSourceListWithHead(s,ReComBaseDataBean.class,context);
                                if (recommandList!=null){
                                    // Sets each item to type "1". An empty list skips the loop but
                                    // is still delivered, because only null is filtered out.
                                    for (int i=0;i<recommandList.size();i++){
                                        recommandList.get(i).setType("1");
                                    }
                                    if (iFragmentOneChildView!=null){
                                        iFragmentOneChildView.setRecommand(recommandList,speechPage);
                                    }
                                }

                            }catch (Exception e){

                            }

                        }
                    });
        }catch (Exception e){

        }
    }
}
