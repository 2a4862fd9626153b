package com.lannevan.cf_doctorapp.lmc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.MyAppProgressDialog;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

/**
 * MVP base screen: portrait, white status bar, registered with the app activity manager. onCreate
 * sets the layout from setViewid, binds the views, creates the presenter and attaches this screen
 * to it, then runs initData; requestData is a hook the subclasses call themselves. onDestroy
 * detaches the presenter and runs destroyResouce.
 */
@SuppressLint("Registered")
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends FragmentActivity {
    protected P presenter;
    private Unbinder unbinder;
    private MyAppProgressDialog progressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setStatusBar(this, R.color.white);
        // Joins the app activity manager here; onDestroy tells the manager when the screen is
        // destroyed.
        YiBaiShunActivityManager.getAppManager().addActivity(this);
        setContentView(setViewid());
        // Binding has to follow setContentView, or ButterKnife finds none of the views.
        unbinder = ButterKnife.bind(this);
        // createPresenter may return null, which leaves the screen without a presenter.
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked under erasure, so the subclass itself must implement V.
            presenter.attachView((V) this);
        }
        // initData runs after attachView, so requests it starts already have a view to report to.
        initData();
    }

    /**
     * Layout of the screen; runs before the layout is inflated.
     */
    public abstract int setViewid();

    public abstract void initData();

    public abstract void requestData();

    public abstract void destroyResouce();

    protected abstract P createPresenter();

    public Context getContext() {
        return this;
    }

    protected void toast(String msg) {
        // Empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    protected void log(String msg) {
        Logger.i(msg);
    }

    /**
     * One dialog per screen, created on first use; showing it again while shown does nothing.
     */
    protected void showProgressDialog() {
        // Any failure to show or hide the dialog is only printed, never thrown to the screen.
        try {
            if (progressDialog == null) {
                progressDialog = new MyAppProgressDialog();
                progressDialog.setCancelable(true);
            }
            progressDialog.show(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, so it does not outlive the screen.
        dismissProgressDialog();
        if (presenter != null) {
            // Detaching before destroyResouce means results arriving from now on find no view.
            presenter.detachView();
        }
        destroyResouce();
        if (unbinder != null) {
            // Unbinding comes after destroyResouce, so subclasses can still use their bound views
            // there.
            unbinder.unbind();
        }
        super.onDestroy();
        // The activity manager is told last, after the platform's own teardown.
        YiBaiShunActivityManager.getAppManager().finishActivity(this);
    }
}
