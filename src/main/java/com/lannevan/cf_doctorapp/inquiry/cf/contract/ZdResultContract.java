/*
 * Declares the view, model and presenter for a paged search by name. The model request reports
 * through a GetDataCallBack, and the view receives an ArrayList of BeanJb through getJbData. The
 * presenter's getJbList takes no arguments, while the view exposes getName and getPage.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;

public class ZdResultContract {
    public interface IZdResultView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        void getJbData(ArrayList<BeanJb> list);

        String getName();

        String getPage();
    }

    public interface IZdResultModel {
        void getJbList(Context context, String name, String page, GetDataCallBack callBack);

    }

    public interface IZdResultPresenter {
        void getJbList();

    }
}
