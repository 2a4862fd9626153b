/*
 * Inspects each response in an OkHttp interceptor chain, logging the request and response. When
 * the JSON body's status is one of the session-ending codes, it forces a logout to the login
 * screen; otherwise it reads two status headers to decide whether to launch an app-update popup or
 * an important-notice popup. Header payloads are Base64-decoded JSON, and SaveUtils supplies the
 * persisted flags (update already handled, notice already seen by md5) that let a response pass
 * through untouched. The body helpers buffer the response source and read a clone, so inspecting
 * the body does not consume it. When logout is triggered, and on most popup paths, the caller
 * receives the response with its body replaced by an empty text/plain body.
 */
package com.lannevan.cf_doctorapp.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.home.PopupImportNoticeActivity;
import com.lannevan.cf_doctorapp.home.PopupwindowsActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * Holds no fields; every decision comes from the request, the response body and headers, and
 * SaveUtils flags.
 */
public class ResponseInterceptor implements Interceptor {



    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        okhttp3.Request request = chain.request();

        // The network call happens first; everything after this only inspects and possibly
        // rewrites the returned response.
        okhttp3.Response response = chain.proceed(request);

        // Headers are captured before the try so the catch block can include them in its log
        // entry.
        Headers headers = response.headers();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("requestLog INFO ");
            sb.append("url:" + request.url() + " \n");
            sb.append("[headers:" + request.headers() + "] \n");
            // Request bodies are logged after URL-decoding, so a form field sent as a%20b appears
            // as a b.
            if (request.body() != null) {//上传body
                sb.append("[body:" + getParam(request.body()) + "] \n");
            }
            sb.append("[response headers:" + headers + "] \n");
            if (response.body() != null) {
                // peekBody copies at most 1048576 bytes (1 MiB) without consuming the body, so
                // larger responses are cut short in the log while the real body stays readable.
                sb.append("[response:" + response.peekBody(1048576).string() + "] \n");
            }
            // The log entry is written for every call before any status handling, so even
            // intercepted responses leave their original body in the record.
            LogRecordManager.getInstance().netWorkLogRecord("接口请求日志记录：" + sb);
            // isLogRecord returns the body's JSON status, or 0 when it cannot be read; 0 is not in
            // errorCode's list, so unreadable bodies skip the logout branch. For example, a body
            // with status 401002 enters this branch.
            if(errorCode(isLogRecord(response))){
                try {
                    ToastUtils.show(getStatusMessage(response));
                    // Logout and the screen change are posted to the main looper so they run on
                    // the UI thread rather than the thread executing the call; intercept returns
                    // without waiting for them.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            // With no tracked activity the logout steps are skipped entirely, yet
                            // the empty body below is still returned.
                            if(YiBaiShunActivityManager.getAppManager().currentActivity()!=null){
                                LoginUtils.pushLoginOut();
                                TencentVideoTools.loginOut();
                                LoginUtils.loginOutHx();
                                SaveUtils.clearUserInfo();
                                Intent intent1 = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK drops the existing back stack,
                                // so Back from the login screen does not return to earlier
                                // screens.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                YiBaiShunActivityManager.getAppManager().currentActivity().startActivity(intent1);
                            }
                        }
                    });
                }catch (Exception e){
                    LogRecordManager.getInstance().netWorkLogRecord(
                            "接口errorCode日志记录："+"e"+e.getMessage());
                }
                // For every session-ending status, the caller gets this empty text/plain body
                // instead of the server's JSON.
                return response.newBuilder().body(ResponseBody.create(MediaType.get("text/plain"), "")).build();//返回空 拦截
            }
            if(headers==null){
                return response;
            }
            // If either header is absent, get returns null and the equals calls below throw; the
            // outer catch then hands back the original response.
            String appupdateCode = headers.get("X-if-app-update-header");
            String importCode = headers.get("X-System-Response-Status-Header");
            // Both headers at 0 means there is nothing to show, so the response passes through
            // unchanged.
            if (appupdateCode.equals("0")&& importCode.equals("0")){
                return response;
            }

            // This early exit needs the Base64-encoded JSON notice payload; its md5 field
            // identifies the notice that SaveUtils checks as already seen.
            if(!StringUtils.isNullOrEmpty(headers.get("X-System-Response-Data-Header"))){
                String importData = AESUtilus.Base64Decode(headers.get("X-System-Response-Data-Header"));
                JSONObject importjsonObject = new JSONObject(importData);
                String importDataMd = importjsonObject.getString("md5");
                // Skips all popups when update code 600027 is already handled locally and notice
                // 600032 with this md5 was already seen.
                if( "600027".equals(appupdateCode)&& SaveUtils.getIsAlreadyUpdate() && "600032".equals(importCode) && SaveUtils.getIsAlreadyNotice(importDataMd)){
                    return response;
                }
            }

            // Notice only, no update. For example, importCode 600032 whose md5 is already recorded
            // returns at the check below; a new md5, or 600033, goes on to the popup.
            if(appupdateCode.equals("0")&& !importCode.equals("0")){
                String importData = AESUtilus.Base64Decode(headers.get("X-System-Response-Data-Header"));
                JSONObject importjsonObject = new JSONObject(importData);
                String importDataMd = importjsonObject.getString("md5");
                String notify = importjsonObject.getString("notify");
                if("600032".equals(importCode)&& SaveUtils.getIsAlreadyNotice(importDataMd)){
                    return response;
                }
                // The popup is launched only when isActivityTopOrInStack returns true for
                // PopupImportNoticeActivity; otherwise execution falls through to the later
                // checks.
                boolean isTop = CommonUtils.isActivityTopOrInStack(Mapplication.getInstance(),PopupImportNoticeActivity.class);
                if (isTop){
                    Intent intent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), PopupImportNoticeActivity.class);
                    intent.putExtra("noticeCode",importCode);
                    intent.putExtra("noticeDate",notify);
                    intent.putExtra("dataMd",importDataMd);
                    // Request code 0x1f is used for every notice popup and 0x29 for every update
                    // popup, which lets the starting activity's result handler tell them apart.
                    YiBaiShunActivityManager.getAppManager().currentActivity().startActivityForResult(intent, 0x1f);
                    return response.newBuilder().body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                }
            }
            // Same notice handling as above, for the case where update 600027 is already handled,
            // so only the notice remains to show.
            if("600027".equals(appupdateCode)&& SaveUtils.getIsAlreadyUpdate()&& !importCode.equals("0")){
                String importData = AESUtilus.Base64Decode(headers.get("X-System-Response-Data-Header"));
                JSONObject importjsonObject = new JSONObject(importData);
                String importDataMd = importjsonObject.getString("md5");
                String notify = importjsonObject.getString("notify");
                if("600032".equals(importCode)&& SaveUtils.getIsAlreadyNotice(importDataMd)){
                    return response;
                }
                boolean isTop = CommonUtils.isActivityTopOrInStack(Mapplication.getInstance(),PopupImportNoticeActivity.class);
                if (isTop){
                    Intent intent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), PopupImportNoticeActivity.class);
                    intent.putExtra("noticeCode",importCode);
                    intent.putExtra("noticeDate",notify);
                    intent.putExtra("dataMd",importDataMd);
                    YiBaiShunActivityManager.getAppManager().currentActivity().startActivityForResult(intent, 0x1f);
                    return response.newBuilder().body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                }
            }

            // Update only, no notice: an already-handled 600027 passes through, while other
            // non-zero codes such as 600030 show the update popup.
            if(!appupdateCode.equals("0")&& importCode.equals("0")){
                if("600027".equals(appupdateCode)&&SaveUtils.getIsAlreadyUpdate()){
                    return response;
                }

                boolean isTop = CommonUtils.isActivityTopOrInStack(Mapplication.getInstance(),PopupwindowsActivity.class);
                if (isTop){
                    // The update header is Base64 JSON that must hold message, updateType,
                    // downloadUrl, version and updateContent. A missing field throws
                    // JSONException, and the outer catch returns the original response. updateType
                    // travels under the extra key authType.
                    String appUpdateData = AESUtilus.Base64Decode(headers.get("X-app-update-data-header"));
                    JSONObject appUpdateJsonObject = new JSONObject(appUpdateData);
                    String appUpdateMsg = appUpdateJsonObject.getString("message");
                    int appUpdateType = appUpdateJsonObject.getInt("updateType");
                    String appUpdateUrl = appUpdateJsonObject.getString("downloadUrl");
                    String appUpdateVersion = appUpdateJsonObject.getString("version");
                    String appUpdateUpdateContent = appUpdateJsonObject.getString("updateContent");
                    Intent intent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), PopupwindowsActivity.class);
                    intent.putExtra("msg",appUpdateMsg);
                    intent.putExtra("updateUrl",appUpdateUrl);
                    intent.putExtra("authType",appUpdateType);
                    intent.putExtra("version",appUpdateVersion);
                    intent.putExtra("updateContent",appUpdateUpdateContent);
                    intent.putExtra("updateCode", appupdateCode);
                    YiBaiShunActivityManager.getAppManager().currentActivity().startActivityForResult(intent, 0x29);

                    return response.newBuilder().body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                }

            }

            // Both codes are set and the notice was already seen, so only the update popup can
            // still be needed and the notice is not shown again.
            if(!appupdateCode.equals("0")&& !StringUtils.isNullOrEmpty(headers.get("X-System-Response-Data-Header"))){
                String importData = AESUtilus.Base64Decode(headers.get("X-System-Response-Data-Header"));
                JSONObject importjsonObject = new JSONObject(importData);
                String importDataMd = importjsonObject.getString("md5");
                if("600032".equals(importCode)&& SaveUtils.getIsAlreadyNotice(importDataMd) ){

                    if("600027".equals(appupdateCode)&&SaveUtils.getIsAlreadyUpdate()){
                        return response;
                    }
                    boolean isTop = CommonUtils.isActivityTopOrInStack(Mapplication.getInstance(),PopupwindowsActivity.class);
                    if (isTop){
                        String appUpdateData = AESUtilus.Base64Decode(headers.get("X-app-update-data-header"));
                        JSONObject appUpdateJsonObject = new JSONObject(appUpdateData);
                        String appUpdateMsg = appUpdateJsonObject.getString("message");
                        int appUpdateType = appUpdateJsonObject.getInt("updateType");
                        String appUpdateUrl = appUpdateJsonObject.getString("downloadUrl");
                        String appUpdateVersion = appUpdateJsonObject.getString("version");
                        String appUpdateUpdateContent = appUpdateJsonObject.getString("updateContent");
                        Intent intent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), PopupwindowsActivity.class);
                        intent.putExtra("msg",appUpdateMsg);
                        intent.putExtra("updateUrl",appUpdateUrl);
                        intent.putExtra("authType",appUpdateType);
                        intent.putExtra("version",appUpdateVersion);
                        intent.putExtra("updateContent",appUpdateUpdateContent);
                        intent.putExtra("updateCode", appupdateCode);
                        YiBaiShunActivityManager.getAppManager().currentActivity().startActivityForResult(intent, 0x29);

                        return response.newBuilder().body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                    }
                }
            }

            // This branch has no return, so after launching the update popup, execution continues
            // to the notice check and may launch both popups for one response.
            if("600030".equals(appupdateCode)|| ("600027".equals(appupdateCode) && !SaveUtils.getIsAlreadyUpdate())){
                boolean isTop = CommonUtils.isActivityTopOrInStack(Mapplication.getInstance(),PopupwindowsActivity.class);
                if (isTop){
                    String appUpdateData = AESUtilus.Base64Decode(headers.get("X-app-update-data-header"));
                    JSONObject appUpdateJsonObject = new JSONObject(appUpdateData);
                    String appUpdateMsg = appUpdateJsonObject.getString("message");
                    int appUpdateType = appUpdateJsonObject.getInt("updateType");
                    String appUpdateUrl = appUpdateJsonObject.getString("downloadUrl");
                    String appUpdateVersion = appUpdateJsonObject.getString("version");
                    String appUpdateUpdateContent = appUpdateJsonObject.getString("updateContent");
                    Intent intent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), PopupwindowsActivity.class);
                    intent.putExtra("msg",appUpdateMsg);
                    intent.putExtra("updateUrl",appUpdateUrl);
                    intent.putExtra("authType",appUpdateType);
                    intent.putExtra("version",appUpdateVersion);
                    intent.putExtra("updateContent",appUpdateUpdateContent);
                    intent.putExtra("updateCode", appupdateCode);
                    YiBaiShunActivityManager.getAppManager().currentActivity().startActivityForResult(intent, 0x29);

                }
            }

            if(!StringUtils.isNullOrEmpty(headers.get("X-System-Response-Data-Header"))) {
                String importData = AESUtilus.Base64Decode(headers.get("X-System-Response-Data-Header"));
                JSONObject importjsonObject = new JSONObject(importData);
                String importDataMd = importjsonObject.getString("md5");
                String notify = importjsonObject.getString("notify");//重要提示内容

                // 600033 is always shown; 600032 is shown only while SaveUtils has no record of
                // its md5.
                if ("600033".equals(importCode) || ("600032".equals(importCode) && !SaveUtils.getIsAlreadyNotice(importDataMd))) {
                    boolean isTop = CommonUtils.isActivityTopOrInStack(Mapplication.getInstance(),PopupImportNoticeActivity.class);
                    if (isTop){
                        Intent intent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), PopupImportNoticeActivity.class);
                        intent.putExtra("noticeCode",importCode);
                        intent.putExtra("noticeDate",notify);
                        intent.putExtra("dataMd",importDataMd);
                        YiBaiShunActivityManager.getAppManager().currentActivity().startActivityForResult(intent, 0x1f);
                    }
                }
            }
            // Every response reaching this point gets an empty body, whether or not a popup was
            // launched. For example, codes 600030 and 0 with the popup check false at every branch
            // still return an empty body.
            return response.newBuilder().body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
        } catch (Exception exc) {
            // Any failure above, such as a missing header, undecodable Base64, malformed JSON or a
            // null current activity, is logged, and the original response is returned with its
            // body unread.
            Logger.e("exce=" + exc.getMessage());
            LogRecordManager.getInstance().locationRecord( "接口拦截器 ResponseInterceptor=" + exc.getMessage()+headers+response);
            return response;
        }

    }

    /**
     * Returns true only for update codes 600027 and 600030, the two codes the update branches
     * compare against.
     */
    public boolean hasUpdate(String updateCode){
        if("600027".equals(updateCode)|| "600030".equals(updateCode)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns true only for notice codes 600032 and 600033.
     */
    public boolean hasNoticeImport(String noticeCode) {
        if("600032".equals(noticeCode)|| "600033".equals(noticeCode)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Writes the request body into an in-memory buffer and URL-decodes it as UTF-8; an IOException
     * while writing yields an empty string instead of failing the log.
     */
    private String getParam(RequestBody body) {
        Buffer requestBuffer = new Buffer();
        try {
            body.writeTo(requestBuffer);
            return URLDecoder.decode(requestBuffer.readUtf8(), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the toast text from the body's JSON as the message plus the status. For example,
     * status 401001 with message m yields "m,code:401001"; a null body or any parse failure yields
     * the fixed re-login text.
     */
    public String getStatusMessage(Response response) {
        String bodyString = "";
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) return "登录过期,请重新登录";
            BufferedSource source = responseBody.source();
            // Buffering the whole source and then reading a clone leaves the original body unread,
            // so the response can still be consumed after this inspection.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            // The Content-Type charset is used when present; UTF-8 is used when it is absent or
            // unsupported.
            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            bodyString = buffer.clone().readString(charset);
            JSONObject jsonObject = new JSONObject(bodyString);
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            message += ",code:" + status;
            return message;
        } catch (Exception e) {
            return "登录过期,请重新登录";
        }
    }

    /**
     * Same buffering and charset handling as getStatusMessage, but returns only the JSON status
     * field. A null body, non-JSON text, or a missing or non-numeric status gives 0.
     */
    public int isLogRecord(Response response) {
        String bodyString = "";
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) return 0;
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            bodyString = buffer.clone().readString(charset);
            JSONObject jsonObject = new JSONObject(bodyString);
            int status = jsonObject.getInt("status");
            return status;
        } catch (Exception e) {
            return 0;
        }
    }

    // Status codes that end the session and send the user back to the login screen
    public static boolean errorCode(int status) {
        // Only exact matches count: 401 and -401 both log out, while a status such as 500 returns
        // false and the response goes on to header handling.
        return status == 401001 || status == 401002 || status == 401003 || status == 401004
                || status == 401005 || status == 401006 || status == 401007 || status == 401008
                || status == 401009 || status == 401010 || status == 401012 || status == 401013
                || status == 403002 || status == 400014 || status == 401 || status== -401
                || status == 404 || status == 401999;
    }
}
