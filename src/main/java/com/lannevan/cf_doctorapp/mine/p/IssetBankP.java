/*
 * Asks the server whether a payout bank card has been set and hands the raw String answer to the
 * view through Face. The progress dialog is shown before the request and closed in every callback.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 是否设置收款银行卡
 */
public class IssetBankP extends PresenterBase {
	private Face face;
	
	public IssetBankP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void setisbank(String t);
	}
	
	public void getissetbank(){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getissetbank(new HttpBack<Object>() {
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
				face.setisbank(t);
			}
			
			@Override
			public void onFailure(String code, String msg) {
				// Failure only closes the dialog, with no message and no view callback, so
				// setisbank is not called.
				dismissProgressDialog();
			}
		});
	}
}
