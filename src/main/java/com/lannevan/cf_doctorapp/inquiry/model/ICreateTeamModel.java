package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.view.ICreateTeamContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Observable;

/**
 * Doctors that can be invited into a team and the doctor's own teams, 10 rows per page.
 */
public class ICreateTeamModel implements ICreateTeamContract.ICreateTeamModel {

    /**
     * The contract names the arguments page, hospId, name, but ICreateTeamPresenter passes
     * hospId, name, page in that order; they are named here as they arrive.
     */
    @Override
    public void getDocList(Context context, String hospId, String name, String page, final GetDataCallBack onResultListData) {
        try {
            // The leading "1" and the page size "10" are fixed for every call, so the presenter's
            // paging must count 10 rows per page.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .getDocList("1", hospId, name, page, "10"), onResultListData);
        } catch (Exception e) {
            // A failure while building the request is only printed; the listener then gets neither
            // onComplete2 nor onError.
            e.printStackTrace();
        }
    }

    // the presenter passes the page number here
    @Override
    public void getTeamList(Context context, String page, final GetDataCallBack onResultListData) {
        try {
            // The token is read from SaveUtils on each call; with none saved, an empty string is
            // sent and the request still goes out.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .getTeamList("1", (String) SaveUtils.get(context, "paient_token", ""), page, "10"), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        GetDataCallBack.subscribe(observable, callBack, "网络不佳，请检查网络");
    }
}
