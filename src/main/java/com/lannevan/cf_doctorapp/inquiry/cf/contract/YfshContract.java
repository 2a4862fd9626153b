/*
 * Declares the view, model and presenter for one screen. Its model has eight request methods; most
 * are keyed by a conId and each reports through a GetDataCallBack. The view supplies state, cause
 * and conId as strings. It receives a BeanCfDetail through detailData and two boolean flags
 * through shCom and setKf.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class YfshContract {
    public interface IYfshView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        void shCom(boolean b);

        void detailData(BeanCfDetail beanCfDetail);

        String getState();

        String getCause();

        String getConId();

        void setKf(boolean isOpen);
    }

    public interface IYfshModel {
        void getYfDetail(Context context, String conId, GetDataCallBack callBack);

        void getYfDetailZY(Context context, String conId, GetDataCallBack callBack);

        void getHisOrHaoDetail(Context context, String conId, GetDataCallBack callBack);

        void shYf(Context context, String prescribeId, String state, String cause, GetDataCallBack callBack);

        void getState(Context context, GetDataCallBack callBack);

        void isOpen(Context context, String diagnoseId, String conId, GetDataCallBack callBack);

        void yz(Context context, String conId, GetDataCallBack callBack);

        void yzNew(Context context, String diagnoseId, String conId, String state, GetDataCallBack callBack);
    }

    /**
     * These methods are mixed. Most take no Context, while yzNew and getYfDetailZY take their
     * Context and ids directly, so callers cannot treat all presenter actions the same way.
     */
    public interface IYfshPresenter {
        void getYfDetail();

        void getHisOrHaoDetail(String conId);

        void shYf();

        void getState();

        void isOpen();

        void yz();

        void yzNew(Context context, String diagnoseId, String conId,String type);

        void getYfDetailZY(Context context, String conId);
    }
}
