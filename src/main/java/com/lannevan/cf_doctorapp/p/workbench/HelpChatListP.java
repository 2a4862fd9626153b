/*
 * Fetches the help-chat list through the workbench network helper and passes it to Face. HttpBack
 * has three onSuccess overloads, but only the list overload forwards data to face. The other two
 * only dismiss the progress dialog. Failures show the message text supplied by the helper.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;

import com.lannevan.cf_doctorapp.inquiry.bean.HelpChatBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;
import java.util.List;

public class HelpChatListP extends PresenterBase {
    private Face face;

    public HelpChatListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    public void getchatlist() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getWorkbenchNetworkUtils().getchatlist(new HttpBack<HelpChatBean>() {
            @Override
            public void onSuccess(ArrayList<HelpChatBean> data) {
                dismissProgressDialog();
                // data goes to the view unchanged; this presenter does not check it for null.
                face.setResult(data);
            }

            @Override
            public void onSuccess(HelpChatBean data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                // msg comes from the network helper, so the text shown depends on the server or
                // helper.
                makeText(msg);
            }
        });
    }

    public interface Face {
        void setResult(List<HelpChatBean> helpChatBeanList);
    }
}
