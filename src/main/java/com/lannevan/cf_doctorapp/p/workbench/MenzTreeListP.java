/*
 * Loads the outpatient tree for a hospital through the workbench network helper and passes it to
 * Face. Of the three HttpBack onSuccess overloads, only the list overload forwards data. The other
 * two just dismiss the progress dialog. On failure the helper's message is shown.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;

import com.lannevan.cf_doctorapp.beans.MenzTreeBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;
import java.util.List;

public class MenzTreeListP extends PresenterBase {
    private Face face;

    public MenzTreeListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * hospital is passed straight to the helper's getmenztree; this method does not check its
     * format.
     */
    public void getmenztree(String hospital) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getWorkbenchNetworkUtils().getmenztree(hospital, new HttpBack<MenzTreeBean>() {
            @Override
            public void onSuccess(ArrayList<MenzTreeBean> data) {
                dismissProgressDialog();
                face.setResult(data);
            }

            @Override
            public void onSuccess(MenzTreeBean data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                // The message shown comes from the network helper rather than a fixed string in
                // this class.
                makeText(msg);
            }
        });

    }

    public interface Face {
        void setResult(List<MenzTreeBean> MenzTreeBeanlist);
    }
}
