/*
 * Reads and edits a doctor's personal card and uploads image files for it, reporting every outcome
 * through Face. getdoctorjs and getdoctoreditjs use the RetrofitUtils getInstance3 client, while
 * upLoad uses getInstance. Each request runs on the io scheduler and is observed on the main
 * thread, so every Face method is called on the UI thread. Each operation shows the progress
 * dialog before it starts. The edit reports only success, whereas the upload reports both success
 * and failure and echoes a caller-supplied type tag.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.DoctoIntroducebean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorIntroduceP extends PresenterBase {
    private Face face;

    public DoctorIntroduceP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * The parsed card is cast to DoctoIntroducebean and passed to setResult. If parsing throws,
     * the catch swallows it and setResult is not called.
     */
    public void getdoctorjs(final Context context) {
        showProgressDialog();
        RetrofitUtils.getInstance3().create(HttpService.class)
                .docGetPersonCard()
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
                        makeText("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        dismissProgressDialog();
                        try {
                            Logger.e(s);
                            DoctoIntroducebean doctoIntroducebean = (DoctoIntroducebean) JsonUtil.getJsonSourceGsonWithHead(s, context, DoctoIntroducebean.class);
                            face.setResult(doctoIntroducebean);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Parameter names differ from the JSON keys they fill. hospital becomes hospitalId,
     * lnvolvedField becomes education, research becomes academicaAchievement and kmcx becomes
     * hopeMessage. Null string values are omitted from the body because org.json removes keys on a
     * null put.
     */
    public void getdoctoreditjs(final Context context, String id, String teachCode, String
            hospital, String introduction, String lnvolvedField, String research, String kmcx, List<String> imgpathlist, String titleCode, String departId) {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("teachCode", teachCode);
            jsonObject.put("hospitalId", hospital);
            jsonObject.put("introduction", introduction);
            jsonObject.put("education", lnvolvedField);
            jsonObject.put("academicaAchievement", research);
            jsonObject.put("hopeMessage", kmcx);
            // imgList is sent only when there is at least one path. A null or empty list leaves
            // the key out instead of sending an empty array.
            if (imgpathlist != null && imgpathlist.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String imgPath : imgpathlist) {
                    jsonArray.put(imgPath);
                }
                jsonObject.put("imgList", jsonArray);
            }
            jsonObject.put("titleCode", titleCode);
            jsonObject.put("departId", departId);
            Logger.e(jsonObject.toString());
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());//发送json
            RetrofitUtils.getInstance3().create(HttpService.class)
                    .docEditPersonCard(requestBody1)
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
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                                // Only a true result calls editSuccess, and a false result
                                // produces no callback. A null Boolean would throw on unboxing and
                                // end up in the catch.
                                Boolean editSuccess = JsonUtil.isCodeSuccessWithHead(s, context);
                                if (editSuccess) {
                                    face.editSuccess();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * list must be non-null because list.size() is read before any request. An empty list still
     * sends a request with zero parts. type is not sent to the server; it is only handed back in
     * setUpLoadSuccess so the caller can tell uploads apart.
     */
    public void upLoad(final Context context, final String type, List<File> list) {
        showProgressDialog();
        List<MultipartBody.Part> partList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Logger.e(list.get(i).getAbsolutePath());
            // Every file is labelled image/png whatever its actual format. Each part uses the form
            // field name "image" and the file's own name, so three files become three parts under
            // the same field.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), list.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", list.get(i).getName(), requestBody);
            partList.add(part);
        }
        Logger.e(partList.toString() + partList.size());
        RetrofitUtils.getInstance().create(HttpService.class)
                .uploadFile(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    // onError closes the progress dialog and reports the failure through
                    // Face.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        face.setUpLoadFailure("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String s) {
                        // onNext does not dismiss the dialog; that is left to onCompleted or
                        // onError. A parse exception reports a different message from a network
                        // error. A null list reports neither success nor failure.
                        try {
                            Logger.e(s);
                            List<UploadFileBean> uploadFileBeanList = JsonUtil.getJsonSourceGsonListWithHead(s, UploadFileBean.class, context);
                            if (uploadFileBeanList != null) {
                                face.setUpLoadSuccess(type, uploadFileBeanList);
                            }
                        } catch (Exception e) {
                            Logger.e(e.toString());
                            face.setUpLoadFailure("上传失败");
                        }
                    }
                });
    }


    public interface Face {
        void setResult(DoctoIntroducebean DoctoIntroducebean);

        void setUpLoadSuccess(String type, List<UploadFileBean> uploadFileBeanList);

        void setUpLoadFailure(String error);

        void editSuccess();
    }
}
