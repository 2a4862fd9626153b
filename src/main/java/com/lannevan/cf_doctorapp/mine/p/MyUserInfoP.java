package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.mine.bean.MyInfoBean;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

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
	 * Only shows the dialog. No request is made and nothing here dismisses it.
	 */
	public void getinfo(){
		showProgressDialog();
	}
}
