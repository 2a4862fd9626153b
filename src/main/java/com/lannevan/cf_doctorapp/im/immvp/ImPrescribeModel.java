/*
 * Sends the doctor-side IM requests: recommending goods, listing pharmacy and drug items, paging
 * the mall list, fetching one comment's detail and posting a goods card message into a chat. Each
 * method builds its arguments on the calling thread, gets an HttpService from
 * RetrofitUtils.getInstance() and subscribes to the Observable it returns. The HTTP call runs on
 * the RxJava io scheduler and the result comes back on the Android main thread. The
 * GetDataCallBack then gets either onComplete2 with the raw response text or onError with one
 * fixed message. No fields are kept, so the methods share no state and can be called in any order.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
import com.lannevan.cf_doctorapp.im.bean.MallProductBean;
import com.lannevan.cf_doctorapp.im.bean.MallShopListBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImPrescribeModel implements ImPrescribeContract.ImPrescribeModel {
    @Override
    public void recommGoods(Context context, String arrangeId, String pharmacyTenantCode, ArrayList<MallShopListBean.DataBean> list, final GetDataCallBack getDataCallBack) {
        try {
            // The content type carries the charset, and RequestBody.create uses that charset when
            // it encodes the JSON string into bytes.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("arrangeId", arrangeId);
            jsonObject.put("pharmacyTenantCode", pharmacyTenantCode);
            JSONArray goodsList = new JSONArray();
            for (MallShopListBean.DataBean dataBean : list) {
                // Each entry renames the bean's id, pic, goodsName and price to goodsId, goodsImg,
                // goodsName and goodsPrice, so the JSON keys differ from the getter names.
                JSONObject one = new JSONObject();
                one.put("goodsId", dataBean.getId());
                one.put("goodsImg", dataBean.getPic());
                one.put("goodsName", dataBean.getGoodsName());
                one.put("goodsPrice", dataBean.getPrice());
                goodsList.put(one);
            }
            jsonObject.put("goodsList", goodsList);
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            // A new service proxy is created per call. subscribeOn(io) keeps the HTTP request off
            // the caller's thread, and observeOn(mainThread) delivers onNext and onError on the UI
            // thread, so callbacks may touch views.
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .recomentGoods(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Nothing is done on completion because the single response has already
                        // been handed over in onNext.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Whatever the cause of the failure, the caller gets the same fixed
                            // poor-network message; the Throwable is not passed on.
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // The response is passed on as unparsed text; reading any status
                            // inside it is left to the callback.
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void getPhaList(Context context, String pharmacyTenantCode, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .getPhaList(pharmacyTenantCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void getDrugList(Context context, String pharmacyTenantCode, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .getDrugList(pharmacyTenantCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void getMallList(Context context, String tenantCode, int page, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .getMallList(tenantCode, page + "", "10")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void getCommentDetail(Context context, String commentId, final GetDataCallBack getDataCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            // The body is a one-field object. A null commentId makes JSONObject.put drop the key,
            // so the body becomes {}.
            jsonObject.put("commentId", commentId);
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .docGetCommentDetail(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });

        } catch (Exception e) {

        }
    }

    @Override
    public void sendImMessage(Context context, String visitId, List<MallProductBean> list, List<ChatUserInfo> receivers
            , String receiverType, String senderId, String senderType, String platform, String sessionId, String visibleType, final GetDataCallBack getDataCallBack) {
        try {
            JSONArray array = new JSONArray();
            // Each receiver adds its user id and platform, in list order; duplicate receivers are
            // sent as given.
            for (ChatUserInfo info : receivers) {
                JSONObject one = new JSONObject();
                one.put("receiverId", info.getUserId());
                one.put("platform", info.getPlatform());
                array.put(one);
            }

            JSONArray goods = new JSONArray();
            MallProductBean bean;
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                JSONObject one = new JSONObject();
                // Each product becomes one card entry. Its name fills both title and content, and
                // its link becomes url.
                one.put("img", bean.getPicture());
                one.put("title", bean.getName());
                one.put("content", bean.getName());
                one.put("url", bean.getLink());
                goods.put(one);
            }

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("visitId", visitId);
            // The title ("doctor recommendation") and jumpContent ("view details") are fixed
            // labels, not parameters.
            jsonObject.put("title", "医生推荐");
            jsonObject.put("jumpContent", "查看详情");
            jsonObject.put("goods", goods);

            jsonObject.put("receivers", array);
            jsonObject.put("receiverType", receiverType);
            jsonObject.put("senderId", senderId);
            jsonObject.put("senderType", senderType);
            jsonObject.put("platform", platform);
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("visibleType", visibleType);

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            // The log is written after the body has been built, so it shows exactly the text being
            // sent.
            Logger.e("json=" + jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .sendMessageGoods(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });

        } catch (Exception e) {

        }
    }
}
