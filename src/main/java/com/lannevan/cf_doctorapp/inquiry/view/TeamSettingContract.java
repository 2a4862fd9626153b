/*
 * Declares the view, model and presenter sides of team operations, each keyed by a messId. Every
 * presenter method takes no arguments, while the matching model method needs a Context, a messId
 * and often more strings. ITeamSettingView exposes a getter for each such value, which lets the
 * presenter read them from the view. It also offers createTeamSuss and getTeamDetail to receive
 * results.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class TeamSettingContract {

    public interface ITeamSettingView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        Context getContext();
        String getMessId();
        String getOperateType();
        String getDoctorUserId();
        void createTeamSuss();
        String getName();
        String getType();
        String getDetails();
        String getIfOpen();
        String getFSee();
        String getASee();
        void getTeamDetail(BeanTeam beanTeam);

    }

    public interface ITeamSettingModel{

        void inviteDoc(Context context, String messId, String doctorUserIds, GetDataCallBack onResultListData);
        void delDoc(Context context, String messId, GetDataCallBack onResultListData);
        void exitTeam(Context context, String messId, GetDataCallBack onResultListData);
        /**
         * operateType and doctorUserId line up with getOperateType and getDoctorUserId on the
         * view.
         */
        void toJjOrTy(Context context, String messId, String operateType, String doctorUserId, GetDataCallBack onResultListData);
        /**
         * createTeam and teamEdit take identical parameters, so a caller that swaps one for the
         * other gets no compile error.
         */
        void createTeam(Context context, String messId, String name, String type, String details, String ifOpen,
                        String fSee, GetDataCallBack onResultListData);
        void teamEdit(Context context, String messId, String name, String type, String details, String ifOpen,
                        String fSee, GetDataCallBack onResultListData);
        /**
         * ITeamSettingView.getTeamDetail(BeanTeam) is the only view method in this contract that
         * accepts a team.
         */
        void getTeamDetail(Context context, String messId, GetDataCallBack onResultListData);

    }

    /**
     * No method here takes arguments or returns a value, so inputs have to come from the view
     * getters or other presenter state, and results go back through view callbacks.
     */
    public interface ITeamSettingPresenter{

        void inviteDoc();
        void delDoc();
        void exitTeam();
        void toJjOrTy();
        void createTeam();
        void teamEdit();
        void getTeamDetail();

    }

}
