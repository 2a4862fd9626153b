/*
 * Every request sends a fixed "1" first. Except getTeamDetail, each also sends the signed-in
 * doctor's stored token next, read fresh through token on every call. The caller's values follow,
 * passed through unchanged. Results go through the shared subscribe helper to the caller's
 * GetDataCallBack. An exception while building a request is only printed, and the listener then
 * gets no callback.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.view.TeamSettingContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Observable;

/**
 * Team creation, editing and membership requests. The arguments are named as TeamSettingPresenter
 * passes them, which is not always how the contract names them.
 */
public class TeamSettingModel implements TeamSettingContract.ITeamSettingModel {

    // TeamDetailActivity gives the chosen doctor ids first, then the team id
    @Override
    public void inviteDoc(Context context, String doctorUserIds, String teamId, final GetDataCallBack onResultListData) {
        try {
            // The API takes the team id before the doctor ids, the reverse of their arrival order,
            // so swapping them here would send each value in the other's place.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .inviteDoc("1", token(context), teamId, doctorUserIds), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delDoc(Context context, String docDocId, final GetDataCallBack onResultListData) {
        try {
            // Removal sends only the given id, with no team id.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .delDoc("1", token(context), docDocId), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exitTeam(Context context, String teamId, final GetDataCallBack onResultListData) {
        try {
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .exitTeam("1", token(context), teamId), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // accepts or declines a team invitation message
    @Override
    public void toJjOrTy(Context context, String operate, String messageId, String type, final GetDataCallBack onResultListData) {
        try {
            // The three caller values pass through unchanged, in the order they arrive.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .toOperate("1", token(context), operate, messageId, type), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createTeam(Context context, String name, String details, String doctorUserId, String ifOpen,
                           String fSee, String aSee, final GetDataCallBack onResultListData) {
        try {
            // ifOpen, fSee and aSee pass through as given, with no checks; createTeam carries a
            // doctor user id where teamEdit carries the team id.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .createTeam("1", token(context), name, details, doctorUserId, ifOpen, fSee, aSee), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void teamEdit(Context context, String teamId, String name, String details, String ifOpen,
                         String fSee, String aSee, final GetDataCallBack onResultListData) {
        try {
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .editTeamMess("1", token(context), teamId, name, details, ifOpen, fSee, aSee), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTeamDetail(Context context, String teamId, final GetDataCallBack onResultListData) {
        try {
            // The detail request needs no token, so only the team id is sent.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .getTeamDetail("1", teamId), onResultListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String token(Context context) {
        // Read on every call, so a token saved after sign-in takes effect without creating a new
        // model.
        return (String) SaveUtils.get(context, "paient_token", "");
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        // Same failure message as MessModel and ICreateTeamModel.
        GetDataCallBack.subscribe(observable, callBack, "网络不佳，请检查网络");
    }
}
