/*
 * Updates single fields of the doctor's profile: head image, nickname or sex. Each of the three
 * methods builds a one-property Gson JsonObject, posts it to updateDocInfo and reports through
 * Face. A reply that passes the success check calls updateSuccess, while a transport failure calls
 * updateFail with a fixed network message. None of the methods shows a progress dialog, and they
 * share only the face, so they can be called in any order and each reply is reported on its own.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateDocInfoP extends PresenterBase{
    private Face face;

    public UpdateDocInfoP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }
    /**
     * Sends only the userImg key, so the body carries just the new image value and no other
     * profile field.
     */
    public void updateDocHeadImageInfo(final Context context ,String userImage){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userImg",userImage);
        Logger.e(jsonObject.toString());
        RequestBody body = RequestBody.create(JSON,jsonObject.toString());
        // Uses getInstance2, like UpdateInfoP, rather than the getInstance used by the list,
        // schedule, service and detail presenters.
        HttpService httpService = RetrofitUtils.getInstance2().create(HttpService.class) ;

        httpService.updateDocInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // updateFail is reached only from onError; a reply that arrives but fails
                        // isCodeSuccessWithHead, or throws while being checked, calls neither
                        // updateSuccess nor updateFail.
                        face.updateFail("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String responseBody) {
                        try {
                            if(JsonUtil.isCodeSuccessWithHead(responseBody,context)){
                                face.updateSuccess();
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * Same flow as updateDocHeadImageInfo, except that the value goes under the nickName key.
     */
    public void updateDocNameInfo(final Context context ,String name){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nickName",name);
        Logger.e(jsonObject.toString());
        RequestBody body = RequestBody.create(JSON,jsonObject.toString());
        HttpService httpService = RetrofitUtils.getInstance2().create(HttpService.class) ;

        httpService.updateDocInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        face.updateFail("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String responseBody) {
                        try {
                            if(JsonUtil.isCodeSuccessWithHead(responseBody,context)){
                                face.updateSuccess();
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * The sex value is sent as the caller's string, unchecked, under the key sex.
     */
    public void updateDocSexInfo(final Context context ,String sex){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sex",sex);
        Logger.e(jsonObject.toString());
        RequestBody body = RequestBody.create(JSON,jsonObject.toString());
        HttpService httpService = RetrofitUtils.getInstance2().create(HttpService.class) ;

        httpService.updateDocInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        face.updateFail("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String responseBody) {
                        try {
                            if(JsonUtil.isCodeSuccessWithHead(responseBody,context)){
                                face.updateSuccess();
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    public interface Face{
        void updateSuccess();
        void updateFail(String message);
    }
}
