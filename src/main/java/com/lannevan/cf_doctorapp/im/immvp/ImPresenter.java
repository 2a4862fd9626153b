/*
 * Drives the in-app chat screen by sending each view request to an ImModel and returning the
 * parsed result to the view held in reference. Most methods follow the same path. They check that
 * a view is present and take its Context. They call the model with a GetDataCallBack. In that
 * callback they check the view again, parse the JSON through JsonUtil, and call a view method such
 * as setData, which receives an integer tag that tells the view what kind of result arrived.
 * Sending, resending and login notification run only when LoginUtils reports an Hx login;
 * otherwise the presenter starts that login and makes no request. The camera flow keeps the target
 * file in currentFile so the caller can read it back once the capture activity returns.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImBodyBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImHeadBean;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
import com.lannevan.cf_doctorapp.im.bean.DefaultDialogBean;
import com.lannevan.cf_doctorapp.im.bean.MessageReceivesBean;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the chat contract on top of BasePresenter, which supplies the reference field that
 * every method reads through reference.get().
 */
public class ImPresenter<T extends ImContract.ImView> extends BasePresenter<ImContract.ImView> implements  ImContract.ImPresenter {
    /**
     * File the camera app is asked to write to. getTakePhoto replaces it on each call, so only the
     * most recent capture target is kept.
     */
    private File currentFile;
    /**
     * Holds the last intent launched by getTakePhoto or getFromPhotoAlbum; this class only ever
     * writes it.
     */
    private Intent mIntent;


    /**
     * Returns null until getTakePhoto has reached the point where it creates the file. After that
     * it returns the latest target, even when the capture was cancelled.
     */
    public File getCurrentFile() {
        return currentFile;
    }

    /**
     * Shared by all requests: most methods overwrite it from the view before calling the model,
     * and callbacks read it later when parsing. A callback therefore parses with whatever Context
     * the most recent call stored.
     */
    Context context;
    /**
     * Created once in the constructor and reused for every request.
     */
    ImContract.ImModel model;

    /**
     * Methods that check reference.get() return at once when no view is attached, so a view must
     * be bound through BasePresenter before they do any work.
     */
    public ImPresenter(){
        model = new ImModel();
    }

