/*
 * Contract shared by screens and presenters: loading and error feedback plus ways to start other
 * activities, implemented by BaseActivity and BaseFragment.
 */
package com.lannevan.cf_doctorapp.base.view;

import android.content.Intent;
import android.os.Bundle;

public interface BaseView {
    //展示加载动画
    void showLoading(String text);
    //隐藏加载动画
    void hideLoading();
    void showErr(String err);

    void nextActivity(Class<?> cla);

    void nextActivityThenKill(Class<?> cla);

    void nextActivityWithCode(Class<?> cla, int requestcode);

    void nextActivityWithIntent(Intent intent);

    void nextActivityWithBundle(Class<?> cla, Bundle bundle);

    void nextActivityForPhoto(Intent intent, int requestcode);
}
