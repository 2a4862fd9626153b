/*
 * Submits user feedback (content, file URL, phone number and title) through a Retrofit HttpService
 * built by RetrofitUtils. RxJava runs the call on the io scheduler and delivers results on the
 * Android main thread, where the dialog and view can be touched. The progress dialog is closed on
 * completion, on error and in onNext, and the view hears of success only when JsonUtil accepts the
 * response code.
 */
package com.lannevan.cf_doctorapp.mine.p;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交意见反馈
 */
public class FeedBackP extends PresenterBase {
	private Face face;
	
	public FeedBackP(Face face, Activity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	public interface Face {
		void addSuccess();
	}
	
	public void getaddFeedBack(final Context context,
							   String content,
							   String fileUrl,
							   String telNo,
							   String title) {
		showProgressDialog();
		RetrofitUtils.getInstance().create(HttpService.class)
				.addFeedBack(content,fileUrl,telNo,"1",title)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>(){
					@Override
					public void onCompleted() {
						dismissProgressDialog();
					}
					
					@Override
					public void onError(Throwable e) {
						dismissProgressDialog();
						// Any transport error, whatever its cause, yields the same generic network
						// message, and the view gets no callback.
						makeText("网络不佳，请检查网络");
					}
					
					@Override
					public void onNext(String response) {
						try {
							dismissProgressDialog();
							Logger.e(response);
							if (JsonUtil.isCodeSuccessWithHead(response, context)) {
								face.addSuccess();
							}
						}catch (Exception e){
						}
					}
				});
	}
}
