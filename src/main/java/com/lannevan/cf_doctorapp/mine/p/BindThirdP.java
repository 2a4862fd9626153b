/*
 * Manages third-party account links: it loads the current binding state, binds an account given
 * its open type and id, and unbinds by open type. Each operation shows the progress dialog, calls
 * the mine network helper, closes the dialog in every callback and passes results to the view
 * through Face. The bind and unbind callbacks carry no data, so a caller that wants the refreshed
 * state has to call getbundinfo again.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.BindInfoBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 第三方绑定
 */
public class BindThirdP extends PresenterBase {
	private Face face;
	
	public BindThirdP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void bindinfoSuccess(BindInfoBean t);
		void bindSuccess();
		void unbindSuccess();
	}
	
	public void getbundinfo(){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getbundinfo(new HttpBack<BindInfoBean>() {
			@Override
			public void onSuccess(ArrayList<BindInfoBean> t) {
				dismissProgressDialog();
			}
			
			@Override
			public void onSuccess(BindInfoBean t) {
				dismissProgressDialog();
				// Binding info is expected as a single BindInfoBean; a list or String result does
				// not reach the view.
				face.bindinfoSuccess(t);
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
	
	public void getbundling(String openType,String openId){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getbundling(openType,openId,new HttpBack<Object>() {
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
				// Only the String result counts as a completed bind; failures show the server
				// message without a view callback.
				face.bindSuccess();
			}
			
			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
				makeText(msg);
			}
		});
	}
	
	public void getunbundling(String openType){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getunbundling(openType,new HttpBack<Object>() {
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
				face.unbindSuccess();
			}
			
			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
				makeText(msg);
			}
		});
	}
}
