/*
 * Loads the doctor list and the team list for team creation. Each method copies its query values
 * (context and page, plus name and hospital id for doctors) from the view into fields, then passes
 * them to ICreateTeamModel. The reply is parsed into a User or BeanTeam list and handed to the
 * view. Only getTeamList shows and hides a loading dialog. A reply that parses to null is dropped
 * without calling the view, and parse exceptions are only logged.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;
import android.util.Log;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.inquiry.model.ICreateTeamModel;
import com.lannevan.cf_doctorapp.inquiry.view.ICreateTeamContract;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

import java.util.ArrayList;

public class ICreateTeamPresenter<T extends ICreateTeamContract.ICreateTeamView> extends BasePresenter<ICreateTeamContract.ICreateTeamView> implements ICreateTeamContract.ICreateTeamPresenter {

    /**
     * Created in the constructor, so it exists before any call below uses it.
     */
    ICreateTeamContract.ICreateTeamModel model;
    Context context;
    /**
     * Snapshots of the view's query values, overwritten on each call just before the request is
     * sent.
     */
    String name;
    String hospId;
    String page;

    public ICreateTeamPresenter() {
        model = new ICreateTeamModel();
    }

    @Override
    public void getDocList() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            // Read fresh on every call, so whatever the view holds at that moment is what the
            // request sends.
            name = reference.get().getName();
            page = reference.get().getPage();
            hospId = reference.get().getHospId();
            model.getDocList(context, hospId, name, page, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    // This callback checks the reference, so nothing is shown if the view was
                    // released before the error arrived.
                    if (reference.get() != null) reference.get().showErrorMess(err);
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag", result);
                    if (reference.get() != null) {
                        try {
                            ArrayList<User> jsonSourceList2 = JsonUtil.getJsonSourceList2(result, User.class, context);
                            if (jsonSourceList2 != null) reference.get().getDocListData(jsonSourceList2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getTeamList() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            page = reference.get().getPage();
            reference.get().showDialog();
            model.getTeamList(context, page, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    if (reference.get() == null) return;
                    reference.get().showErrorMess(err);
                    reference.get().hideDialog();
                }

                @Override
                public void onComplete2(String result) {
                    // Like onError above, this returns early when the view is no longer attached.
                    if (reference.get() == null) return;
                    reference.get().hideDialog();
                    try {
                        // A null result or a thrown exception leaves the view untouched apart from
                        // the dialog already hidden above.
                        ArrayList<BeanTeam> jsonSourceList2 = JsonUtil.getJsonSourceList2(result, BeanTeam.class, context);
                        if (jsonSourceList2 != null) reference.get().getTeamListData(jsonSourceList2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
