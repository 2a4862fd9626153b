/*
 * Presenter that loads one page of frozen-earnings order records for a given role and asset type
 * and passes them to a view callback. Each request shows the progress dialog, and every response
 * path dismisses it. A list result replaces the view's list when page is 1 and is appended for any
 * other page. A failure shows the server message as a toast and also reports it to the view.
 */
package com.lannevan.cf_doctorapp.mine.p.financial;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.financial.OrderListBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;
import java.util.List;

public class FreezeRecordsP extends PresenterBase {

    /**
     * Receives every result of getorderlist; it is set once in the constructor and is never
     * null-checked before use.
     */
    private Face face;

    public interface Face {
        void setListSuccess(List<OrderListBean> list);
        void addListSuccess(List<OrderListBean> list);
        void setGetFailure(String msg);
    }

    public FreezeRecordsP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 获取冻结收益记录列表
     * @param page          页面，第一页替换列表，其余追加
     */
    public void getorderlist(int role, int page,int assetType) {
        showProgressDialog();
        // role, page and assetType go to the network helper as they are; the callback is typed to
        // OrderListBean.
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getorderlist(role, page,assetType, new HttpBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean bean) {
                // A single-bean response only closes the dialog and never reaches the view.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderListBean> list) {
                dismissProgressDialog();
                // Page 1 means a fresh load, so the view drops old rows; page 2 onward adds rows
                // under the ones already shown.
                if(page==1){
                    face.setListSuccess(list);
                }else
                    face.addListSuccess(list);
            }

            @Override
            public void onSuccess(String message) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                makeText(msg);
                face.setGetFailure(msg);
            }
        });
    }
}
