/*
 * Common base for the app's activities. On create it fixes portrait orientation, colours the
 * status bar white and registers the instance with a shared activity manager, and it removes the
 * instance on destroy. It implements BaseView with Intent helpers, a progress dialog that cannot
 * be cancelled, and error toasts that are moved to the main thread when needed. Title-bar helpers
 * look up optional views by id and skip any the layout lacks. A countdown helper rewrites a
 * TextView once per second through a main-thread Handler and calls stopTimes at zero.
 */
package com.lannevan.cf_doctorapp.base.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

@SuppressLint("Registered")
public abstract class BaseActivity extends FragmentActivity implements BaseView {
    /**
     * Holds only the dialog from the latest showLoading call; hideLoading dismisses this one, so a
     * second showLoading before hideLoading leaves the earlier dialog open.
     */
    protected ProgressDialog showDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar(R.color.white);
        // Paired with finishActivity in onDestroy, so the manager's list holds each activity only
        // while it is alive.
        YiBaiShunActivityManager.getAppManager().addActivity(BaseActivity.this);
        // findViewById returns null unless a content view is already set when this runs; in that
        // case no listener is attached and back() is never called by this code.
        RelativeLayout back = findViewById(R.id.rlback);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
    }

    /**
     * Subclasses can call this with another colour after onCreate has applied white.
     */
    protected void setStatusBar(int colorId) {
        StatusBarUtil.setStatusBar(this, colorId);
    }

    /**
     * Called from the rlback click listener set up in onCreate; each subclass decides what going
     * back means.
     */
    protected abstract void back();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YiBaiShunActivityManager.getAppManager().finishActivity(BaseActivity.this);
    }

    //Intent跳转 无需返回值，无需finish源页
    @Override
    public void nextActivity(Class<?> cla) {
        Intent intent = new Intent(this, cla);
        startActivity(intent);
    }

    //Intent跳转 无需返回值，需finish源页
    @Override
    public void nextActivityThenKill(Class<?> cla) {
        Intent intent = new Intent(this, cla);
        startActivity(intent);
        finish();
    }

    //Intent跳转 需返回值，无需finish源页
    @Override
    public void nextActivityWithCode(Class<?> cla, int requestcode) {
        Intent intent = new Intent(this, cla);
        startActivityForResult(intent, requestcode);
    }

    @Override
    public void nextActivityForPhoto(Intent intent, int requestcode) {
        startActivityForResult(intent, requestcode);
    }

    //Intent跳转 无需返回值，无需finish源页
    @Override
    public void nextActivityWithIntent(Intent intent) {
        startActivity(intent);
    }

    //有参数跳转 无需返回值
    @Override
    public void nextActivityWithBundle(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent(this, cla);
        // The whole Bundle is nested under the key "bundle", so the target activity must read it
        // with getBundleExtra("bundle") rather than from its top-level extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    protected void setTitle(String title) {
        TextView mytitle = findViewById(R.id.title);
        if (mytitle != null) mytitle.setText(title);
    }

    protected void backGone() {
        RelativeLayout back = findViewById(R.id.rlback);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the back button first, so the left container's text and icon take its place.
     */
    protected void leftVisible(String text, int id) {
        backGone();
        leftVisible(text);
        leftVisible(id);
    }

    protected void leftVisible(String text) {
        LinearLayout left = findViewById(R.id.ll_left);
        if (left != null) {
            left.setVisibility(View.VISIBLE);
        }
        TextView tvRight = findViewById(R.id.tv_left);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
        }
    }

    protected void leftVisible(int id) {
        LinearLayout left = findViewById(R.id.ll_left);
        if (left != null) {
            left.setVisibility(View.VISIBLE);
        }
        ImageView ivRight = findViewById(R.id.iv_left);
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(id);
        }
    }

    protected void rightVisible(String text, int id) {
        rightVisible(text);
        rightVisible(id);
    }

    protected void rightVisible(String text) {
        LinearLayout right = findViewById(R.id.ll_right);
        if (right != null) {
            right.setVisibility(View.VISIBLE);
        }
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
        }
    }

    protected void rightVisible(int id) {
        LinearLayout right = findViewById(R.id.ll_right);
        if (right != null) {
            right.setVisibility(View.VISIBLE);
        }
        ImageView ivRight = findViewById(R.id.iv_right);
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(id);
        }
    }

    /**
     * Each call builds a default Configuration (font scale 1.0 among its defaults) and applies it
     * to the shared Resources before returning them. As a result, resource lookups ignore the
     * user's system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources localResources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        localResources.updateConfiguration(configuration, localResources.getDisplayMetrics());
        return localResources;
    }

    protected void showToash(final String msg) {


        try{
            // Null or empty messages are skipped, and any exception from the toast is printed
            // instead of thrown.
            if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
        }catch (Exception e){e.printStackTrace();}

    }

    @Override

    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hide soft keyboard of focus out the edittext
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), im.HIDE_NOT_ALWAYS); //隐藏键盘
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void showLoading(String tip) {
        Log.i("tag", "show");
        showDialog = ProgressDialog.show(this, "", tip);
        // The back key cannot dismiss this dialog; it stays until hideLoading is called.
        showDialog.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        if (null != showDialog && showDialog.isShowing()) {
            Log.i("tag", "关闭");
            showDialog.dismiss();
        }
    }

    @Override
    public void showErr(final String msg) {
        // Toasts must be shown on the main thread, so calls from background threads are posted
        // through runOnUiThread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showToash(msg);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToash(msg);
                }
            });
        }
    }


    // 判断RecyclerView是否滑动到底部
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The visible extent plus the scroll offset reaching the total range means the last pixel
        // is on screen. For example, extent 800 + offset 1200 >= range 2000 gives true. A list too
        // short to scroll (offset 0, extent equal to range) also counts as at the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;

        return false;
    }
    /**
     * Shared between timing and handlertime: the runnable counts times1 down and the handler reads
     * it together with timeTv and timestr.
     */
    protected long times1;
    protected TextView timeTv;
    protected String timestr;
    /**
     * text is a format string with one %s for the remaining seconds. The count drops before the
     * first display, so timing(tv, "%ss", 3) shows "2s", then "1s" a second later, and after one
     * more second calls stopTimes; the starting value itself is never shown.
     */
    protected void timing(TextView tv, String text, long times) {
        timeTv = tv;
        times1 = times;
        timestr = text;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                times1--;
                if (times1 <= 0) {
                    handlertime.sendEmptyMessage(2);
                } else {
                    handlertime.sendEmptyMessage(1);
                    handlertime.postDelayed(this, 1000);
                }
            }
        };
        // Only the first tick runs on this new thread. Later ticks are reposted through
        // handlertime and run on the main thread, one second apart.
        new Thread(r).start();
    }
    /**
     * A Handler built with no looper is bound to the thread that creates it, which is the main
     * thread for an activity's field initializer, so handleMessage can touch views.
     */
    private Handler handlertime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //更新显示
                    timeTv.setText(String.format(timestr, times1 + ""));
                    break;
                case 2:
                    stopTimes();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs when the countdown reaches zero; empty here so that subclasses can override it.
     */
    protected void stopTimes(){

    }
}
