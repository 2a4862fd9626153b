/*
 * Sends a bill summary through the workbench network utilities and tells the caller through Face
 * when the server accepts it. The progress dialog opens before the request, and each HttpBack
 * callback closes it.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;

import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

public class AddsummaryP extends PresenterBase {
    private Face face;
    public AddsummaryP(Face face, Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * billId, id and summary go to getaddsummary unchanged and in that order. Only the String
     * success overload calls face.addSuccess; the list and object overloads just close the dialog.
     */
    public void  getdocconsulta(String billId,String id,String summary){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getWorkbenchNetworkUtils().getaddsummary(billId,id,summary,new HttpBack<Object>() {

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
                face.addSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                // A failure shows the server's msg to the user; the code argument is not used.
                makeText(msg);
            }
        });
    }

    /**
     * Callback given in the constructor; addSuccess runs only on the String success path.
     */
    public interface Face{
        void addSuccess();

    }
}