    /**
     * Tags passed as the second argument of setData so the view can tell results apart: default
     * replies, filtered default replies, session id and chat history. Message sends pass the
     * message type instead, and getConBusinessList passes 100.
     */
    public static int DefaultDate = 18;
    public static int DefaultDateBySearch = 19;
    public static int GetSessionId = 20;
    public static int GetChatRecordList = 21;
    /**
     * Loads the chat history of one inquiry and hands the parsed list to the view under
     * GetChatRecordList. Unlike the other loaders, it forwards the list without first checking it
     * for null.
     */
    @Override
    public void getChatRecordList(String inquiryId) {

        // With no view there is nothing to report to, so no request is made.
        if (reference.get()== null) {
            return;
        }

        // Captured before the request so the parser in onComplete2 can use it.
        context = reference.get().getContext();
        model.getChatRecordList(context, inquiryId, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                // The view can be detached while the request is in flight, so it is checked again
                // before use. Any exception from the view is only printed.
                try {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    try {
                        Logger.e("tag" + result);
                        // Parse or view exceptions are caught below and logged, so a malformed
                        // response leaves the screen unchanged instead of crashing.
                        ArrayList<ChatImDateBean> list = JsonUtil.getDocUpdateSourceListWithHead(result, ChatImDateBean.class, context);
                        reference.get().setData(list, GetChatRecordList);
                    } catch (Exception e) {
                        Logger.e("Exception----" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Fetches the session for an inquiry as a single ChatSessionDate object and passes it to
     * setData under GetSessionId only when parsing produced a non-null value.
     */
    @Override
    public void getChatSessionId(String inquiryId) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();
        model.getChatSessionId(context, inquiryId, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    try {
                        Logger.e("tag" + result);
                        ChatSessionDate chatSessionDate = JsonUtil.getJsonSourceWithHeadOneData(result, context, ChatSessionDate.class);
                        if (chatSessionDate != null) {
                            reference.get().setData(chatSessionDate,GetSessionId);
                        }
                    } catch (Exception e) {
                        Logger.e("Exception----" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the default reply list with an empty filter and delivers it under DefaultDate. A null
     * parse result is dropped.
     */
    @Override
    public void getDefaultDialog(String type) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();

        model.getDefaultDialog(context ,type,"", new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {

                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    try {
                        Logger.e("tag" + result);
                        ArrayList<DefaultDialogBean> defaultDialogBeans = JsonUtil.getDocUpdateSourceListWithHead(result, DefaultDialogBean.class, context);
                        if (defaultDialogBeans != null) {
                            reference.get().setData(defaultDialogBeans,DefaultDate);
                        }
                    } catch (Exception e) {
                        Logger.e("Exception----" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same request as the one-argument form, but the filter is captured by the callback and passed
     * back through setDataBySearch. This lets the view match each result to the query that
     * produced it.
     */
    @Override
    public void getDefaultDialog(String type,String filter) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();

        model.getDefaultDialog(context ,type,filter, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {

                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    try {
                        Logger.e("tag" + result);
                        ArrayList<DefaultDialogBean> defaultDialogBeans = JsonUtil.getDocUpdateSourceListWithHead(result, DefaultDialogBean.class, context);
                        if (defaultDialogBeans != null) {
                            reference.get().setDataBySearch(defaultDialogBeans,filter,DefaultDateBySearch);
                        }
                    } catch (Exception e) {
                        Logger.e("Exception----" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Tells the server about a login for the given user, but only while an Hx login is active. The
     * progress dialog is hidden on both error and completion. notifyWeChatLogin is called only
     * when isCodeSuccess2 accepts the response.
     */
    @Override
    public void notifyImLogin(String userId, String pwd,String name,String avatar) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();

        if(LoginUtils.isHxLogin()){
            reference.get().showDialog();
            model.notifyImLogin(context ,userId, pwd,name,avatar,new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(mess);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("result----" + result);
                            reference.get().hideDialog();
                            // The raw response is written to the interface log whether or not the
                            // code shows success.
                            LogRecordManager.getInstance().interfaceLogRecord("通知小程序登录接口返回 ,result"+result);
                            if (JsonUtil.isCodeSuccess2(result, context)) {
                                reference.get().notifyWeChatLogin();
                            }
                        } catch (Exception e) {
                            Logger.e("Exception----" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else {
            // Without an Hx login, the notification is not sent and is not retried here. An Hx
            // login is started with the stored hx_Id, and the caller has to invoke this method
            // again afterwards.
            LogRecordManager.getInstance().hxLoginLogRecord("loginHx环信未登录"+userId);

            LoginUtils.loginHx((String) SaveUtils.get(context, "hx_Id", ""), true);
        }

    }

    /**
     * Resends an earlier message to every participant except the current user. On success, it
     * builds a local copy of the message from the server receipt and the old message body, and
     * hands it to setData using the message type as the tag.
     */
    @Override
    public void sendImMessageAgain(int type, String sessionId, String tips, ChatImDateBean oldDate, String session, List<ChatUserInfo> chatUserInfos, String inquiryNo, String deptName, String doctorName) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();
        if(LoginUtils.isHxLogin()){
            // resend only to the other participants, not to the current user
            List<ChatUserInfo> chatUserInfos2=new ArrayList<>();
            for (ChatUserInfo chatUserInfo:chatUserInfos){
                // The stored user_Id is compared against each participant, so getUserId() must be
                // non-null for every entry or equals throws here. For example, with participants
                // A, B and the current user, only A and B are sent.
                if (!chatUserInfo.getUserId().equals( SaveUtils.get(context, "user_Id", ""))){
                    chatUserInfos2.add(chatUserInfo);
                }
            }
            // Only the filtered list is sent; the caller's original list is left unchanged.
            model.sendImMessageAgain(tips, sessionId,context ,oldDate, session, chatUserInfos2,inquiryNo,deptName,doctorName,new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(mess);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag==result="+result);

                            // If the receipt parses to null, the getTime call below throws and is
                            // caught, so no local copy reaches the view.
                            MessageReceivesBean messageReceivesBean = JsonUtil.getJsonSourceWithHeadOneData(result, context, MessageReceivesBean.class);
                            ChatImDateBean chatImDateBean=new ChatImDateBean();
                            ChatImBodyBean chatImBodyBean=new ChatImBodyBean();
                            ChatImHeadBean chatImHeadBean=new ChatImHeadBean();
                            // Status and visibility are fixed values for every message built
                            // locally in this way, and the sender is always the stored user id.
                            chatImHeadBean.setMessageStatus(5);
                            chatImHeadBean.setSender((String) SaveUtils.get(context, "user_Id", ""));
                            chatImHeadBean.setVisibleType(0);
                            // The receipt time arrives as a string and must be numeric. For
                            // example, "12345" becomes 12345L. A non-numeric value throws
                            // NumberFormatException, which the catch below logs.
                            chatImHeadBean.setTime(Long.parseLong(messageReceivesBean.getTime()));
                            chatImHeadBean.setType(type);
                            // Content and files are copied by reference from the old message body,
                            // while speakTime comes from the new receipt.
                            chatImBodyBean.setContent(oldDate.getBody().getContent());
                            chatImBodyBean.setFiles(oldDate.getBody().getFiles());
                            chatImBodyBean.setSpeakTime(String.valueOf(messageReceivesBean.getSpeakTime()));
                            chatImHeadBean.setMessageId(messageReceivesBean.getMessageId());
                            chatImDateBean.setBody(chatImBodyBean);
                            chatImDateBean.setHead(chatImHeadBean);

                            reference.get().setData(chatImDateBean,type);

                        } catch (Exception e) {
                            Logger.e("Exception----" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else {
            // Without an Hx login, the resend is dropped after logging, and an Hx login is started
            // with the stored hx_Id.
            LogRecordManager.getInstance().hxLoginLogRecord("loginHx 环信未登录"+sessionId+tips);

            LoginUtils.loginHx((String) SaveUtils.get(context, "hx_Id", ""), true);
        }
    }

    /**
     * Sends a new message to all the given participants, with no filtering, as long as an Hx login
     * is active. On success, it builds the local message from the caller's own tips, file list and
     * duration, together with the receipt's time and id.
     */
    @Override
    public void sendImMessage(int type, String sessionId, String tips, List<String> fils, long seconds, String session, List<ChatUserInfo> chatUserInfos, String inquiryNo, String deptName, String doctorName) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();
        if(LoginUtils.isHxLogin()){
            model.sendImMessage(sessionId, context, tips, fils,seconds, session, chatUserInfos,inquiryNo,deptName,doctorName,new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(mess);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag==result="+result);

                            MessageReceivesBean messageReceivesBean = JsonUtil.getJsonSourceWithHeadOneData(result, context, MessageReceivesBean.class);
                            ChatImDateBean chatImDateBean=new ChatImDateBean();
                            ChatImBodyBean chatImBodyBean=new ChatImBodyBean();
                            ChatImHeadBean chatImHeadBean=new ChatImHeadBean();
                            chatImHeadBean.setMessageStatus(5);
                            chatImHeadBean.setSender((String) SaveUtils.get(context, "user_Id", ""));
                            chatImHeadBean.setVisibleType(0);
                            // As in the resend path, a null receipt or a non-numeric time ends in
                            // the catch below and nothing is shown.
                            chatImHeadBean.setTime(Long.parseLong(messageReceivesBean.getTime()));
                            chatImHeadBean.setType(type);
                            chatImBodyBean.setFiles(fils);
                            chatImBodyBean.setContent(tips);
                            // The duration is stored as text; for example, seconds = 7 becomes
                            // "7".
                            chatImBodyBean.setSpeakTime(String.valueOf(seconds));
                            chatImHeadBean.setMessageId(messageReceivesBean.getMessageId());

                            chatImDateBean.setBody(chatImBodyBean);
                            chatImDateBean.setHead(chatImHeadBean);

                            // The message type doubles as the setData tag, the same as for a
                            // resend.
                            reference.get().setData(chatImDateBean, type);

                        } catch (Exception e) {
                            Logger.e("Exception----" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else {
            // The message is not queued; only the log entry and the login attempt remain.
            LogRecordManager.getInstance().hxLoginLogRecord("loginHx 环信未登录"+tips+sessionId);

            LoginUtils.loginHx((String) SaveUtils.get(context, "hx_Id", ""), true);
        }

    }

    /**
     * Last id read from the view by getDetail or getDetailByIdPush. It is overwritten on every
     * call.
     */
    String id;


    /**
     * Loads inquiry details for the id the view reports, parsing with
     * getJsonSourceWithHeadOneData. getDataFinish runs only for a non-null result.
     */
    @Override
    public void getDetailByIdPush() {
        if (reference.get()== null) {
            return;
        }
        id = reference.get().getId();
        context = reference.get().getContext();

        model.getDetailByIdPush(context, id, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {
                    // The log line and showErrorMess share one try block, so if getStringAES
                    // throws, the view gets no error message.
                    Log.i("tag", JsonUtil.getStringAES(mess));
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    try {
                        Logger.e("tag" + result);
                        BeanPhoneDetail docInfo = JsonUtil.getJsonSourceWithHeadOneData(result, context, BeanPhoneDetail.class);

                        if (docInfo != null) {
                            reference.get().getDataFinish(docInfo);
                        }
                    } catch (Exception e) {
                        Logger.e("Exception----" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Same flow as getDetailByIdPush, but it calls model.getDetail and parses with
     * getJsonSourceWithHead instead.
     */
    @Override
    public void getDetail() {
        if (reference.get()== null) {
            return;
        }
        id = reference.get().getId();
        context = reference.get().getContext();

        model.getDetail(context, id, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {
                    // As above, a failure inside getStringAES skips showErrorMess.
                    Log.i("tag", JsonUtil.getStringAES(mess));
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    try {
                        Logger.e("tag" + result);
                        BeanPhoneDetail docInfo = JsonUtil.getJsonSourceWithHead(result, context, BeanPhoneDetail.class);

                        if (docInfo != null) {
                            reference.get().getDataFinish(docInfo);
                        }
                    } catch (Exception e) {
                        Logger.e("Exception----" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Ends an inquiry behind a progress dialog. The dialog is hidden before the response is
     * checked, so it closes even if parsing throws. endInquirySuccess runs only when
     * isCodeSuccessWithHead returns true.
     */
    @Override
    public void endIInquiry(String inquiryId) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();
        reference.get().showDialog();
        model.EndInquiry(context, inquiryId,new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                // This error path has no try block, so an exception thrown by the view here is not
                // caught.
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    reference.get().showErrorMess(mess);
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    try {
                        if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                            reference.get().endInquirySuccess();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Refuses an inquiry with the same dialog handling as endIInquiry, reporting through
     * refuseInquirySuccess.
     */
    @Override
    public void refuseInquiry(String inquiryId) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();
        reference.get().showDialog();
        model.refuseInquiry(context, inquiryId, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    reference.get().showErrorMess(mess);
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    try {
                        if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                            reference.get().refuseInquirySuccess();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Publishes a video action of the given type. Success is reported back with that same type, so
     * the view knows which action finished.
     */
    @Override
    public void publishVideo(String inquiryId,String type) {
        if (reference.get()== null) {
            return;
        }
        context = reference.get().getContext();
        model.publishVideo(context, inquiryId,type, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                if (reference.get() != null) {
                    reference.get().showErrorMess(mess);
                }
            }

            @Override
            public void onComplete2(String result) {
                // The response is logged before the view check, so it is logged even when the
                // screen is gone.
                Logger.e("result==publishVideo---------------" + result);
                if (reference.get() != null) {
                    try {
                        int code= JsonUtil.getCode(result);
                        String message = JsonUtil.getMessage(result);
                        // A code of 0, or any code that isInquiryStatus accepts, is treated as
                        // success. Every other code becomes an error message; for example, message
                        // "busy" with code 5 is shown as "busy,code=5".
                        if (code==0) {

                            reference.get().publicVideoSuccess(type);
                        }else if (JsonUtil.isInquiryStatus(code)){
                            reference.get().publicVideoSuccess(type);
                        }else {
                            // An empty or null message means nothing is shown to the user for that
                            // failure.
                            if (!StringUtils.isNullOrEmpty(message)) {
                                reference.get().showErrorMess(message+",code="+code);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Prepares a timestamp-named JPEG under doctor_pic on external storage, for example 1234.jpg,
     * and asks a camera app to write the photo there. The caller reads the path back through
     * getCurrentFile when onActivityResult arrives with photoNum. All exceptions are swallowed, so
     * a failure just means no camera opens.
     */
    @Override
    public void getTakePhoto(Activity activity, int photoNum) {
        try {
            String sdPath = Environment.getExternalStorageDirectory().getPath() + "/doctor_pic";
            File destDir = new File(sdPath);
            // mkdirs result is not checked; if the directory cannot be made, the problem shows up
            // later as an exception, which the empty catch absorbs.
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            // Assigned before the camera starts, so currentFile already points at the new file
            // even if a later step fails.
            currentFile = new File(destDir, System.currentTimeMillis() + ".jpg");
            Uri uri = null;
            if (Build.VERSION.SDK_INT > 23) {
                //通过FileProvider创建一个content类型的Uri，进行封装
                uri = FileProvider.getUriForFile(activity, "com.lannevan.cf_doctorapp.fileprovider", currentFile);
            } else {
                uri = Uri.fromFile(currentFile);
            }

            if (uri == null) {
                return;
            }
            mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动拍照
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri); //设置照片输出路径
            // photoNum is the request code the activity receives back in onActivityResult.
            activity.startActivityForResult(mIntent, photoNum); // 回调
        } catch (Exception e) {
        }
    }

    /**
     * Opens the gallery picker. No file is prepared here, and the picked image's Uri is delivered
     * only through the activity's onActivityResult for photoNum.
     */
    @Override
    public void getFromPhotoAlbum(Activity activity, int photoNum) {
        mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 打开手机的相册
        activity.startActivityForResult(mIntent, photoNum); // 回调
    }

    /**
     * Uploads each path as its own multipart part. Every part uses the form field "image" and the
     * type image/png, whatever the file's real format. The context parameter hides the field of
     * the same name, which this method never sets.
     */
    @Override
    public void uploadPic(List<String> mPath, Context context) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mPath.size(); i++) {
            // Paths are not checked here; with OkHttp a file body is read when the request is
            // written, so a missing file fails during the upload.
            files.add(new File(mPath.get(i)));
        }
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            Logger.e(files.get(i).getAbsolutePath());
            RequestBody rb = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", files.get(i).getName(), rb);
            parts.add(part);
        }
        Logger.e(parts.toString() + parts.size());
        // The parts are built before this check, so that work is done even when no view is
        // attached.
        if (reference.get()== null) {
            return;
        }
        reference.get().showDialog();
        model.uploadFile(context, parts, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {
                    if (reference.get() != null) {
                        // A fixed network-error text is shown and the server's message is ignored.
                        reference.get().showErrorMess("网络异常，请检查您的网络链接");
                        reference.get().hideDialog();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    try {
                        Logger.e(result);
                        // Parse errors are swallowed silently, and the dialog has already been
                        // hidden. picUploadSuccess runs only for a non-null list.
                        ArrayList<UploadFileBean> uploadFileBean = JsonUtil.getJsonSourceGsonListWithHead(result, UploadFileBean.class, context);
                        if (uploadFileBean != null) {
                            reference.get().picUploadSuccess(uploadFileBean);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Uploads a single voice file using the same field name and image/png type as the picture
     * upload, then reports through voiceUploadSuccess.
     */
    @Override
    public void uploadVoice(String filePath, Context context) {
        File file = new File(filePath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody rb = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), rb);
        parts.add(part);
        Logger.e(parts.toString() + parts.size());
        if (reference.get()== null) {
            return;
        }
        reference.get().showDialog();
        // Unlike uploadPic, this goes through model.uploadVoice, even though the part is built the
        // same way.
        model.uploadVoice(context, parts, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                try {
                    if (reference.get() != null) {
                        reference.get().showErrorMess("网络异常，请检查您的网络链接");
                        reference.get().hideDialog();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    try {
                        Logger.e(result);
                        // A null or unparseable response leaves the view with only the dialog
                        // hidden.
                        ArrayList<UploadFileBean> uploadFileBean = JsonUtil.getJsonSourceGsonListWithHead(result, UploadFileBean.class, context);
                        if (uploadFileBean != null) {
                            reference.get().voiceUploadSuccess(uploadFileBean);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    /**
     * 获取支持的健康号列表
     */
    @Override
    public void getConBusinessList(String inquiryId, String doctorId) {
        // Unlike the other requests, there is no early return: the model is called even without a
        // view, and no Context is passed.
        if (reference.get() != null) {
            reference.get().showDialog();
        }
        model.getConBusinessList(inquiryId, doctorId, new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                if (reference.get() != null) {
                    reference.get().showErrorMess(mess);
                    reference.get().hideDialog();
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get() != null) {
                    Logger.e("result=" + result);
                    reference.get().hideDialog();
                    // The raw response string is passed on unparsed under tag 100, so decoding it
                    // is left entirely to the view.
                    reference.get().setData(result, 100);
                }
            }
        });
    }

}
