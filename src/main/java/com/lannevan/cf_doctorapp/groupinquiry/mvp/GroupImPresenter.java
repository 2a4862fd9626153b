/*
 * Drives the group chat screen: each request method reads the view through reference, takes its
 * Context, and calls GroupImModel with a GetDataCallBack. On success the reply is parsed with
 * JsonUtil and pushed back through the view's setData, getDataFinish, picUploadSuccess or
 * voiceUploadSuccess. Every callback checks reference.get() again before touching the view, since
 * it is read anew when the reply arrives. The int given to setData tells the view what it
 * received: 0 for team detail, GetSessionId, GetChatRecordList, an enum ordinal for the patient
 * queue, or the message content type. The shared context field is rewritten by most requests and
 * read inside their callbacks, and currentFile is set by getTakePhoto for the caller to read after
 * the camera returns.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.ChatGroupImSessionDate;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupChatDetailBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupTeamDetailBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImBodyBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImHeadBean;
import com.lannevan.cf_doctorapp.im.bean.MessageReceivesBean;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.PushPatientRequestBean;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the group chat view: it owns a GroupImModel, reads the view through the reference
 * field inherited from BasePresenter, and answers each view request by calling the model and
 * feeding the parsed reply back to the view.
 */
public class GroupImPresenter<T extends GroupImContract.GroupImView> extends BasePresenter<GroupImContract.GroupImView> implements GroupImContract.GroupImPresenter  {
    /**
     * Created once in the constructor; every network request in this class goes through it.
     */
    GroupImContract.GroupImModel model;
    /**
     * Overwritten with the view's context at the start of most requests and read again inside the
     * callbacks, so a reply that arrives after a newer request has started is parsed with the
     * newer context.
     */
    Context context;
    /**
     * Request tags passed as the second argument of setData; the view tells payloads apart by this
     * int, so a message content type equal to 18, 20 or 21 would look like one of these responses.
     */
    public static int GetSessionId = 20;
    public static int DefaultDate = 18;
    public static int GetChatRecordList = 21;
    /**
     * Filled from the view's getId each time getDetail runs and sent as the team id of that
     * request.
     */
    String teamId;
    /**
     * Target file of the last camera capture, set by getTakePhoto and read through getCurrentFile
     * once the camera activity returns; null before the first capture.
     */
    private File currentFile;
    private Intent mIntent;
    public GroupImPresenter() {
        model = new GroupImModel();
    }
    @Override
    public void getDoctorTeamDetail(String id ) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getDoctorTeamDetail(context, id,new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if (reference.get() != null) {
                        // The model's error text is shown as it is, then the dialog is closed.
                        reference.get().showErrorMess(e);
                        reference.get().hideDialog();

                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        Logger.e(result);

                        try {
                            GroupTeamDetailBean docLoginDate = (GroupTeamDetailBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, GroupTeamDetailBean.class);
                            if (docLoginDate != null) {
                                reference.get().setData(docLoginDate, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void getChatSessionId(String id ) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            model.getChatSessionId( context,id,new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try{
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                        }
                    }catch (Exception E){
                        E.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag"+result);
                            ChatGroupImSessionDate chatImSessionDate = (ChatGroupImSessionDate) JsonUtil.getJsonSourceWithHeadOneData(result, context, ChatGroupImSessionDate.class);
                            if (chatImSessionDate != null) {
                                reference.get().setData(chatImSessionDate, GetSessionId);
                            }
                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void pushPatientQueue(Context mContext,PushPatientRequestBean request) {
        if (reference.get() != null) {
            Context viewContext = reference.get().getContext();
            reference.get().showDialog();
            model.pushPatientQueue( viewContext,request,new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try{
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                            reference.get().hideDialog();
                        }

                    }catch (Exception E){
                        E.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("result"+result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // The reply is read as raw JSON rather than through JsonUtil: status 0
                            // means success and any other status shows the server's message field.
                            // If status is absent, getInteger returns null and unboxing it throws,
                            // which the catch only logs, so the view gets neither data nor an
                            // error.
                            JSONObject jsonObject = JSON.parseObject(result);
                            int status = jsonObject.getInteger("status");
                            if(status==0){
                                // The tag is the enum's ordinal, so reordering
                                // LiveStreamInterfaceType changes the number the view has to
                                // match.
                                reference.get().setData("ok", LiveStreamInterfaceType.PATIENT_PUSH_QUEUE.ordinal());

                            }else{
                                reference.get().showErrorMess(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
    @Override
    public void getChatRecordList(String sessionId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            model.getChatRecordList( context,sessionId, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try{
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                        }
                    }catch (Exception E){
                        E.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag"+result);

                           List<ChatImDateBean> list  = JsonUtil.getDocUpdateSourceListWithHead(result, ChatImDateBean.class, context);
                            reference.get().setData(list, GetChatRecordList);
                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
    @Override
    public void sendImMessageAgain(String targetType, int ContentType, String sessionId, String userId, ChatImDateBean oldDatebean, String patientId, String doctorId, String inquiryId, String orderNo, String orderNature) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            model.sendImMessageAgain(targetType, userId, sessionId,context,oldDatebean,patientId,doctorId,inquiryId,orderNo,orderNature, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try{
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                        }
                    }catch (Exception E){
                        E.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag==result="+result);
                            // The server reply supplies the message id, time and speak time; if it
                            // fails to parse or its time is not a number, the exception is logged
                            // and the view is not told the resend went through.
                            MessageReceivesBean messageReceivesBean = (MessageReceivesBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, MessageReceivesBean.class);

                            // Builds the local copy the view shows: status 5 and visible type 0 as
                            // in sendImMessage, sender from the saved user_Id (empty string if
                            // none), and the old body's content and files.
                            ChatImDateBean mImDataBean =new ChatImDateBean();
                            ChatImBodyBean chatImBodyBean = new ChatImBodyBean();
                            ChatImHeadBean chatImHeadBean = new ChatImHeadBean();
                            chatImHeadBean.setMessageStatus(5);
                            chatImHeadBean.setSender((String) SaveUtils.get(context, "user_Id", ""));
                            chatImHeadBean.setVisibleType(0);
                            chatImHeadBean.setTime(Long.parseLong(messageReceivesBean.getTime()));
                            chatImHeadBean.setType(ContentType);
                            chatImBodyBean.setContent(oldDatebean.getBody().getContent());
                            chatImBodyBean.setFiles(oldDatebean.getBody().getFiles());
                            // Speak time comes from the server reply here, whereas sendImMessage
                            // reuses the caller's value.
                            chatImBodyBean.setSpeakTime(String.valueOf(messageReceivesBean.getSpeakTime()));
                            chatImHeadBean.setMessageId(messageReceivesBean.getMessageId());
                            mImDataBean.setBody(chatImBodyBean);
                            mImDataBean.setHead(chatImHeadBean);
                            // The content type doubles as the setData tag, so the view routes the
                            // echoed message by its type.
                            reference.get().setData(mImDataBean, ContentType);

                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
    /**
     * 发送消息
     */
    @Override
    public void sendImMessage(String targetType, int ContentType, String sessionId, String content, List<String> files, long speakTime, String patientId, String doctorId, String inquiryId, String orderNo, String orderNature) {
        // On success the sent message is rebuilt locally from the caller's content, files and
        // speakTime plus the server's message id and time, and passed to setData under
        // ContentType; errors show the model's text.
        if (reference.get() != null) {
            context = reference.get().getContext();
            model.sendImMessage(targetType,sessionId, context, content, files, speakTime,patientId,doctorId,inquiryId,orderNo,orderNature, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try{
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                        }
                    }catch (Exception E){
                        E.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag==result="+result);
                            MessageReceivesBean messageReceivesBean = (MessageReceivesBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, MessageReceivesBean.class);

                            ChatImDateBean mImDataBean =new ChatImDateBean();
                            ChatImBodyBean chatImBodyBean = new ChatImBodyBean();
                            ChatImHeadBean chatImHeadBean = new ChatImHeadBean();
                            chatImHeadBean.setMessageStatus(5);
                            chatImHeadBean.setSender((String) SaveUtils.get(context, "user_Id", ""));
                            chatImHeadBean.setVisibleType(0);
                            chatImHeadBean.setTime(Long.parseLong(messageReceivesBean.getTime()));
                            chatImHeadBean.setType(ContentType);
                            chatImBodyBean.setFiles(files);
                            chatImBodyBean.setContent(content);
                            // speakTime is stored as a string, so 0 becomes "0".
                            chatImBodyBean.setSpeakTime(String.valueOf(speakTime));
                            chatImHeadBean.setMessageId(messageReceivesBean.getMessageId());
                            mImDataBean.setBody(chatImBodyBean);
                            mImDataBean.setHead(chatImHeadBean);
                            reference.get().setData(mImDataBean, ContentType);

                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void getDetail( ) {
        if (reference.get() != null) {
            teamId=reference.get().getId();
            context = reference.get().getContext();
            model.getDetail( context,teamId,new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try{
                        // Only the log line passes the error through JsonUtil.getStringAES; the
                        // view still receives the original text.
                        Log.i("tag", JsonUtil.getStringAES(e));
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                        }
                    }catch (Exception E){
                        E.printStackTrace();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag"+result);
                            GroupChatDetailBean detailBean = (GroupChatDetailBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, GroupChatDetailBean.class);
                            if (detailBean != null) {
                                reference.get().getDataFinish(detailBean);
                            }
                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
    @Override
    public void getTakePhoto(Activity  activity, int requestCode) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/doctor_pic";
        File file = new File(path);
        // Creates the folder, with any missing parents, on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Naming by the current time in milliseconds gives each capture its own file, and replaces
        // currentFile on every call.
        currentFile = new File(file, System.currentTimeMillis() + ".jpg");
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT > 23) {
            fileUri = FileProvider.getUriForFile(activity,"com.lannevan.cf_doctorapp.fileprovider",currentFile);
        } else {
            fileUri = Uri.fromFile(currentFile);
        }
        if(fileUri==null){
            return;
        }
        mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera save the full image to fileUri instead of returning a
        // thumbnail.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    public void getFromPhotoAlbum(Activity activity, int requestCode) {
        mIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(mIntent,requestCode);
    }
    public File getCurrentFile() {
        return currentFile;
    }
    @Override
    public void uploadPic(List<String> paths,Context context) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file1 = new File(paths.get(i));
            fileList.add(file1);
        }
        List<MultipartBody.Part> parts = new ArrayList<>(fileList.size());
        for (int i = 0; i < fileList.size(); i++) {
            Logger.e(fileList.get(i).getAbsolutePath());
            RequestBody file = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));
            parts.add(MultipartBody.Part.createFormData("image", fileList.get(i).getName(), file));
        }
        Logger.e(parts.toString()+parts.size());
        if (reference.get() != null) {
            reference.get().showDialog();
            model.uploadFile(context, parts, new GetDataCallBack() {
                @Override
                public void onError(String e) {

                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess("网络异常，请检查您的网络链接");
                            reference.get().hideDialog();
                        }
                    } catch (Exception es) {

                    }
                }
                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                            try {
                                Logger.e(result);
                                // A null list or a parse exception ends quietly, with the dialog
                                // already closed and no success call.
                                ArrayList<UploadFileBean> models = JsonUtil.getJsonSourceGsonListWithHead(result, UploadFileBean.class, context);
                                if (models != null) {
                                    reference.get().picUploadSuccess(models);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }

            });
        }
    }

    @Override
    public void uploadVoice(String path, Context context) {
        File file = new File(path);
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            parts.add(MultipartBody.Part.createFormData("image", file.getName(), requestFile));
        Logger.e(parts.toString()+parts.size());

        if (reference.get() != null) {
            reference.get().showDialog();
            model.uploadVoice(context, parts, new GetDataCallBack() {
                @Override
                public void onError(String e) {

                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess("网络异常，请检查您的网络链接");
                            reference.get().hideDialog();
                        }
                    } catch (Exception es) {

                    }
                }
                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                            try {
                                Logger.e(result);
                                // As in uploadPic, a null list or parse failure leaves the view
                                // with only the closed dialog.
                                ArrayList<UploadFileBean> models = JsonUtil.getJsonSourceGsonListWithHead(result, UploadFileBean.class, context);
                                if (models != null) {
                                    reference.get().voiceUploadSuccess(models);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }

            });
        }
    }

}
