/*
 * Asks the server whether a payment password has been set and passes the raw String result to the
 * view through Face, with the progress dialog open for the duration of the request.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 是否设置支付密码
 */
public class IssettxpassP extends PresenterBase {
	private Face face;
	
	public IssettxpassP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void setistxpass(String t);
	}
	
	public void getissettxpass(){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getissettxpass(new HttpBack<Object>() {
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
				// The String is forwarded unparsed for the view to interpret; list and object
				// results are dropped once the dialog is closed.
				face.setistxpass(t);
			}
			
			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
			}
		});
	}
}
