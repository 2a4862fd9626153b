// Stand-in for the Aliyun VOD upload client (the real one uploads to Aliyun OSS). start() goes through the queued
// files in order on the main thread: onUploadStarted (where the app sets the upload auth and address), then the
// file is read through with onUploadProgress per chunk and onUploadSucceed at the end; a file that is missing or
// cannot be read gets onUploadFailed. The bytes are read but sent nowhere.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private static final int CHUNK_SIZE = 256 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * vodInfo is ignored here; the real client sends this metadata with the video.
     */
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        files.add(info);
    }

    /**
     * Takes the upload address (Base64 of a JSON object with Endpoint, Bucket and FileName) for the file.
     */
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        // uploadAuth is ignored here; the real client authenticates its upload with it.
        try {
            JSONObject address = new JSONObject(new String(Base64.decode(uploadAddress, Base64.DEFAULT), "UTF-8"));
            info.setEndpoint(address.optString("Endpoint", null));
            info.setBucket(address.optString("Bucket", null));
            info.setObject(address.optString("FileName", null));
        } catch (Exception e) {
            // not an address this stand-in can read: the storage place stays unknown
        }
    }

    public void start() {
        mainHandler.post(this::uploadNext);
    }

    private void uploadNext() {
        UploadFileInfo next = null;
        for (UploadFileInfo info : files) {
            if (info.getStatus() == UploadStateType.INIT) {
                next = info;
                break;
            }
        }
        if (next == null) {
            return;
        }
        final UploadFileInfo info = next;
        info.setStatus(UploadStateType.UPLOADING);
        callback.onUploadStarted(info);

        File file = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (file == null || !file.isFile() || !file.canRead()) {
            fail(info, "FileNotExist", "The file does not exist or cannot be read: " + info.getFilePath());
            return;
        }
        final long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[CHUNK_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                final long done = uploaded;
                mainHandler.post(() -> callback.onUploadProgress(info, done, total));
            }
        } catch (IOException e) {
            fail(info, "ReadFileError", e.getMessage());
            return;
        }
        mainHandler.post(() -> {
            info.setStatus(UploadStateType.SUCCESS);
            callback.onUploadSucceed(info);
            uploadNext();
        });
    }

    private void fail(final UploadFileInfo info, final String code, final String message) {
        mainHandler.post(() -> {
            info.setStatus(UploadStateType.FAIL);
            callback.onUploadFailed(info, code, message);
            uploadNext();
        });
    }
}
