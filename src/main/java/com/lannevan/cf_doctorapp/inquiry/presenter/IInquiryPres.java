/*
 * Drives the inquiry chat screen directly over Retrofit with RxJava. It loads the inquiry detail,
 * loads and posts chat messages and ends the inquiry. It also builds the camera and gallery
 * intents that the view starts for a result. Network work subscribes on the io scheduler and is
 * observed on the Android main thread, so every IInquiryView callback runs on the UI thread.
 * setConsultaid must be called before detailInfo, chatList or chatReply, since all three send that
 * field as the inquiry key; endInquiry takes its id as a parameter instead.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.ChatDataBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ChatMsgPostBean;
import com.lannevan.cf_doctorapp.inquiry.view.IInquiryView;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IInquiryPres {

    private IInquiryView iInquiryView;
    private Intent mIntent;
    /**
     * Request codes the view can pass to getTakePhoto and getFromPhotoAlbum and match again when
     * the result comes back.
     */
    public static final int TAKE_PHOTO_CODE = 0x412;
    public static final int PHOTO_ALBUM_CODE = 0x411;
    public static final int PHOTO_RESOULT = 0x413;
    private String consultaid;


    public IInquiryPres(IInquiryView iInquiryView) {

        this.iInquiryView = iInquiryView;
    }

    public String getConsultaid() {
        return consultaid;
    }

    public void setConsultaid(String consultaid) {
        this.consultaid = consultaid;
    }

    public void detailInfo(final Context context) {
        // The loading indicator is hidden on each of the three subscriber paths, so a normal reply
        // hides it in onNext and again in onCompleted.
        iInquiryView.showLoading("获取中...");

        try {
            RetrofitUtils.getInstance().create(HttpService.class).getInquiryDetail(consultaid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            iInquiryView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            iInquiryView.hideLoading();
                            iInquiryView.showErr("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                iInquiryView.hideLoading();
                                Logger.e(response);
                                BeanPhoneDetail beanInquiryDetail = JsonUtil.getJsonSourceWithHead(response, context, BeanPhoneDetail.class);
                                // A null parse result stops here without updating the view; the
                                // loading indicator is already hidden.
                                if(beanInquiryDetail==null)return;
                                iInquiryView.setDetailInfo(beanInquiryDetail);
                            } catch (Exception e) {
                                Logger.e("we" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void chatList(final Context context, final boolean isLoop) {
        try {
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            JsonObject object = new JsonObject();
            // The body is a JSON object with a single arrangeId property, for example
            // {"arrangeId":"123"}.
            object.addProperty("arrangeId", consultaid);
            RequestBody body = RequestBody.create(type, object.toString());
            RetrofitUtils.getInstance().create(HttpService.class).getChatInquiryList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            iInquiryView.showErr(e.getMessage());
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                Logger.e(response);
                                List<ChatDataBean> list = JsonUtil.getJsonSourceGsonListWithHead(response, ChatDataBean.class, context);
                                // An exception here, including a null list reaching size(), is
                                // logged and setChatInfo is skipped.
                                Logger.e("list" + list.size());
                                // isLoop plays no part in the request; it is handed back to the
                                // view unchanged together with the list.
                                iInquiryView.setChatInfo(list, isLoop);
                            } catch (Exception e) {
                                Logger.e("we" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void chatReply(final Context context, String msgTyepe, String duration, String msgContent, String ext) {
        try {
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            // The bean takes id, type, content, duration, ext in that order, while this method
            // receives duration before content.
            ChatMsgPostBean body1 = new ChatMsgPostBean(consultaid, msgTyepe, msgContent, duration, ext);
            Logger.e("body=" + body1.toString());
            // The bean's toString() text is sent as the JSON request body exactly as produced.
            RequestBody body = RequestBody.create(type, body1.toString());
            RetrofitUtils.getInstance().create(HttpService.class).postChatInquiryMsg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            iInquiryView.showErr(e.getMessage());
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                Logger.e("response=" + response);
                                // replySuccess is called only for a success code; a failure code
                                // reaches neither replySuccess nor showErr from here.
                                if (JsonUtil.isCodeSuccessWithHead(response, context)) {
                                    iInquiryView.replySuccess();
                                }
                            } catch (Exception e) {
                                Logger.e("we" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file the latest camera intent writes to; it stays null until getTakePhoto runs and is
     * replaced on each call.
     */
    private File currentFile;

    public File getCurrentFile() {
        return currentFile;
    }

    public void getTakePhoto(int requestCode, Context context) {
        // Photos go to a doctor_pic folder under the external storage root, created the first time
        // it is missing.
        String path2 = Environment.getExternalStorageDirectory().getPath() + "/doctor_pic";
        File file = new File(path2);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Named by the current time in milliseconds, so each capture gets its own file unless two
        // calls fall in the same millisecond.
        currentFile = new File(file, System.currentTimeMillis() + ".jpg");
        Uri fileUri = null;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion > 23) {
            fileUri = FileProvider.getUriForFile(context, "com.lannevan.cf_doctorapp.fileprovider", currentFile);
        } else {
            fileUri = Uri.fromFile(currentFile);
        }
        if (fileUri == null) {
            return;
        }
        mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to this URI, so the caller
        // reads it from getCurrentFile rather than from the result intent.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        iInquiryView.nextActivityForPhoto(mIntent, requestCode);
    }

    public void getFromPhotoAlbum(int requestCode, Context context) {
        // The chosen image's URI comes back in the result intent; currentFile is left as it was.
        mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        iInquiryView.nextActivityForPhoto(mIntent, requestCode);
    }


    public void endInquiry(final Context context, final String consultId) {
        try {
            // Uses the consultId argument rather than the consultaid field.
            RetrofitUtils.getInstance().create(HttpService.class).finishInquiryApi(consultId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            iInquiryView.showErr("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                Logger.e(response);
                                if (JsonUtil.isCodeSuccessWithHead(response, context)) {
                                    // Success is announced through showErr before
                                    // endInquirySuccess is called, and only when the reply carries
                                    // a success code.
                                    iInquiryView.showErr("结束问诊成功");
                                    iInquiryView.endInquirySuccess();
                                }
                            } catch (Exception e) {
                                Logger.e("we" + e.getMessage());
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {

        }
    }
}
