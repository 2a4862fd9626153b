/*
 * Turns local file paths into multipart upload requests and hands the server's reply to the
 * DataUploadView given to the constructor. Both upload methods build one form part per file under
 * the field name "image", send them through the shared Retrofit service, and receive the callback
 * on the main thread. A reply is parsed into a list of UploadFileBean and reported as a picture or
 * a voice result. A request error and a parse exception both end in showErr with a fixed message.
 */
package com.lannevan.cf_doctorapp.base.pres;

import android.content.Context;

import com.lannevan.cf_doctorapp.base.view.DataUploadView;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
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

public class IPicPresenter {
    /**
     * The only state. Every callback of both uploads reports to it, so it must stay valid until
     * the request finishes.
     */
    private DataUploadView dataUploadView;

    public IPicPresenter(DataUploadView dataUploadView) {
        this.dataUploadView = dataUploadView;
    }

    /**
     * Makes one File per path in list order, so the parts keep the same order and count as the
     * paths. An empty list still sends a request with no parts, and a null list throws at size().
     * The context is used only by the JSON parser.
     */
    public void uploadPic(final List<String> path, final Context context) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            files.add(new File(path.get(i)));
        }
        final List<MultipartBody.Part> fileparts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            Logger.e(files.get(i).getAbsolutePath());
            RequestBody filepart = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            // Each part carries the file's own name and the same "image" field, so the server
            // receives several values under one field name.
            fileparts.add(MultipartBody.Part.createFormData("image", files.get(i).getName(), filepart));
        }
        Logger.e(fileparts.toString()+fileparts.size());
        RetrofitUtils.getInstance().create(HttpService.class).uploadFile(fileparts).subscribeOn(Schedulers.io()) // 不管上线程在什么地方 下跳到子线程做网络请求
                .observeOn(AndroidSchedulers.mainThread()) //  跳回主线程操作
                .subscribe(new Subscriber<String>() {
                    // No hideLoading happens here or in onError, so a caller that showed a loading
                    // dialog has to close it in its success or error handler.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error from the request chain reaches the view as the same network
                        // message, and the throwable itself is discarded.
                        dataUploadView.showErr("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String o) {
                        // Parse failures are reported through showErr; a null parse result is
                        // dropped silently.
                        try{
                            Logger.e(o);
                            // The context is passed through so the parser can read the reply's
                            // header part; the resulting list goes to the view unchanged.
                            ArrayList<UploadFileBean> fileBean = JsonUtil.getJsonSourceGsonListWithHead(o, UploadFileBean.class, context);
                            if (null != fileBean) {
                                dataUploadView.picUploadSuccess(fileBean);
                            }
                        }catch (Exception e){
                            Logger.e(e.toString());
                            dataUploadView.showErr("上传失败");
                        }
                    }
                });
    }

    /**
     * Follows the same request flow as uploadPic with exactly one part, using the same field name
     * and media type, and reports through voiceUploadSuccess instead.
     */
    public void uploadVoice(String path, final Context context) {
        File file = new File(path);
        List<MultipartBody.Part> fileparts = new ArrayList<>();
        RequestBody filepart = RequestBody.create(MediaType.parse("image/png"), file);
        fileparts.add(MultipartBody.Part.createFormData("image", file.getName(), filepart));
        Logger.e(fileparts.toString()+fileparts.size());
        RetrofitUtils.getInstance().create(HttpService.class).uploadFile(fileparts).subscribeOn(Schedulers.io()) // 不管上线程在什么地方 下跳到子线程做网络请求
                .observeOn(AndroidSchedulers.mainThread()) //  跳回主线程操作
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataUploadView.showErr("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String o) {
                        try{
                            Logger.e(o);
                            ArrayList<UploadFileBean> fileBean = JsonUtil.getJsonSourceGsonListWithHead(o, UploadFileBean.class, context);
                            if (null != fileBean) {
                                dataUploadView.voiceUploadSuccess(fileBean);
                            }
                        }catch (Exception e){
                            Logger.e(e.toString());
                            dataUploadView.showErr("上传失败");
                        }
                    }
                });
    }
}
