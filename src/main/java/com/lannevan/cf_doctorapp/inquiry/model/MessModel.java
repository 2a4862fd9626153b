package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.view.MessContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

/**
 * The doctor's system messages and the paged message list of one type.
 */
public class MessModel implements MessContract.IMessModel {

    // the system message list is the signed-in doctor's own, so userId is not sent
    @Override
    public void getFMess(Context context, String userId, final GetDataCallBack listener) {
        try {
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getSysMess(), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // MessPresenter passes the page number as the second argument
    @Override
    public void getNoMess(Context context, String page, String type, final GetDataCallBack listener) {
        try {
            JSONObject object = new JSONObject();
            // page, size and type go as JSON strings. The size is fixed at 10, so the presenter's
            // paging must assume 10 rows per page.
            object.put("page", page);
            object.put("size", "10");
            object.put("type", type);
            Logger.e("s==" + object.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // The body is JSON, so the server reads these keys by name; renaming one changes the
            // request.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getNoMess(body), listener);
        } catch (Exception e) {
            // A failure while building the body is only printed; the listener is then never
            // called.
            e.printStackTrace();
        }
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        GetDataCallBack.subscribe(observable, callBack, "网络不佳，请检查网络");
    }
}
