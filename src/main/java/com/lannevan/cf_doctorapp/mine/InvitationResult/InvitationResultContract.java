/*
 * Declares the three roles of the invitation-result screen. The view supplies request inputs (user
 * id, user type, page, type) and receives loading state, errors, the count result and list pages.
 * The model fetches the count and a list page through a GetDataCallBack. The presenter exposes
 * those two fetches.
 */
package com.lannevan.cf_doctorapp.mine.InvitationResult;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvition;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvitionResult;

import java.util.ArrayList;

/**
 * 我的邀请结果协议
 */
public class InvitationResultContract {


    interface IInvitationResultView  {
        Context getContext();
        String getUserId_2();
        String getUserType();
        String getPage();
        String getType();
        void hideDialog();
        void showDialog();
        void showErrorMess(String msg);
        void getResult(BeanInvitionResult result);
        void getDataFinish(ArrayList<BeanInvition> result);
    }

    interface IInvitationResultModel {
        void getNum(Context context, String userType, String userId, GetDataCallBack callBack);
        void getList(Context context, String userType, String userId, String type, String currentpage, GetDataCallBack callBack);
    }

    interface IInvitationResultPresenter {
        void getNum();
        void getList();
    }
}
