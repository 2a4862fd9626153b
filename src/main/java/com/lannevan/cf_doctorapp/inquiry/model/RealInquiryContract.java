/*
 * The view provides the Context and the consultation id, receives the parsed BeanPhoneDetail and
 * the chat history as RealkChatEntry.DataBean rows, and is told when the call ends or starts. Each
 * model method answers through a GetDataCallBack, and the presenter's parameterless getDetail and
 * getDialogList take the id from the view.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.presenter.RealkChatEntry;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

/**
 * Groups the view, model and presenter interfaces for a video consultation: detail, chat history,
 * starting and ending the call, and notifying the patient.
 */
public class RealInquiryContract {

    public interface IRealInquiryView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        Context getContext();
        String getId();
        void getDataFinish(BeanPhoneDetail bean);
        /**
         * Each row is one chat message together with its send time.
         */
        void getDataDialogList(List<RealkChatEntry.DataBean> list);
        void endInquirySuccess();
        void publishVideoSuccess();
        void notifyWeChatLogin();

    }

    public interface IRealInquiryModel {

        void getDetail(Context context, String id, GetDataCallBack listener);
        void getDialogList(Context context, String id, GetDataCallBack listener);
        void EndInquiry(Context context, String id, GetDataCallBack listener);
        void publishVideo(Context context, String id, GetDataCallBack listener);
        /**
         * RealInquiryModel treats these three strings as the receiver id, the sender platform and
         * the arrange id, whatever the names here say.
         */
        void notifyImLogin(Context context, String accessToken, String accountType, String data, GetDataCallBack listener);

    }

    public interface IRealInquiryPresenter {

        void getDetail();
        void getDialogList();
        void endIInquiry(String id);
        void publishVideo(String id);
        void notifyImLogin(String accessToken, String accountType, String data);

    }

}
