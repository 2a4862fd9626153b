/*
 * View contract supplying the content resolver that ISettingPres queries for a picked image's
 * path.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.content.ContentResolver;

import com.lannevan.cf_doctorapp.base.view.BaseView;

public interface TakePhotoView extends BaseView {
    /**
     * 获取内容解析者
     */
    ContentResolver getContentResolver();
}
