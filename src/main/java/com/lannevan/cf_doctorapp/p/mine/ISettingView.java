/*
 * View for the settings presenter, adding a callback for successful sign-out.
 */
package com.lannevan.cf_doctorapp.p.mine;

public interface ISettingView extends TakePhotoView {
    /**
     * 退出登录成功
     */
    void exitSuccess();
}
