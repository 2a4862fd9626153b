/*
 * Drives the prescription-editing screen. Each request method first checks that a view is attached
 * and captures its Context for parsing later. All requests except the search then show a loading
 * dialog and ask EditPrescriptModel for raw JSON. Callbacks parse that JSON with JsonUtil into
 * beans, pass the list to the matching show method, and then hide the dialog; errors are shown as
 * toasts. saveStore and saveMedicine write the chosen pharmacy and drug list to caches keyed by
 * the ytCode.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.editPrescriptMvp;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.MedicineBean;
import com.lannevan.cf_doctorapp.db.DrugCacheUtils;
import com.lannevan.cf_doctorapp.db.StoreCacheUtils;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPrescriptPresenter<T extends EditPrescriptContract.IEditPrescriptView> extends BasePresenter<EditPrescriptContract.IEditPrescriptView> implements EditPrescriptContract.IEditPrescriptPresenter {


    /**
     * Every request overwrites this field, and callbacks read it later. A response is therefore
     * parsed with the Context captured by the most recent request, not necessarily the request
     * that produced it.
     */
    Context context;

    /**
     * One model per presenter; the model keeps no state, so overlapping requests do not interfere
     * inside it.
     */
    EditPrescriptModel model = new EditPrescriptModel();

    @Override
    public void getSearchMedicine(int page, int size, String content, String tenantId, String subDomain, String dosageForm) {
        // With no view attached, nothing is sent and no callback fires.
        if (reference.get() != null) {
            context = reference.get().getContext();


            Map<String, String> headMap = new HashMap<>();
            headMap.put("X-sub-domain-header", subDomain);
            headMap.put("X-tenant-id-header", tenantId);
            headMap.put("Content-Type", "application/json");
            // clientTime is the send time in epoch milliseconds, written as a decimal string.
            headMap.put("clientTime", "" + System.currentTimeMillis());
            model.getSearchMedicine(headMap, content, page, size, dosageForm, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    // Searches show no loading dialog, so there is none to hide here.
                    ToastUtils.show(error);
                }

                @Override
                public void onComplete2(String data) {
                    Logger.e("sun药材==" + data);
                    try {
                        // Unwraps a single data object from the response envelope; only its
                        // records reach the view, and a null result is silently skipped.
                        MedicineBean.DataBean jsonSourceWithHeadOneData = (MedicineBean.DataBean) JsonUtil.getJsonSourceWithHeadOneData(data, context, MedicineBean.DataBean.class);
                        if (jsonSourceWithHeadOneData != null) {
                            // If the view has been detached by now, this call throws, and the
                            // catch below logs it.
                            reference.get().showSearchMedicine(jsonSourceWithHeadOneData.getRecords());
                        }
                    } catch (Exception e) {
                        Log.i("sun", "药材一场==" + e);
                    }
                }
            });
        }
    }

    @Override
    public void getPharmacyData(JsonObject jsonObject, int type) {
        if (reference.get() != null) {
            context = reference.get().getContext();

            // The dialog is shown before the request. Both callbacks hide it, each in its own try,
            // so a detached view cannot stop the rest of the callback.
            reference.get().showLoadingDialog(true);
            model.getPharmacyData(jsonObject, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    ToastUtils.show(error);
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onComplete2(String data) {
                    try {
                        // A parse failure skips showPharmacyData but still reaches the hide step
                        // below, because that step sits outside this try.
                        ArrayList<YaoFangBean> bean = JsonUtil.getDocUpdateSourceListWithHead(data, YaoFangBean.class, context);
                        if (null != bean) {
                            reference.get().showPharmacyData(bean, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                    }
                }
            });

        }

    }

    @Override
    public void getTisAne(String mappingKey, String mappingValue, int mark) {
        if (reference.get() != null) {
            context = reference.get().getContext();

            reference.get().showLoadingDialog(true);
            model.getTisAne(mappingKey, mappingValue, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    try {
                        ToastUtils.show(error);
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String data) {
                    // The raw response is logged before any parsing, which lets malformed data be
                    // inspected.
                    Logger.e("sun煎法==" + data);

                    // If the view has gone, the response is dropped and the dialog is left as it
                    // was.
                    if (reference.get() != null) {
                        try {
                            // Uses the same bean type and the same showYaoTaiData callback as
                            // getAllYaoTai, so the view tells the two apart only by mark.
                            ArrayList<HospitalIdentifyDepartmentBean> bean = JsonUtil.getDocUpdateSourceListWithHead(data, HospitalIdentifyDepartmentBean.class, context);

                            if (bean != null) {
                                reference.get().showYaoTaiData(bean, mark);
                            }
                        } catch (Exception e) {
                            Log.i("sun", e.getMessage());
                            e.printStackTrace();
                        }

                        try {
                            reference.get().showLoadingDialog(false);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getAllYaoTai(String department, int mark) {
        if (reference.get() != null) {
            context = reference.get().getContext();

            // Same show, fetch, parse and hide sequence as getTisAne, but the request is keyed by
            // department.
            reference.get().showLoadingDialog(true);
            model.getAllYaoTai(department, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    ToastUtils.show(error);
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onComplete2(String data) {
                    Logger.e("sun药态==" + data);
                    if (reference.get() != null) {
                        try {
                            ArrayList<HospitalIdentifyDepartmentBean> bean = JsonUtil.getDocUpdateSourceListWithHead(data, HospitalIdentifyDepartmentBean.class, context);

                            if (bean != null) {
                                reference.get().showYaoTaiData(bean, mark);
                            }
                        } catch (Exception e) {
                            Log.i("sun", e.getMessage());
                            e.printStackTrace();
                        }

                        try {
                            reference.get().showLoadingDialog(false);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * 按药态code缓存药房配置及代煎信息
     *
     * @param drugbean 药房配置信息
     * @param taiCode  药态code
     */
    public void saveStore(YaoFangBean drugbean, String taiCode, String taiName, String hzId, String daijian) {

        // Starting from the cached bean for taiCode keeps its id, and every field not set below,
        // including arrangeId.
        YaoFangBean bean = StoreCacheUtils.getInstance().getStore(taiCode);
        if (bean == null) {
            bean = new YaoFangBean();
        }
        // A null drugbean is replaced by an empty one. The pharmacy fields below are then reset to
        // null, false and 0 instead of keeping their cached values.
        if (drugbean == null) {
            drugbean = new YaoFangBean();
        }

        // The four arguments always overwrite the cached values, even when they are null.
        bean.setYtCode(taiCode);
        bean.setYtName(taiName);
        bean.setHzId(hzId);
        bean.setDaijian(daijian);
        // Only these six pharmacy fields are taken from drugbean; its own id and arrangeId are
        // ignored.
        bean.setPharmacyName(drugbean.getPharmacyName());
        bean.setExpressDrugIntroduce(drugbean.getExpressDrugIntroduce());
        bean.setSelect(drugbean.isSelect());
        bean.setSubstituteTisane(drugbean.getSubstituteTisane());
        bean.setTenantId(drugbean.getTenantId());
        bean.setTenantCode(drugbean.getTenantCode());


        // The merged bean is written back under the same taiCode it was read from.
        StoreCacheUtils.getInstance().saveStore(taiCode, bean);
    }

    public void saveMedicine(List<ImOpenDrugsDetailBean> list, String yaotaiCode) {
        // The list is handed over as given, with no copy or filtering, under the ytCode key.
        DrugCacheUtils.getInstance().saveDrugList(yaotaiCode, list);
    }
}
