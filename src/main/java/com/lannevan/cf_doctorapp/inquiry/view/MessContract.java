/*
 * Declares view, model and presenter interfaces for fetching system messages. The model methods
 * take a Context and a userId, with getNoMess also taking a type string, and report through a
 * GetDataCallBack. The view supplies the type through getType and receives results as an ArrayList
 * of BeanSysMess.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanSysMess;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;

public class MessContract {

    public interface IMessView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void getSysMessData(ArrayList<BeanSysMess> list);
        /**
         * Page number and type are exposed as strings, matching the String parameters used by the
         * model methods.
         */
        String getPageNum();
        String getType();
        Context getContext();

    }

    public interface IMessModel{

        void getFMess(Context context, String userId, GetDataCallBack listener);
        void getNoMess(Context context, String userId, String type, GetDataCallBack listener);

    }

    public interface IMessPresenter{

        void getFMess();
        void getNoMess();

    }

}
