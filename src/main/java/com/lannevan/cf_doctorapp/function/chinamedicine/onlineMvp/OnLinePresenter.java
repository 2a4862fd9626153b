/*
 * Turns user actions on the online prescription screen into OnLineModel requests and feeds parsed
 * results back to the view held by BasePresenter's reference. Each public method first checks that
 * a view is attached and usually turns on the loading indicator. Its callback then parses the raw
 * response with JsonUtil or fastjson and calls the matching view method before turning the
 * indicator off. The context field is shared state: getPharmacyData and getAllYaoTai set it from
 * the view, and the save and push callbacks read it when checking the response code.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.onlineMvp;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.NewJbBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class OnLinePresenter<T extends OnLineContract.IOnLineView> extends BasePresenter<OnLineContract.IOnLineView> implements OnLineContract.IOnLinePresenter {

    /**
     * One model instance per presenter; the model holds no fields, so it can serve overlapping
     * requests.
     */
    OnLineModel model = new OnLineModel();

    /**
     * Assigned only in getPharmacyData and getAllYaoTai; it stays null until one of them has run.
     */
    Context context;

    //检查症状 content 输入的内容
    public void checkContentAboutSymptom(Context context, String content, int page) {
        if (reference.get() != null) {
            reference.get().showLoading(true);
            // Arguments are passed in the model's order (page before content), which differs from
            // this method's own parameter order.
            model.checkContentAboutSymptom(context, page, content, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    try {
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The inner try keeps a parse or display failure from skipping the
                        // loading-off call that follows it.
                        try {
                            // The context used here is the method parameter, not the field,
                            // because the parameter shadows the field inside the callback.
                            ArrayList<MedicineBeanJb> jsonSourceList2 = JsonUtil.getJsonSourceList2(result, MedicineBeanJb.class, context);
                            reference.get().showSymptomPop(jsonSourceList2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //关闭等待框
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    public void getPharmacyData(JsonObject map, final int flag) {
        if (reference.get() != null) {
            Logger.e("map=====type" + flag + map);
            reference.get().showLoading(true);
            // Stores the view's context in the shared field for the parser below and for later
            // save and push checks.
            context = reference.get().getContext();
            model.getPharmacyData(map, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    try {
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result=" + result);
                        try {
                            ArrayList<YaoFangBean> jsonSourceList2 = JsonUtil.getDocUpdateSourceListWithHead(result, YaoFangBean.class,context);
                            // A null list skips the view update, but the indicator is still closed
                            // afterwards.
                            if (jsonSourceList2!=null){reference.get().showPharmacyData(jsonSourceList2, flag);}
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getAllYaoTai(String doctorId, final int flag) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showLoading(true);
            model.getAllYaoTai(doctorId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    try {
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("sun" + flag + "药态==" + result);
                    // The view is checked again because it may be gone by the time the response
                    // arrives; if so, parsing is skipped, but the showLoading call below still
                    // runs inside its own try.
                    if (reference.get() != null) {
                        try {
                            ArrayList<HospitalIdentifyDepartmentBean> yaoTaiList = JsonUtil.getDocUpdateSourceListWithHead(result, HospitalIdentifyDepartmentBean.class, context);
                            if (yaoTaiList!=null){
                                // The flag is passed back unchanged; for example, a call with flag
                                // 2 yields showYaoTaiData(list, 2).
                                reference.get().showYaoTaiData(yaoTaiList, flag);
                            }
                        } catch (Exception e) {
                            Log.i("sun", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    //关闭等待框
                    try {
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    public void getJbListNew(String setcode, String name, String current, String size) {
        if (reference.get() != null) {
            // No loading indicator is shown for this request, and errors only raise a toast.
            model.getJbListNew(setcode, name, current + " ", "50", new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("sun疾病==" + result);
                    try {
                        try {
                            // The response is parsed with fastjson into NewJbBean, and only
                            // data.records reaches the view; a missing data object throws and is
                            // swallowed, so the view is left unchanged.
                            NewJbBean newJbBean = JSONObject.parseObject(result, NewJbBean.class);
                            reference.get().showSymptomPop(newJbBean.getData().getRecords());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * A successful save passes only JsonUtil.getData of the response to conformSavePrescription,
     * while the push methods pass the full response to conformPrescription.
     */
    public void savePrescription(String json) {
        if (reference.get() != null) {
            reference.get().showLoading(true);
            model.savePrescription(json, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    // The view may have been released while the request was in flight, so it is
                    // checked first.
                    if (reference.get() != null) reference.get().showLoading(false);
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result=" + result);
                        if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                            reference.get().conformSavePrescription(JsonUtil.getData(result));
                        }
                        // The indicator is closed whether or not the code signals success; only an
                        // exception thrown before this line leaves it on.
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    //再次推送处方
    public void pushPrescriptionAgain(String json2) {
        if (reference.get() != null) {
            reference.get().showLoading(true);
            model.pushPrescriptionAgain(json2, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    if (reference.get() != null) reference.get().showLoading(false);
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result=" + result);
                        // A response whose code is not successful gets no view callback; only the
                        // loading indicator is closed.
                        if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                            reference.get().conformPrescription(result);
                        }
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Differs from pushPrescriptionAgain only in the model call it makes; both report success
     * through conformPrescription with the raw response.
     */
    public void pushPrescription(String json2) {
        if (reference.get() != null) {
            reference.get().showLoading(true);
            model.pushPrescription(json2, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    if (reference.get() != null) reference.get().showLoading(false);
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result=" + result);
                        if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                            reference.get().conformPrescription(result);
                        }
                        reference.get().showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
