/*
 * Declares the contract for the appointment-order screen as three nested interfaces: the model
 * fetches raw data and reports through GetDataCallBack, the presenter turns view requests into
 * model calls, and the view receives the parsed doctor list, one page of appointments or the
 * filter items, plus calls for the loading dialog and errors.
 */
package com.lannevan.cf_doctorapp.appointment.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorItemBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorListBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderFilterItemBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

public class AppointOrderContract {
    /**
     * Methods the presenter calls on the screen; showDialog and hideDialog bracket each request.
     */
    public interface AppointOrderView {
        void setData(Object data, int what);

        void showErrorMess(String errMess);

        void showDialog();

        void hideDialog();

        Context getContext();

        void doctorList(List<OrderDoctorItemBean> doctorItemBeanList);

        void appointmentList(OrderDoctorListBean orderDoctorListBean);

        void filterItemList(List<OrderFilterItemBean> orderFilterItemBeans);

    }

    public interface AppointOrderModel {

        void getDoctorList(Context context, GetDataCallBack mCallBack);

        /**
         * page and size pick one page of appointments between beginDate and endDate, and both are
         * sent to the server as given.
         */
        void getAppointmentList(Context context, String code, String doctorUserId, String beginDate, String endDate, int page, int size, GetDataCallBack mCallBack);

        void getFilterItemList(Context context, String doctorUserId, String beginDate, String endDate, GetDataCallBack mCallBack);


    }

    public interface AppointOrderPresenter {

        void getDoctorList();

        void getAppointmentList(String code, String doctorUserId, String beginDate, String endDate, int page, int size);

        void getFilterItemList(String doctorUserId, String beginDate, String endDate);


    }
}
