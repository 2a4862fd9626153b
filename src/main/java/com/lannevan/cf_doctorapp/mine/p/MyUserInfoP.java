/*
 * Loads the user's info as a single MyInfoBean through the mine network helper and passes it to
 * the view through Face. The progress dialog is opened before the request and closed in each
 * callback.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.MyInfoBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 个人信息
 */
public class MyUserInfoP extends PresenterBase{
	private Face face;
	
	public interface Face{
		void setPerInfoSuccess(MyInfoBean bean);
	}
	
	public MyUserInfoP(Face face,Activity activity){
		this.face = face;
		setActivity(activity);
	}
	
	/**
	 * Loads the account summary (balance, awaiting payment, frozen) and passes it to the view.
	 */
	public void getinfo(){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getinfo(new HttpBack<MyInfoBean>() {
			@Override
			public void onSuccess(ArrayList<MyInfoBean> list) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(MyInfoBean bean) {
				dismissProgressDialog();
				// Only the single-object result reaches the view; a list or String result just
				// closes the dialog, and a failure shows the server message without a view
				// callback.
				face.setPerInfoSuccess(bean);
			}

			@Override
			public void onSuccess(String message) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
				makeText(msg);
			}
		});
	}
}
