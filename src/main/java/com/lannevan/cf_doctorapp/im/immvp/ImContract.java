/*
 * Declares the MVP contract for the inquiry chat screen as three nested interfaces. ImView
 * receives results and dialog and error updates. ImPresenter turns screen actions such as sending
 * messages, uploading media and ending or refusing an inquiry into work. ImModel runs that work
 * and reports back through a GetDataCallBack. Every model method takes that callback, and most
 * also take a Context; the presenter methods take neither, except the two upload methods and the
 * two photo pickers, which take a Context or an Activity. Results therefore flow model to callback
 * to presenter to view.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

import okhttp3.MultipartBody;

public class ImContract {

    /**
     * Contract for the screen. setData and setDataBySearch carry an untyped payload plus an int
     * tag the receiver switches on. getId() is the only id source these interfaces offer to the
     * argument-less getDetail() and getDetailByIdPush() presenter calls.
     */
    public interface ImView {
        void setData(Object data, int type);

        void setDataBySearch(Object data, String begin, int type);

        Context getContext();

        void showErrorMess(String msg);

        void showDialog();

        void hideDialog();

        String getId();

        void getDataFinish(BeanPhoneDetail bean);

        void endInquirySuccess();

        void refuseInquirySuccess();

        void notifyWeChatLogin();

        void picUploadSuccess(List<UploadFileBean> paths);

        void voiceUploadSuccess(List<UploadFileBean> paths);

        void publicVideoSuccess(String videoUrl);
    }

    /**
     * Asynchronous operations. Each one delivers its outcome through the GetDataCallBack it is
     * given instead of returning a value.
     */
    public interface ImModel {
        /**
         * 获取问诊详情
         *
         * @param context
         * @param t
         * @param callBack
         */
        void getDetail(Context context, String t, GetDataCallBack callBack);


        void uploadVoice(Context context, List<MultipartBody.Part> file, GetDataCallBack getDataCallBack);

        void uploadFile(Context context, List<MultipartBody.Part> file, GetDataCallBack getDataCallBack);

        void EndInquiry(Context context, String arrangeId, GetDataCallBack getDataCallBack);

        void refuseInquiry(Context context, String arrangeId, GetDataCallBack getDataCallBack);

        void publishVideo(Context context, String chatSession,String publishVideo,GetDataCallBack getDataCallBack);

        void getDetailByIdPush(Context context, String inquiryId, GetDataCallBack getDataCallBack);

        void sendImMessage(String sessionId,Context context, String content, List<String> files, long speakTime, String visitId, List<ChatUserInfo> receivers, String receiverType, String type, String senderType, GetDataCallBack getDataCallBack);

        void sendImMessageAgain(String sessionId,String messageId,Context context, ChatImDateBean content, String visitId, List<ChatUserInfo> receivers, String receiverType, String type, String senderType, GetDataCallBack getDataCallBack);

        void getDefaultDialog(Context context, String sessionId, String messageDate,GetDataCallBack getDataCallBack);

        void getChatRecordList(Context context, String messageDate,GetDataCallBack getDataCallBack);

        void getChatSessionId(Context context, String arrangeId,GetDataCallBack getDataCallBack);

        void notifyImLogin(Context context, String sessionId, String sendId,String acceptId,String arrangeId,GetDataCallBack getDataCallBack);

        void getConBusinessList(String orderSn, String code, GetDataCallBack getDataCallBack);
    }

    /**
     * Screen-facing operations. They mostly mirror ImModel without the Context and callback, so an
     * implementation must hold both itself.
     */
    public interface ImPresenter {
        void notifyImLogin(String sessionId, String sendId,String acceptId,String arrangeId);

        void getDetail();

        void uploadVoice(String voiceFile,Context mContext);

        void uploadPic(List<String> paths,Context mContext);

        void getFromPhotoAlbum(Activity activity, int requestCode);

        void getTakePhoto(Activity activity, int requestCode);

        void endIInquiry(String arrangeId);

        void refuseInquiry(String arrangeId);

        void publishVideo(String chatSession,String publishVideo);

        void getDetailByIdPush();

        /**
         * Takes an extra mSendFileType that the model's sendImMessage lacks, so the presenter can
         * tell kinds of outgoing file apart before delegating.
         */
        void sendImMessage(int mSendFileType,String sessionId,String content, List<String> files, long speakTime, String visitId, List<ChatUserInfo> receivers, String receiverType, String type, String senderType);

        void sendImMessageAgain(int mSendFileType,String sessionId,String messageId,ChatImDateBean content, String visitId, List<ChatUserInfo> receivers, String receiverType, String type, String senderType);

        void getDefaultDialog(String sessionId, String messageDate);

        /**
         * Overload without a message date, alongside the two-argument form above.
         */
        void getDefaultDialog(String sessionId);

        void getChatRecordList(String sessionId);

        void getChatSessionId(String arrangeId);

        void getConBusinessList(String orderSn, String code);
    }
}
