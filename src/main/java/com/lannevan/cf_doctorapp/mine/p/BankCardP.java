/*
 * Reads and edits the bank card record through the mine network helper and pushes results to the
 * view through Face. Each request opens the progress dialog first, and each of its callbacks
 * closes it. Reading expects a single BankCardBean, while editing counts as done only when the
 * String callback fires.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.BankCardBean;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 银行卡信息
 */
public class BankCardP extends PresenterBase {
	private Face face;
	
	public BankCardP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void setbankinfo(BankCardBean t);
		void updateSuccess();
	}
	
	public void getputbankcard(){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().getputbankcard(new HttpBack<BankCardBean>(){
			@Override
			public void onSuccess(ArrayList<BankCardBean> t) {
				dismissProgressDialog();
			}
			
			@Override
			public void onSuccess(BankCardBean t) {
				dismissProgressDialog();
				// The fetched card details arrive as one object; list and String results for this
				// request close the dialog and leave the view unchanged.
				face.setbankinfo(t);
			}
			
			@Override
			public void onSuccess(String t) {
				dismissProgressDialog();
            }
			
			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
				// A failed read only shows the server message; the view gets no failure callback,
				// so setbankinfo is not called and its display is left as it was.
				makeText(msg);
			}
		});
	}
	
	public void geteditputbank(String cardOwner,
							   String cardNumber,
							   String bankName,
							   String bankAddr){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getMineNetworkUtils().geteditputbank(cardOwner,cardNumber,bankName,bankAddr,new HttpBack<Object>(){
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
				face.updateSuccess();
            }
			
			@Override
			public void onFailure(String code, String msg) {
				dismissProgressDialog();
				makeText(msg);
			}
		});
	}
}
