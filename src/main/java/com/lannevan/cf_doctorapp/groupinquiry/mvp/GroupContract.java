/*
 * Groups the model, view and presenter interfaces for the doctor-team feature. Model methods take
 * a Context and answer asynchronously through GetDataCallBack. Presenter methods take only request
 * arguments, with getUserInfo the one that also takes a Context. The view offers dialog control,
 * error text and list callbacks, and supplies its own Context for the layers below.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupServiceListBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class GroupContract {

    public interface GroupModel{
        void getDoctorTeamDetail(Context context,String teamId, GetDataCallBack getDataCallBack);
        /**
         * Paging is given as a page index plus a page size. This contract does not fix whether the
         * index starts at zero or one.
         */
        void getDoctorTeamList(Context context,int currentPage, int pageSize ,GetDataCallBack getDataCallBack);
        void getUserInfo(Context context, GetDataCallBack getDataCallBack);
        void exitApp(Context context, GetDataCallBack getDataCallBack);
        void getGroupChatList(Context context,String sourceId, GetDataCallBack getDataCallBack);
    }
    public interface GroupView{

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void setData(Object object,int type);
        void setListSuccess(GroupServiceListBean groupServiceListBean);
        void addListSuccess(GroupServiceListBean groupServiceListBean);
        Context getContext();

    }

    public  interface GroupPresenter{
        void getDoctorTeamDetail(String teamId);
        void getDoctorTeamList(int currentPage, int pageSize);
        void getUserInfo(Context context);
        void exitApp();
        void getGroupChatList(String sourceId);

    }
}
