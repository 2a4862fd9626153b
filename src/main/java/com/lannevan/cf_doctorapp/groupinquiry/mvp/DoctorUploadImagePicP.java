/*
 * Uploads a list of image files in one multipart request and reports the parsed result, or an
 * error text, to a Face callback. upLoad shows the progress dialog and builds one "image" part per
 * file. It sends the request on the io scheduler and handles the reply on the Android main thread,
 * where the dialog is dismissed and Face is told the outcome. The type string passed in is handed
 * back unchanged with the success list, so the caller can tell apart uploads that share one Face.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorUploadImagePicP extends PresenterBase {

    /**
     * Receiver of upload results, fixed in the constructor.
     */
    private Face face;

    public DoctorUploadImagePicP(Face face, Activity activity){
        this.face = face;
        setActivity(activity);
    }
    /**
     * files must not be null, because size() is called on it at once. An empty list still sends a
     * request, with no parts.
     */
    public void upLoad(Context context, final String type,List<File> files) {
        showProgressDialog();
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            Logger.e(files.get(i).getAbsolutePath());
            // Every file is labelled image/png whatever its real format, and the part name is the
            // file's own name, so a list of two files gives two parts both named "image".
            RequestBody image = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            parts.add(MultipartBody.Part.createFormData("image", files.get(i).getName(), image));
        }
        Logger.e(parts.toString()+parts.size());
        // The request runs on the io scheduler and its callbacks on the main thread, so the dialog
        // and Face are only touched from the UI thread.
        RetrofitUtils.getInstance()
                .create(HttpService.class)
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // The progress dialog is dismissed on completion and on error.
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // The Throwable is dropped and Face only gets a fixed message.
                        face.setUpLoadFailure("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String s) {
                        // A null parse result is dropped, so Face hears neither success nor
                        // failure; an exception while parsing is reported as a failure.
                        try {
                            Logger.e(s);
                            ArrayList<UploadFileBean> list = JsonUtil.getJsonSourceGsonListWithHead(s,UploadFileBean.class, context);
                            if (list != null) {
                                face.setUpLoadSuccess(type,list);
                            }
                        } catch (Exception e) {
                            Logger.e(e.toString());
                            face.setUpLoadFailure("上传失败");
                        }
                    }
                });
    }


    /**
     * Of these callbacks, this class calls only setUpLoadSuccess and setUpLoadFailure.
     */
    public interface Face {
        void setUpLoadSuccess(String type,List<UploadFileBean> beans);

        void setUpLoadFailure(String msg);

        void exitSuccess();

        void exitFail();
        void refreshTokenSuccess(LoginEntityBean loginEntityBean);
    }



}
