/*
 * Common base for fragments. onCreateView inflates the layout from getLayoutId, binds ButterKnife
 * views to it and calls initData before returning the view, and onDestroyView releases the
 * binding. It implements BaseView by starting activities from the fragment or its host, showing a
 * progress dialog that back can cancel but an outside touch cannot, and posting error toasts to
 * the main thread.
 */
package com.lannevan.cf_doctorapp.base.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevan.cf_doctorapp.live.ToastUtils;

public abstract class BaseFragment extends Fragment implements BaseView {
    protected ProgressDialog showDialog;
    private Unbinder unbinder;
    /**
     * Set only in initData, so a subclass that overrides initData without calling super leaves it
     * null.
     */
    protected Activity activity;
    /**
     * 获取布局文件
     */
    protected abstract int getLayoutId();

    protected void makeText(String msg){
        ToastUtils.show( msg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so ButterKnife fields are already filled, but before the view is
        // attached to the container.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void initData(){
        activity = getActivity();
    }

    //Intent跳转 无需返回值
    @Override
    public void nextActivity(Class<?> cla) {
        Intent intent = new Intent(getActivity(), cla);
        startActivity(intent);
    }

    @Override
    public void nextActivityThenKill(Class<?> cla) {
        Intent intent = new Intent(getActivity(), cla);
        startActivity(intent);
        // getActivity returns null once the fragment is detached, so this call then throws.
        getActivity().finish();
    }

    @Override
    public void nextActivityForPhoto(Intent intent, int requestcode) {

    }

    //Intent跳转 需返回值
    @Override
    public void nextActivityWithCode(Class<?> cla, int requestcode) {
        Intent intent = new Intent(getActivity(), cla);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, requestcode);
    }

    @Override
    public void nextActivityWithBundle(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cla);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void nextActivityWithIntent(Intent intent) {
        startActivity(intent);
    }

    private void showToash(String msg) {
        try{
            if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
        }catch (Exception e){e.printStackTrace();}

    }
    @Override
    public void showLoading(String tip) {
        showDialog = ProgressDialog.show(getActivity(), "", tip);
        showDialog.setCancelable(true);
        showDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoading() {
        if (null != showDialog && showDialog.isShowing()) {
            showDialog.dismiss();
        }
    }



    @Override
    public void showErr(final String msg) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showToash(msg);
        } else {
            // Uses the host activity to reach the main thread, which needs the fragment to still
            // be attached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToash(msg);
                }
            });
        }
    }
/**
 * Changes only a dialog already created by showLoading; with none shown yet it does nothing, and
 * the next showLoading sets cancelable to true again.
 */
public void canCancle(){
        if (showDialog!=null)showDialog.setCancelable(true);
}
    public void noCancle(){
        if (showDialog!=null)showDialog.setCancelable(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
