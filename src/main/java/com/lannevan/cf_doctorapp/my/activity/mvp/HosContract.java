/*
 * Defines the three roles of the practice-location screen, which follow the model-view-presenter
 * pattern. A presenter turns a view request into a model call and hands the model a
 * GetDataCallBack. When that callback fires, the presenter pushes the result to the view through
 * setData, or sends an error message through showErrorMess. The two request interfaces carry
 * matching method sets, so the presenter's signatures are the model's without the callback.
 * Department lookups come in two steps: first the top-level departments, then the children of one
 * chosen department ID.
 */
package com.lannevan.cf_doctorapp.my.activity.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

/**
 * 执业点mvp
 * */
public class HosContract {
    public interface IHosView {
        void showDialog();
        /**
         * content carries the result and index tells which kind of result it is. HosPresenter
         * sends lists, a single BeanHosInfo, null or an empty string, and it reuses 0 and 1 across
         * different requests. The view must therefore know which request it made to read the pair
         * correctly.
         */
        void setData(Object content ,int index);
        void hideDialog();
        void showErrorMess(String message);

    }
    /**
     * Each method only starts a request and reports back through callBack: onError carries a
     * message, and onComplete2 carries the raw response string.
     */
    public interface IHosModel {
        void getHos(Context context, GetDataCallBack callBack);//获取所有执业点列表
        void delHos(Context context, String id, GetDataCallBack callBack);//删除执业点
        void getHosInfo(Context context, String id, GetDataCallBack callBack);//执业点详情
        /**
         * The four department parameters pair a first-level ID and name with a second-level ID and
         * name, the same four values BeanDep holds.
         */
        void addHos(Context context, String hospital, String hospitalId, String department,String departmentName,String departmentOne,
                    String departmentOneName,String state, String id, GetDataCallBack callBack);//添加执业点/修改执业点
        void getFirstDep(Context context, GetDataCallBack callBack);
        void getRightDep(Context context, String departmentId, GetDataCallBack callBack);

        //历史拒绝理由
        void getRefuseLy(Context context,String id,GetDataCallBack callBack);
        //拒绝接诊
        void toRefuse(Context context,String arrangeId,String cancelReason,GetDataCallBack callBack);


    }
    /**
     * Implementations supply their own callback, parse the response and push the outcome to an
     * IHosView.
     */
    public interface IHosPresenter {
        void getHos(Context context);
        void delHos(Context context,String id);
        void getHosInfo(Context context,String id);
        void addHos(Context context,String hospital,String hospitalId,String department,String departmentName,String departmentOne,
                             String departmentOneName,String state,String id);
        void getFirstDep(Context context);
        void getRightDep(Context context,String departmentId);

        //历史拒绝理由
        void getRefuseLy(Context context,String id);
        //拒绝接诊
        void toRefuse(Context context,String arrangeId,String cancelReason);
    }
}
