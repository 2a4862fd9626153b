/*
 * Declares the view, model and presenter for a paged drug list filtered by name. The model's
 * getDrugsList takes request headers, a name and a page. The view receives an ArrayList of
 * ImOpenDrugsDetailBean together with a count string.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;
import java.util.Map;

public class ChooseDrugsContract {
    public interface IChooseDrugsView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        void getDrugsData(ArrayList<ImOpenDrugsDetailBean> data,String count);

        String getName();

        /**
         * The page comes back as a String, matching the String page parameter of both getDrugsList
         * methods.
         */
        String getPage();
    }

    public interface IChooseDrugsModel {
        void getDrugsList(Context context, Map<String,String> headerMap,String name,String page, GetDataCallBack callBack);
    }

    public interface IChooseDrugsPresenter {
        void getDrugsList(String name,String page);
    }
}
