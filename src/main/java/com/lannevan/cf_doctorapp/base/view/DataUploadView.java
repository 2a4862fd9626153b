/*
 * Upload-result callbacks that IPicPresenter calls on the main thread with the parsed file list:
 * one for pictures, one for voice.
 */
package com.lannevan.cf_doctorapp.base.view;

import com.lannevan.cf_doctorapp.beans.UploadFileBean;

import java.util.List;

public interface DataUploadView extends BaseView {
    void picUploadSuccess(List<UploadFileBean> list);
    void voiceUploadSuccess(List<UploadFileBean> list);
}
