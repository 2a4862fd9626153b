/*
 * Drives a consultation write-up screen: it loads diagnosis type codes, searches disease entries
 * by name with paging, and submits the finished record. Results go back through the nested Face
 * callback. The first two requests parse their responses with the Activity stored through
 * setActivity, while sureSub takes its own context. Calls run on the io scheduler and report on
 * the main thread. A failed network call shows a toast, while parse errors are only printed.
 * Submission shows a loading dialog, which is hidden again in onNext, onError and onCompleted.
 */
package com.lannevan.cf_doctorapp.p;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.DoctorTypeCodeBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDiagnoseBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InquiryMarkDownP extends PresenterBase{
    /**
     * Receives the type codes, the disease search pages and the submit confirmation.
     */
    private Face face;

    public InquiryMarkDownP(Face face, Activity activity) {
        this.face = face;
        // Stores the activity in PresenterBase; this is the activity field that the callbacks in
        // getMedicineList and getJbListNew pass to the parser.
        setActivity(activity);
    }

    /**
     * Requests the code list for the fixed key YBS_DIAGNOSE and hands the parsed list to
     * getDoctorType.
     */
    public void getMedicineList() {
        try {
            RetrofitUtils.getInstance().create(HttpService.class).docDepartment("YBS_DIAGNOSE")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            Logger.e( "getMedicineList==" +s);
                            try {
                                ArrayList<DoctorTypeCodeBean> basebean = JsonUtil.isUpdateStatusSuccessEnum(s, DoctorTypeCodeBean.class,activity);
                                // Whatever isUpdateStatusSuccessEnum returns, including null, is
                                // handed to getDoctorType.
                                face.getDoctorType(basebean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Disease search. All four arguments go out as strings under setCode, name, current and
     * pageSize, and the JSON is sent as a string rather than a RequestBody.
     */
    public void getJbListNew(String setCode, String name, String currentpage, String pagesize) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("setCode",setCode);
            jsonObject.put("name",name);
            jsonObject.put("current",currentpage);
            jsonObject.put("pageSize",pagesize);
            Logger.e( "jsonObject="+jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).getJbListNew(jsonObject.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            Logger.e("疾病==" + s);
                            try {
                                ImOpenDiagnoseBean imOpenDiagnoseBean = JsonUtil.getJsonSourceWithHeadOneData(s, activity,ImOpenDiagnoseBean.class);
                                // If the parser returns null, getRecords throws, the catch prints
                                // the exception and getJbList is not called.
                                face.getJbList(imOpenDiagnoseBean.getRecords());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Publishes the consultation record. If medicineList is null or empty, problemMsg is sent as
     * an empty array. The chronicDisease argument is sent under the key isChronicDisease.
     */
    public void sureSub(Context context,
                        String chiefComplaint,
                        String arrangeId,
                        String suggest,
                        List<MedicineBeanJb> medicineList,
                        int isCommonDisease,
                        int chronicDisease,
                        String pastHistory,
                        String allergicHistory,
                        String presentIllnessHistory) {
        // The dialog is shown before the request body is built; the subscriber below hides it.
        DialogUtils.getInstance().showLoading(context,"发布中...");
        try {
            JSONArray jsonArray=new JSONArray();
        if (medicineList!=null&&medicineList.size()>0){

            for (MedicineBeanJb problemMsg:medicineList){
                // Each entry adds the object returned by getJsonDate, in list order, so two
                // medicines give a two-element problemMsg array.
                jsonArray.put(problemMsg.getJsonDate());
            }

        }
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("chiefComplaint",chiefComplaint);
            jsonObject.put("arrangeId",arrangeId);
            jsonObject.put("suggest",suggest);
            jsonObject.put("problemMsg",jsonArray);
            jsonObject.put("isCommonDisease",isCommonDisease);
            jsonObject.put("isChronicDisease",chronicDisease);
            jsonObject.put("pastHistory",pastHistory);
            jsonObject.put("allergicHistory",allergicHistory);
            jsonObject.put("presentIllnessHistory",presentIllnessHistory);
            Logger.e(" jsonObject.toString()="+jsonObject.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .publishInquiryApi(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // On success, onCompleted follows onNext, so hideLoading runs twice on
                            // that path; onError covers the failure path.
                            DialogUtils.getInstance().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtils.getInstance().hideLoading();
                            ToastUtils.show( "网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            DialogUtils.getInstance().hideLoading();
                            try {
                                Logger.e(s);
                                // subMark is called only when isCodeSuccessWithHead accepts the
                                // response. Otherwise the dialog is already hidden and nothing
                                // else is called here.
                                if (JsonUtil.isCodeSuccessWithHead(s, context)){
                                    if (face != null){
                                        face.subMark();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {

        }

    }


    /**
     * Callbacks the screen implements: subMark after a successful publish, getDoctorType with the
     * YBS_DIAGNOSE code list, and getJbList with one page of search records.
     */
    public interface Face{
        void subMark();
        void getDoctorType(List<DoctorTypeCodeBean> basebean);
        void getJbList(List<MedicineBeanJb> medicineBeans);
    }


}
