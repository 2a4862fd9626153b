/*
 * Presenter that loads one page of the user's asset-flow records for an asset type and passes them
 * to a view callback. Each request shows the progress dialog, and every response path dismisses
 * it. A list result replaces the view's list on page 1 and is appended for any other page. A
 * failure shows a toast and is reported to the view.
 */
package com.lannevan.cf_doctorapp.mine.p.financial;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.financial.MyFcRecordsBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的财务账单
 */

public class MyFcRecordsP extends PresenterBase {

    /**
     * The view that receives each page or failure; it is set in the constructor.
     */
    private Face face;

    public interface Face {
        void setListSuccess(List<MyFcRecordsBean> list);
        void addListSuccess(List<MyFcRecordsBean> list);
        void setGetFailure(String msg);
    }

    public MyFcRecordsP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 获取用户资产流水记录
     */
    public void getuserfinance(int page, int assetType) {
        showProgressDialog();
        // Only a list response reaches the view; the bean and plain-message responses just close
        // the dialog.
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getuserfinance(page, assetType, new HttpBack<MyFcRecordsBean>() {
            @Override
            public void onSuccess(MyFcRecordsBean bean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyFcRecordsBean> list) {
                dismissProgressDialog();
                // For example, page 1 calls setListSuccess and clears earlier rows, while page 3
                // calls addListSuccess and extends them.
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
