/*
 * Reads one appointment service setting and updates its times through the workbench network
 * utilities, reporting back through Face. Both calls open the progress dialog first and close it
 * in every HttpBack callback.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;

import com.lannevan.cf_doctorapp.beans.ServiceDetailsBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

public class AppointDetailsP extends PresenterBase {
    private Face face;
    public AppointDetailsP(Face face, Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * Only the single-object success overload forwards the ServiceDetailsBean to
     * face.getServicesetDetails. The list and String successes close the dialog and do nothing
     * else.
     */
    public void  getappointdetail(String id){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getWorkbenchNetworkUtils().getappointdetail(id,new HttpBack<ServiceDetailsBean>() {
            @Override
            public void onSuccess(ArrayList<ServiceDetailsBean> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ServiceDetailsBean t) {
                dismissProgressDialog();
                face.getServicesetDetails(t);
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                makeText(msg);
            }
        });
    }


    /**
     * Passes id, time, stime, etime, rate and rule to getupdappointtime in that order. All of them
     * are Strings, so swapped arguments would still compile. Success is reported, through
     * face.setSuccess, only when the String overload fires.
     */
    public void  getupdappointtime(String id,String time,String stime,String etime,String rate,String rule){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getWorkbenchNetworkUtils().getupdappointtime(id,time,stime,etime,rate,rule,new HttpBack<Object>() {

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
                face.setSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                // Shows the server's msg; the failure code is ignored.
                makeText(msg);
            }
        });
    }


    /**
     * getServicesetDetails receives the fetched details; setSuccess follows an accepted update.
     */
    public interface Face{
        void getServicesetDetails(ServiceDetailsBean bean);
        void setSuccess();
    }
}
