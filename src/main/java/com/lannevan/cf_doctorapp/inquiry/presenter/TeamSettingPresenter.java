/*
 * Handles team management for one view: creating and editing a team, loading its details, toJjOrTy
 * with an operate type, leaving, inviting and removing. Each method copies its inputs from the
 * view into shared String fields and calls the matching TeamSettingModel request. When
 * JsonUtil.isCodeSuccess2 returns true, it tells the view. createTeam, toJjOrTy, exitTeam,
 * inviteDoc and delDoc all report success through createTeamSuss, while teamEdit only shows a
 * toast. Only createTeam validates input, and only createTeam, getTeamDetail and toJjOrTy show the
 * loading dialog.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.model.TeamSettingModel;
import com.lannevan.cf_doctorapp.inquiry.view.TeamSettingContract;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

public class TeamSettingPresenter<T extends TeamSettingContract.ITeamSettingView> extends BasePresenter<TeamSettingContract.ITeamSettingView> implements TeamSettingContract.ITeamSettingPresenter {
    TeamSettingContract.ITeamSettingModel model = new TeamSettingModel();
    /**
     * These fields are scratch copies overwritten on every call. ids carries a different view
     * value depending on the method: the doctor user id in most methods, getMessId in inviteDoc
     * and getType in delDoc.
     */
    Context context;
    String name;
    String details;
    String ids;
    String followPrice;
    String firstPrice;
    String isOpen;
    /**
     * Only inviteDoc sets teamId, taking it from getDoctorUserId.
     */
    String teamId;
    String type;
    String messId;
    String operate;

    /**
     * Reads all form values, then checks the name, first price and follow price in that order. It
     * stops at the first empty one with a toast, before any dialog or request. details, isOpen and
     * ids are sent without checks.
     */
    @Override
    public void createTeam() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            name=reference.get().getName();
            details=reference.get().getDetails();
            firstPrice=reference.get().getFSee();
            followPrice=reference.get().getASee();
            isOpen=reference.get().getIfOpen();
            ids=reference.get().getDoctorUserId();
            // TextUtils.isEmpty is true for null as well as "", so an unset value also stops here.
            // Example: name "Team A" and first price "" show the first-price toast, and the
            // follow-price check never runs.
            if(TextUtils.isEmpty(name)){
                Toast.makeText(context, "请输入团队名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(firstPrice)){
                Toast.makeText(context, "请设置初诊价格", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(followPrice)){
                Toast.makeText(context, "请设置复诊价格", Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown only after validation passes, so an early return never leaves the dialog open.
            reference.get().showDialog();
            model.createTeam(context, name, details, ids, isOpen,firstPrice,followPrice, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    // This error path re-checks the view, like onComplete2 below.
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            // isCodeSuccess2 returns a Boolean. A null would throw on unboxing and
                            // be caught below, so createTeamSuss is not called.
                            Boolean msg= JsonUtil.isCodeSuccess2(response,context);
                            if(msg){
                                reference.get().createTeamSuss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the team for the view's doctor user id. It passes the BeanTeam parsed by
     * getJsonSource2 to the view's getTeamDetail only when the result is non-null.
     */
    @Override
    public void getTeamDetail() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            ids=reference.get().getDoctorUserId();
            reference.get().showDialog();
            model.getTeamDetail(context, ids, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(e);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String response) {
                    // hideDialog is guarded by a null check; the view call in the try is not and
                    // relies on the catch below if the view is gone.
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                    }
                    Log.i("tag",response);
                    try {
                        BeanTeam beanTeam=(BeanTeam)JsonUtil.getJsonSource2(response, context, BeanTeam.class);
                        if(beanTeam!=null){
                            reference.get().getTeamDetail(beanTeam);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the same form fields as createTeam to model.teamEdit, with no validation and no
     * dialog. Success is shown as a toast instead of a view callback.
     */
    @Override
    public void teamEdit() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            isOpen=reference.get().getIfOpen();
            ids=reference.get().getDoctorUserId();
            name=reference.get().getName();
            firstPrice = reference.get().getFSee();
            followPrice=reference.get().getASee();
            details=reference.get().getDetails();
            model.teamEdit(context, ids, name, details,isOpen,firstPrice,followPrice, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    try {
                        Boolean msg= JsonUtil.isCodeSuccess2(response,context);
                        if(msg){
                            Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the view's operate type, message id and type to the model while the loading dialog is
     * shown. Success is reported through createTeamSuss.
     */
    @Override
    public void toJjOrTy() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            operate=reference.get().getOperateType();
            type=reference.get().getType();
            messId=reference.get().getMessId();
            reference.get().showDialog();
            model.toJjOrTy(context, operate, messId, type, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    try{
                        // hideDialog sits inside the try, so a missing view here throws into the
                        // catch and nothing further reaches the view.
                        reference.get().hideDialog();
                        Boolean msg=JsonUtil.isCodeSuccess2(response,context);
                        if(msg){
                            reference.get().createTeamSuss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Leaves the team identified by the view's doctor user id, without a dialog. Success is
     * reported through createTeamSuss.
     */
    @Override
    public void exitTeam() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            ids=reference.get().getDoctorUserId();
            model.exitTeam(context, ids, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    Log.i("tag",response);
                    try{
                        Boolean msg=JsonUtil.isCodeSuccess2(response,context);
                        if(msg){
                            reference.get().createTeamSuss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the view's message id as ids and its doctor user id as teamId. Success is reported
     * through createTeamSuss.
     */
    @Override
    public void inviteDoc() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            ids=reference.get().getMessId();
            teamId=reference.get().getDoctorUserId();
            model.inviteDoc(context, ids, teamId, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    try{
                        Boolean msg=JsonUtil.isCodeSuccess2(response,context);
                        if(msg){
                            reference.get().createTeamSuss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Passes the value from the view's getType as ids to model.delDoc. Success again goes to
     * createTeamSuss.
     */
    @Override
    public void delDoc() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            ids=reference.get().getType();
            model.delDoc(context,ids, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    Log.i("tag",response);
                    try{
                        Boolean msg=JsonUtil.isCodeSuccess2(response,context);
                        if(msg){
                            reference.get().createTeamSuss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
