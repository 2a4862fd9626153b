/*
 * A new presenter is created and attached on every onCreateView, but it is detached only in
 * onDestroy. The unchecked cast to V means each subclass must implement its own view interface; a
 * mismatch shows up only when the presenter calls the view. The show and dismiss helpers share one
 * lazily created dialog.
 */
package com.lannevan.cf_doctorapp.lmc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.utils.MyAppProgressDialog;

/**
 * MVP base fragment: onCreateView inflates setViewId, creates the presenter and attaches this
 * fragment to it, then runs initView with the root view (subclasses bind their views there) and
 * initData. onDestroy detaches the presenter and runs destoryResouce.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P presenter;
    private MyAppProgressDialog progressDialog;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setViewId(), container, false);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView(view);
        initData();
        return view;
    }

    public abstract int setViewId();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void destoryResouce();

    protected abstract P createPresenter();

    protected void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    protected void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new MyAppProgressDialog();
                progressDialog.setCancelable(true);
            }
            // Uses the host activity. Any exception while showing is caught and printed, so a
            // failed show leaves the screen without a dialog instead of crashing.
            progressDialog.show(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissProgressDialog() {
        try {
            // Skipped when the dialog was never created or is not showing, so repeated hides do no
            // harm.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is closed and the presenter detached before the subclass frees its resources,
        // so late presenter results find no view during cleanup.
        dismissProgressDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        destoryResouce();
        super.onDestroy();
    }
}
