/*
 * Sends a withdrawal request for an amount, authorized by a password, and reports the outcome to
 * the view through Face. The progress dialog opened before the call is closed again in each of the
 * four callbacks.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 申请提现
 */
public class ApplyForcashP extends PresenterBase {
	private Face face;
	
	public ApplyForcashP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void forcashSuccess();
		void forcashfail(String code);
	}
	
	public void getapplyforcash(String money,String password) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getapplyforcash(money,password,new HttpBack<Object>() {
			@Override
			public void onSuccess(ArrayList<Object> t) {
				dismissProgressDialog();
			}
			
			@Override
			public void onSuccess(Object t) {
				dismissProgressDialog();
			}
			
			@Override
			public void onSuccess(String t) {
				dismissProgressDialog();
				// Only the String-result callback signals success; the list and object results
				// close the dialog and report nothing.
				face.forcashSuccess();
			}
			
			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
				makeText(msg);
				face.forcashfail(code);
			}
		});
	}
}
