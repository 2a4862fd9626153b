/*
 * Drives the prescription-opening screen: each public method hands the form data to an
 * ImPrescribeOpenModel and routes the model's GetDataCallBack result back to the view. save,
 * openAgain and open share one flow and differ only in which model call they make and the code
 * they pass to openCom (1, 2 and 0). getJbListNew fills a diagnosis popup, and getPharmacyData
 * builds a JSON query and shows the returned pharmacies. The view is read through the inherited
 * reference on each use and checked for null before work starts. The context field is shared state
 * written by the calls that show a dialog and read later inside callbacks.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ImOpenDrugstoreBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDiagnoseBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no view of its own; every view call goes through reference.get(), so a detached view is
 * seen as null at the moment of use.
 */
public class ImPrescribeOpenPresenter<T extends ImPrescribeOpenContract.ImPrescribeOpenView>
        extends BasePresenter<ImPrescribeOpenContract.ImPrescribeOpenView>
        implements ImPrescribeOpenContract.ImPrescribeOpenPresenter {

    /**
     * One model per presenter; every network call here goes through it.
     */
    ImPrescribeOpenContract.ImPrescribeOpenModel model = new ImPrescribeOpenModel();
    /**
     * Set from the view in save, openAgain, open and getPharmacyData and read by their callbacks
     * for JsonUtil parsing. getJbListNew does not set it, so it uses whatever an earlier call
     * stored, or null if none has run yet.
     */
    Context context;

    /**
     * Submits the full form, including phone, address and diagnosisA, which openAgain and open do
     * not take. On success the view gets openCom(1, ...) with the data part of the response; on
     * failure it shows the message and the dialog closes.
     */
    @Override
    public void save(String messageId, String diagnosis, String age, String sex,String phone,String address,String diagnosisA,
                         List<MedicineBeanJb> jbList, List<ImOpenDrugsDetailBean> tabList, String pharmacyId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            context = reference.get().getContext();

            model.save(context, messageId, diagnosis, age, sex,phone,address,diagnosisA, jbList, tabList, pharmacyId,
                    new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(message);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        // The dialog is closed before parsing, so a malformed response that throws
                        // inside the try still leaves the screen usable.
                        reference.get().hideDialog();
                        Logger.e(data);
                        try {
                            // Only a response accepted by JsonUtil.isCodeSuccessWithHead reaches
                            // the view; anything else is just logged above.
                            if (JsonUtil.isCodeSuccessWithHead(data, context)){
                                reference.get().openCom(1,JsonUtil.getData(data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as save without address and diagnosisA, going through model.openAgain and
     * reporting success as openCom(2, data).
     */
    @Override
    public void openAgain(String messageId, String diagnosis, String age, String sex,String phone,
                     List<MedicineBeanJb> jbList, List<ImOpenDrugsDetailBean> tabList, String pharmacyId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            context = reference.get().getContext();
            model.openAgain(context, messageId, diagnosis, age, sex,phone, jbList, tabList, pharmacyId,
                    new GetDataCallBack() {
                        @Override
                        public void onError(String message) {
                            if (reference.get() != null) {
                                reference.get().showErrorMess(message);
                                reference.get().hideDialog();
                            }
                        }

                        @Override
                        public void onComplete2(String data) {
                            if (reference.get() != null) {
                                reference.get().hideDialog();
                                Logger.e(data);
                                try {
                                    if (JsonUtil.isCodeSuccessWithHead(data, context)){
                                        reference.get().openCom(2,JsonUtil.getData(data));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Same flow again through model.open, but success reports openCom(0, ""), so the view gets no
     * payload from the response.
     */
    @Override
    public void open(String messageId, String diagnosis, String age, String sex, String phone,
                     List<MedicineBeanJb> jbList, List<ImOpenDrugsDetailBean> tabList, String pharmacyId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            context = reference.get().getContext();
            model.open(context, messageId, diagnosis, age, sex, phone, jbList, tabList, pharmacyId,
                    new GetDataCallBack() {
                        @Override
                        public void onError(String message) {
                            if (reference.get() != null) {
                                reference.get().showErrorMess(message);
                                reference.get().hideDialog();
                            }
                        }

                        @Override
                        public void onComplete2(String data) {
                            if (reference.get() != null) {
                                reference.get().hideDialog();
                                Logger.e(data);
                                try {
                                    if (JsonUtil.isCodeSuccessWithHead(data, context)){
                                        reference.get().openCom(0,"");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Looks up diagnoses for the popup without showing a dialog. diagnosis is sent with a trailing
     * space appended, and the fixed string "50" goes as the fourth argument.
     */
    @Override
    public void getJbListNew(String isChineseMedicine,String arr,String diagnosis,String doAppMedicineList) {
        if (reference.get() != null) {
            model.getJbListNew(isChineseMedicine,arr,diagnosis+" ","50",new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    // Errors only toast; no dialog was opened, so none is closed.
                    ToastUtils.show(message);
                }

                @Override
                public void onComplete2(String data) {
                    Logger.e("疾病=="+data);
                    try {
                            // The response is parsed into one ImOpenDiagnoseBean and its records
                            // go to showSymptomPop; any parse exception is caught and logged.
                            ImOpenDiagnoseBean bean = (ImOpenDiagnoseBean) JsonUtil.getJsonSourceWithHeadOneData(data, context, ImOpenDiagnoseBean.class);
                            reference.get().showSymptomPop(bean.getRecords());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds the pharmacy query from fixed location fields, a type list and the stored hospital
     * id, then shows the parsed pharmacy list.
     */
    @Override
    public void getPharmacyData() {
        if (reference.get() != null) {
            reference.get().showDialog();
            context = reference.get().getContext();


            // The coordinates and region codes are constant strings, so every request sends the
            // same location.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("longitude", "112.44136322949217");
            jsonObject.addProperty("latitude", "33.74940355286645");
            jsonObject.addProperty("provinceCode", "110000");
            jsonObject.addProperty("cityCode", "110100");
            jsonObject.addProperty("areaCode", "110102");

            // pharmacyTypeList goes out as the JSON array ["2","3"], holding strings rather than
            // numbers.
            JsonArray jsonArrayTab = new JsonArray();
            jsonArrayTab.add("2");
            jsonArrayTab.add("3");

            jsonObject.add("pharmacyTypeList", jsonArrayTab);
            // hospital_Id is read through SaveUtils with an empty-string default.
            jsonObject.addProperty("doctorHospitalId", (String) SaveUtils.get(context, "hospital_Id", ""));
            Logger.e("jsonArray" + jsonObject);

            model.getPharmacyData(jsonObject, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    ToastUtils.show(message);
                    // The dialog is only closed while the view is still set.
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    try {
                        Logger.e("result" + data);
                        reference.get().hideDialog();
                        ArrayList<ImOpenDrugstoreBean> arrayList = JsonUtil.getDocUpdateSourceListWithHead(data, ImOpenDrugstoreBean.class, context);
                        // A null list from JsonUtil leaves the view unchanged; the dialog was
                        // already hidden above.
                        if (arrayList != null) {
                            reference.get().showPharmacyData(arrayList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
