/*
 * Fetches one page of the user's invitation list and hands it to the view, which either replaces
 * or extends what it shows. The progress dialog covers the request, and a failure is both shown as
 * a message and forwarded to the view.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.MyInvitationBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推荐
 */
public class MyRecommendUserP extends PresenterBase {
	private Face face;
	
	public MyRecommendUserP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void setListSuccess(List<MyInvitationBean> list);
		void addListSuccess(List<MyInvitationBean> list);
		void setGetFailure(String msg);
	}
	
	/**
	 * page is final because the anonymous callback reads it later to choose between replacing and
	 * appending.
	 */
	public void getmyinvitationlist(final int page, int pageSize){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().myinvitationlist(page,
				pageSize,
				new HttpBack<MyInvitationBean>() {
			@Override
			public void onSuccess(ArrayList<MyInvitationBean> t) {
				dismissProgressDialog();
				// Page 1 goes to setListSuccess to replace the list; any other value, such as 2 or
				// 0, goes to addListSuccess to append.
				if (page == 1) {
					face.setListSuccess(t);
				} else {
					face.addListSuccess(t);
				}
			}
			
			@Override
			public void onSuccess(MyInvitationBean t) {
				dismissProgressDialog();
			}
			
			@Override
			public void onSuccess(String t) {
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
