/*
 * Loads the home screen's banner list and the live-stream schedule, either for one doctor or for
 * all doctors, and passes the results to an IFragmentOneView. Each request is an RxJava chain that
 * calls the server on the io scheduler and reports back on the Android main thread. Banner
 * responses go through JsonUtil's Gson list parser. Schedule responses are read with fastjson: a
 * status of 0 marks success, and any other status sends the server's message to showErr.
 */
package com.lannevan.cf_doctorapp.p;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.beans.BannerBean;
import com.lannevan.cf_doctorapp.livestream.LiveHttpService;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentOnePrenenter {
   /**
    * Target of every callback; the onError paths check it for null before using it.
    */
   private IFragmentOneView iFragmentOneView;
    private Context context;
   public FragmentOnePrenenter(IFragmentOneView iFragmentOneView){
       this.iFragmentOneView=iFragmentOneView;
   }
    /**
     * Passes hospitalId and type straight to BannerList. context is final because the parser in
     * onNext needs it.
     */
    public void getBanner(final Context context, String hospitalId, String type){
        RetrofitUtils.getInstance().create(HttpService.class).BannerList(hospitalId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the schedule queries, a banner failure shows a fixed message
                        // instead of the exception text.
                        if (iFragmentOneView!=null){
                            iFragmentOneView.showErr("网络不佳，请检查网络");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            ArrayList<BannerBean.DataBean> bannnerlist= JsonUtil.getJsonSourceGsonListWithHead(s, BannerBean.DataBean.class,context);
                            // A null list from the parser means setBannerInfo is not called at
                            // all.
                            if (bannnerlist!=null){
                            if (iFragmentOneView!=null){
                                iFragmentOneView.setBannerInfo(bannnerlist);

                            }}
                        }catch (Exception e){

                        }

                    }
                });
    }


    /**
     * 查询医生的直播日程表
     */
    public void queryLiveList(long doctorId, final int pageNo, int pageSize){
        // Builds the body with fastjson and sends it as a JSON string rather than a RequestBody.
        // doctorId, pageNo and pageSize all go out as numbers.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("doctorId",doctorId);
        jsonObject.put("pageNo",pageNo);
        jsonObject.put("pageSize",pageSize);
        RetrofitUtils.getInstance().create(LiveHttpService.class).getQueryLiveList(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iFragmentOneView != null){
                            // Shows the raw exception message, so its wording comes from the
                            // network layer.
                            iFragmentOneView.showErr(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject2 = JSON.parseObject(s);
                            // getInteger returns a boxed value. If status is absent, it is null
                            // and the comparison throws; the catch below only prints that
                            // exception.
                            if (jsonObject2.getInteger("status") == 0){  //成功的
                                // On success, the same response string is parsed a second time,
                                // this time into MyVideoBean.
                                MyVideoBean myVideoBean=JSON.parseObject(s,MyVideoBean.class);
                                iFragmentOneView.setVideoList(myVideoBean);
                            }else {
                                iFragmentOneView.showErr(jsonObject2.getString("message"));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 查询全部医生的直播日程表
     */
    public void queryAllLiveList(final int pageNo, int pageSize){
        JSONObject jsonObject=new JSONObject();
        // Same query as queryLiveList, except that doctorId is sent as an empty string and the
        // result goes to setAllVideoList instead of setVideoList.
        jsonObject.put("doctorId","");
        jsonObject.put("pageNo",pageNo);
        jsonObject.put("pageSize",pageSize);
        RetrofitUtils.getInstance().create(LiveHttpService.class).getQueryLiveList(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iFragmentOneView != null){
                            iFragmentOneView.showErr(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject2 = JSON.parseObject(s);
                            if (jsonObject2.getInteger("status") == 0){  //成功的
                                MyVideoBean myVideoBean=JSON.parseObject(s,MyVideoBean.class);
                                iFragmentOneView.setAllVideoList(myVideoBean);
                            }else {
                                iFragmentOneView.showErr(jsonObject2.getString("message"));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
