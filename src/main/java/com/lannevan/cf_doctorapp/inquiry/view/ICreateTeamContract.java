/*
 * Defines view, model and presenter roles for loading a doctor list and a team list. The presenter
 * methods take no arguments. The page, hospital and name values that getDocList needs are exposed
 * by the view's getters, and results come back through getDocListData and getTeamListData.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;

public class ICreateTeamContract {

    public interface ICreateTeamView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        Context getContext();
        void getDocListData(ArrayList<User> list);
        String getName();
        String getPage();
        String getHospId();
        void getTeamListData(ArrayList<BeanTeam> list);

    }

    public interface ICreateTeamModel{

        /**
         * The argument order is page, hospId, name, which differs from the order of the view
         * getters, so callers must match them by name.
         */
        void getDocList(Context context, String page, String hospId, String name, GetDataCallBack onResultListData);
        void getTeamList(Context context, String userId, GetDataCallBack onResultListData);

    }

    public interface ICreateTeamPresenter{

        void getDocList();
        void getTeamList();

    }

}
