/*
 * Connects the appointment-order screen to AppointOrderModel: each public method reads the context
 * from the attached view, shows the loading dialog and starts the matching model request with a
 * callback. When a callback fires it checks the view reference again and hides the dialog. On
 * success it parses the raw JSON with JsonUtil into beans for doctorList, appointmentList or
 * filterItemList, and on failure it shows the model's message. If no view is attached when a
 * method is called, nothing happens.
 */
package com.lannevan.cf_doctorapp.appointment.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorItemBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorListBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderFilterItemBean;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class AppointOrderPresenter<T extends AppointOrderContract.AppointOrderView> extends BasePresenter<AppointOrderContract.AppointOrderView> implements AppointOrderContract.AppointOrderPresenter {
    /**
     * Overwritten on every request and read by the callbacks when they parse, so overlapping
     * requests parse with the context of the latest call.
     */
    Context context;
    /**
     * Built together with the presenter, so all three requests go through the HttpService-based
     * model.
     */
    AppointOrderContract.AppointOrderModel model = new AppointOrderModel();

    @Override
    public void getDoctorList() {
        // Without an attached view there is no context to pass and no dialog to show, so the
        // request is skipped entirely.
        if (reference.get() != null) {
            context = reference.get().getContext();
            {
                reference.get().showDialog();
                model.getDoctorList(context, new GetDataCallBack() {
                    @Override
                    public void onError(String message) {
                        // The view is looked up again because the response can arrive after
                        // reference stops returning it; in that case the error is dropped and the
                        // dialog is not touched.
                        if (reference.get() != null) {
                            reference.get().showErrorMess(message);
                            reference.get().hideDialog();
                        }
                    }

                    @Override
                    public void onComplete2(String response) {
                        if (reference.get() != null) {
                            // Hiding the dialog before parsing closes it even when parsing throws.
                            reference.get().hideDialog();
                            Logger.e(response);
                            try {
                                // A parse failure is only printed and doctorList is not called; a
                                // null result is still passed on, unlike the filter items below.
                                ArrayList<OrderDoctorItemBean> docUpdateSourceListWithHead = JsonUtil.getDocUpdateSourceListWithHead(response, OrderDoctorItemBean.class, context);
                                reference.get().doctorList(docUpdateSourceListWithHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void getAppointmentList(String code, String doctorUserId, String beginDate, String endDate, int page, int size) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            {
                reference.get().showDialog();
                // The arguments are joined with no separators, so code "A", doctorUserId "7", null
                // dates, page 1 and size 10 log as "A7nullnull110".
                Logger.e("doctorUserId====" + code + doctorUserId + beginDate + endDate + page + size);
                model.getAppointmentList(context, code, doctorUserId, beginDate, endDate, page, size, new GetDataCallBack() {
                    @Override
                    public void onError(String message) {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(message);
                            reference.get().hideDialog();
                        }
                    }

                    @Override
                    public void onComplete2(String response) {
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                            Logger.e(response);
                            try {
                                // If JsonUtil returns anything other than an OrderDoctorListBean,
                                // the cast throws ClassCastException, and the catch below logs it.
                                OrderDoctorListBean orderDoctorListBean = (OrderDoctorListBean) JsonUtil.getJsonSourceWithHeadOneData(response, context,OrderDoctorListBean.class);
                                reference.get().appointmentList(orderDoctorListBean);
                            } catch (Exception e) {
                                Logger.e("e.get=" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                });


            }
        }
    }


    @Override
    public void getFilterItemList(String doctorUserId, String beginDate, String endDate) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            {
                reference.get().showDialog();
                model.getFilterItemList(context, doctorUserId, beginDate, endDate, new GetDataCallBack() {
                    @Override
                    public void onError(String message) {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(message);
                            reference.get().hideDialog();
                        }
                    }

                    @Override
                    public void onComplete2(String response) {
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                            Logger.e(response);
                            try {
                                ArrayList<OrderFilterItemBean> docUpdateSourceListWithHead = JsonUtil.getDocUpdateSourceListWithHead(response, OrderFilterItemBean.class, context);
                                // A null list is not forwarded, so filterItemList only gets a
                                // non-null list.
                                if (docUpdateSourceListWithHead != null) {
                                    reference.get().filterItemList(docUpdateSourceListWithHead);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }
}
