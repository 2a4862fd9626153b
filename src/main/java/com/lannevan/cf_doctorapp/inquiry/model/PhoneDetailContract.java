/*
 * The view supplies the Context and the consultation id that the presenter's parameterless
 * getDetail needs, and receives either the parsed BeanPhoneDetail or one success callback per
 * action. Each model method takes a Context and an id and answers through a GetDataCallBack.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

/**
 * Groups the view, model and presenter interfaces for one phone consultation: detail, refund,
 * end, refuse and starting the call.
 */
public class PhoneDetailContract {

    public interface IPhoneDetailView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        Context getContext();
        /**
         * getId is the source of the id for getDetail, which takes no id of its own.
         */
        String getId();
        void getDataFinish(BeanPhoneDetail bean);
        void endInquirySuccess();
        void refuseInquirySuccess();
        void publicVideoSuccess();

    }

    public interface IPhoneDetailModel {

        void getDetail(Context context, String id, GetDataCallBack listener);
        /**
         * th is the refund request; PhoneDetailModel treats its id as an order id rather than an
         * arrange id.
         */
        void th(Context context, String id, GetDataCallBack listener);
        void EndInquiry(Context context, String id, GetDataCallBack listener);
        void refuseInquiry(Context context, String id, GetDataCallBack listener);
        void publishVideo(Context context, String id, GetDataCallBack listener);

    }

    public interface IPhoneDetailPresenter {

        void getDetail();
        void tk(String id);
        void endIInquiry(String id);
        void refuseInquiry(String id);
        void publishVideo(String id);

    }

}
