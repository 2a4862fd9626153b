/*
 * Loads group details for a chat user through the workbench network utilities and passes them to
 * Face.setResult. The progress dialog opened before the call is closed in every HttpBack callback.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;

import com.lannevan.cf_doctorapp.inquiry.bean.GroupDetailsBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;
import java.util.List;

public class ChatUserDetailsP extends PresenterBase {
    private Face face;

    public ChatUserDetailsP(Face face,Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * Only the list success overload reaches the view. The object and String successes just close
     * the dialog, so results delivered through them are not shown.
     */
    public void  getchatuser(String userId){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getWorkbenchNetworkUtils().getchatuser(userId,new HttpBack<GroupDetailsBean>() {

            @Override
            public void onSuccess(ArrayList<GroupDetailsBean> arrayList) {
                dismissProgressDialog();
                face.setResult(arrayList);
            }

            @Override
            public void onSuccess(GroupDetailsBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                // A failure shows msg to the user; code is unused.
                makeText(msg);
            }
        });
    }

    /**
     * Gets the full list from the list success overload.
     */
    public interface Face{
        void setResult(List<GroupDetailsBean> arrayList);
    }
}
