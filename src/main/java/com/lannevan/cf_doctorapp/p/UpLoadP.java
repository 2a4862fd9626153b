/*
 * Uploads local image files as one multipart request and reports the parsed file records, tagged
 * with the caller's type, to a Face callback. upLoad and upLoadVideo build identical requests and
 * parse replies the same way. They differ only in that upLoad shows a progress dialog and closes
 * it when the stream ends. Network errors and parse exceptions reach setUpLoadFailure, each with
 * its own fixed message.
 */
package com.lannevan.cf_doctorapp.p;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.UploadFileBean;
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

public class UpLoadP extends PresenterBase {

    public interface Face {
        void setUpLoadSuccess(String type, List<UploadFileBean> list);

        void setUpLoadFailure(String msg);
    }

    private Face face;

    public UpLoadP(Face face, Activity mActivity) {
        this.face = face;
        setActivity(mActivity);
    }


    /**
     * No progress dialog is shown, so any waiting indicator is left to the caller.
     */
    public void upLoadVideo(final Context context, final String type, List<File> list) {
        // list must not be null. An empty list still calls uploadFile, with zero parts.
        List<MultipartBody.Part> parts = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Logger.e(list.get(i).getAbsolutePath());
            // Each file is sent with media type image/png under form field "image", whatever the
            // file holds. Two files therefore become two parts that share the same field name.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), list.get(i));
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", list.get(i).getName(), body);
            parts.add(filePart);
        }
        Logger.e(parts.toString() + parts.size());
        RetrofitUtils.getInstance().create(HttpService.class)
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is fixed, so the Throwable's details do not reach face.
                        face.setUpLoadFailure("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String respone) {
                        try {
                            Logger.e(respone);
                            ArrayList<UploadFileBean> upimglist = JsonUtil.getJsonSourceGsonListWithHead(respone, UploadFileBean.class, context);
                            // A null parse result is dropped silently, so neither success nor
                            // failure is reported; an exception is reported as a failure.
                            if (upimglist != null) {
                                face.setUpLoadSuccess(type, upimglist);
                            }
                        } catch (Exception e) {
                            Logger.e(e.toString());
                            face.setUpLoadFailure("上传失败");
                        }
                    }
                });
    }

    /**
     * @param list 传图片
     * @param type 解决一个页面出现多个图片上传
     */
    public void upLoad(final Context context, final String type, List<File> list) {
        // The dialog is closed in onCompleted on success and in onError on failure. RxJava ends
        // the stream with exactly one of these two calls.
        showProgressDialog();
        List<MultipartBody.Part> parts = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Logger.e(list.get(i).getAbsolutePath());
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), list.get(i));
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", list.get(i).getName(), body);
            parts.add(filePart);
        }
        Logger.e(parts.toString() + parts.size());
        RetrofitUtils.getInstance().create(HttpService.class)
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // As in upLoadVideo, only a fixed network message is passed to face.
                        face.setUpLoadFailure("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String respone) {
                        try {
                            Logger.e(respone);
                            ArrayList<UploadFileBean> upimglist = JsonUtil.getJsonSourceGsonListWithHead(respone, UploadFileBean.class, context);
                            // As in upLoadVideo, a null list from the parser produces no callback,
                            // but the dialog still closes in onCompleted.
                            if (upimglist != null) {
                                face.setUpLoadSuccess(type, upimglist);
                            }
                        } catch (Exception e) {
                            Logger.e(e.toString());
                            // Parse exceptions are logged and reported with a different fixed
                            // message from network errors, so face can tell the two apart by
                            // message.
                            face.setUpLoadFailure("上传失败");
                        }
                    }
                });
    }
}
