/*
 * Sends the HTTP requests behind the practice-location screen: listing, fetching, deleting and
 * saving locations, fetching departments, and fetching or submitting refusal reasons. Every method
 * builds a Retrofit HttpService from RetrofitUtils and subscribes to the RxJava Observable it
 * returns. The raw response string goes straight to the caller's GetDataCallBack. The class holds
 * no fields, so one instance can serve any number of calls. Parsing and deciding what a response
 * means are left to the caller. addHos and getFirstDep use getInstance2, and the other methods use
 * getInstance.
 */
package com.lannevan.cf_doctorapp.my.activity.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *执业点操作
 * */
public class HosModel implements HosContract.IHosModel {
    @Override
    public void getHos(Context context, final GetDataCallBack callBack) {
        // The request runs on an RxJava IO thread and its results are observed on the Android main
        // thread, so callBack may update views directly. Every method in this class follows the
        // same pattern.
        RetrofitUtils.getInstance().create(HttpService.class).getHospitalList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Completion adds nothing, because the response was already handed over in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network, HTTP or otherwise, reaches the callback as
                        // this fixed text; the Throwable's details are not passed on.
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String result) {
                        // The response string is forwarded unparsed, and the success code inside
                        // it is checked by the caller.
                        callBack.onComplete2(result);
                    }
                });
    }



    @Override
    public void delHos(Context context, String id,final GetDataCallBack callBack) {
        // Same flow as getHos, with id passed to deleteHospitalInfo.
        RetrofitUtils.getInstance().create(HttpService.class).deleteHospitalInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String result) {
                        callBack.onComplete2(result);
                    }
                });
    }

    @Override
    public void getHosInfo(Context context, String id,final GetDataCallBack callBack) {
        // Fetches one location by id; the caller casts the parsed result to a single bean, not a
        // list.
        RetrofitUtils.getInstance().create(HttpService.class).getHospitalById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String result) {
                        callBack.onComplete2(result);
                    }
                });
    }

    @Override
    public void getRefuseLy(Context context, String id, final GetDataCallBack callBack) {
        // The first argument is always the constant "1", so only id varies between calls.
        RetrofitUtils.getInstance().create(HttpService.class).getRefuseInfo("1",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String result) {
                         callBack.onComplete2(result);
                    }
                });
    }

    @Override
    public void toRefuse(Context context, String arrangeId, String cancelReason, final GetDataCallBack callBack) {
        // JSONObject.put declares JSONException, hence the try. If building the body throws, no
        // request is sent and callBack is never called.
        try{
            // Unlike getRefuseLy, which passes plain arguments, this endpoint takes a UTF-8 JSON
            // body.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject body = new JSONObject();
            body.put("arrangeId",arrangeId);
            body.put("cancelReason",cancelReason);
            // For example, arrangeId "a1" and cancelReason "busy" produce the body
            // {"arrangeId":"a1","cancelReason":"busy"}.
            RequestBody requestBody = RequestBody.create(JSON, body.toString());
            RetrofitUtils.getInstance().create(HttpService.class).refuseInquiryApi(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // This failure text differs from the other methods, so the view shows
                            // a different message for this request.
                            callBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){

        }

    }


    @Override
    public void addHos(Context context, String hospital, String hospitalId, String department,String departmentName,String departmentOne,
                       String departmentOneName,String state, String id,final GetDataCallBack callBack) {
        // As in toRefuse, an exception while building the body ends the method silently, with no
        // callback.
        try{
            JSONObject object=new JSONObject();
            // With org.json, putting a null value removes the key. A call with id null therefore
            // sends a body with no id field at all, and the same holds for any other null
            // argument.
            object.put("id",id);
            object.put("hospital",hospital);
            object.put("state",state);
            object.put("department",department);
            object.put("departmentName",departmentName);
            object.put("departmentOne",departmentOne);
            object.put("departmentOneName",departmentOneName);
            object.put("hospitalId",hospitalId);
            // Logs the whole body, department names included, before sending.
            Logger.e(object.toString());
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,object.toString());
            // Uses getInstance2, like getFirstDep, rather than the getInstance used by the
            // listing, detail and delete calls.
            RetrofitUtils.getInstance2().create(HttpService.class).addHospitalInfo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){

        }




    }

    @Override
    public void getFirstDep(Context context, final GetDataCallBack callBack) {
        // The department list is requested with a fixed code string rather than a parameter, so
        // every call fetches the same list.
        RetrofitUtils.getInstance2().create(HttpService.class).docDepartment("BEIJING_BKC053")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");

                    }

                    @Override
                    public void onNext(String s) {
                        callBack.onComplete2(s);
                    }
                });


    }

    @Override
    public void getRightDep(Context context, String departmentId, GetDataCallBack callBack) {
        // Fetches the list under departmentId; the presenter parses the result into BeanDep items.
        RetrofitUtils.getInstance().create(HttpService.class).getTwoDepartment(departmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                         callBack.onComplete2(s);
                    }
                });



    }
}
