/*
 * Declares the model, view and presenter interfaces for group chat. Every GroupImModel method
 * takes a Context and a GetDataCallBack, and the GroupImModel class reports raw response strings
 * through that callback. Presenter methods take the user-level arguments and no callback. The view
 * receives dialog control, error text and upload results, and supplies its Context and an id.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupChatDetailBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.livestream.bean.PushPatientRequestBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

import okhttp3.MultipartBody;

public class GroupImContract {

    public interface GroupImModel{
        void getDoctorTeamDetail(Context context,String teamId, GetDataCallBack getDataCallBack);
        void getChatSessionId(Context context,String sourceId, GetDataCallBack getDataCallBack);
        void getChatRecordList(Context context,String chatSessionId,GetDataCallBack getDataCallBack);
        /**
         * In GroupImModel these arguments become body fields, with two exceptions. sessionId
         * selects the session-scoped Retrofit client instead, and a speakTime of 0 is sent as 1.
         */
        void sendImMessage(String receiverId, String sessionId, Context context, String content, List<String> files, long speakTime, String receiverType, String type, String senderType, String sourceId, String sourceType,GetDataCallBack getDataCallBack);
        void getDetail(Context context, String sessionId,GetDataCallBack getDataCallBack);
        /**
         * Both upload methods take ready-built multipart parts, and GroupImModel sends both to the
         * same uploadFile endpoint.
         */
        void uploadVoice(Context context, List<MultipartBody.Part> files,GetDataCallBack getDataCallBack);
        void uploadFile(Context context, List<MultipartBody.Part> files,GetDataCallBack getDataCallBack);
        /**
         * The resend variant takes content, files and speakTime from chatImDateBean's body rather
         * than as separate arguments, and adds messageId to the body.
         */
        void sendImMessageAgain(final String receiverId, final String sessionId, final String messageId, final Context context, ChatImDateBean chatImDateBean, final String receiverType,final String type, final String senderType,final  String sourceId,final String sourceType, final GetDataCallBack getDataCallBack);
        void pushPatientQueue(Context context, PushPatientRequestBean pushPatientRequestBean, GetDataCallBack getDataCallBack);
    }
    public interface GroupImView{
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void setData(Object object,int type);
        void getDataFinish(GroupChatDetailBean groupChatDetailBean);
        void picUploadSuccess(List<UploadFileBean> list);
        void voiceUploadSuccess(List<UploadFileBean> list);
        Context getContext();
        String getId();
    }
    public interface  GroupImPresenter{
        /**
         * The requestCode is supplied by the caller, presumably so the matching activity result
         * can be recognised.
         */
        void getFromPhotoAlbum(Activity activity,int requestCode);
        void getTakePhoto(Activity activity, int requestCode);
        void getDoctorTeamDetail(String teamId);
        void getChatSessionId(String sourceId);
        void getChatRecordList(String chatSessionId);
        /**
         * Both presenter send methods carry an int messageType that the model send methods do not
         * take.
         */
        void sendImMessage(final String receiverId, final int messageType, String chatSessionId, String content, List<String> files, long timeStamp, String receiverType,String type, String senderType,String sourceId,String sourceType);
        void getDetail();
        /**
         * The presenter takes file paths while the model takes multipart parts, so paths are
         * turned into parts between the two layers.
         */
        void uploadPic(List<String> path,final Context context);
        void uploadVoice(String path,final Context context);
        void sendImMessageAgain(final String receiverId, final int messageType, final String sessionId, final String messageId, ChatImDateBean chatImDateBean, final String receiverType,final String type, final String senderType,final String sourceId,final String sourceType);
        void pushPatientQueue(Context context, PushPatientRequestBean pushPatientRequestBean);
    }
}
