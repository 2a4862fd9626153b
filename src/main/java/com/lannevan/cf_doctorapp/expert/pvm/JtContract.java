/*
 * Defines the three roles for loading paged video or picture-news lists. The view supplies the
 * query values and shows progress, results or errors. The model sends the requests and reports
 * back through a callback. The presenter reads from the view, calls the model and passes results
 * back to the view.
 */
package com.lannevan.cf_doctorapp.expert.pvm;

import android.content.Context;

import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;

public class JtContract {
    public interface IJtView {
        void getDataFinish(ArrayList<BeanVideoInfo> data);

        void showDialog();

        void hideDialog();

        void showErrorMess(String s);

        Context getContexts();

        String getHid();

        String getType();

        String getPage();

        String getName();


    }

    public interface IJtModel {

        void getVideoInfo(Context context, String diseaseType, String diseaseId, String page, GetDataCallBack callBack);
        void getPicNews(Context context, String diseaseType, String diseaseId, String page, GetDataCallBack callBack);
    }

    public interface IJtPresenter {
        void getVideoInfo();
        void getPicNews();

    }
}
