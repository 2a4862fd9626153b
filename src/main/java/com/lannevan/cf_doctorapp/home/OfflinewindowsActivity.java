/*
 * Shows a dialog-sized activity whose message comes from the "msg" extra, with two buttons that
 * both sign the user out and restart the app at the login screen. The window is resized to half
 * the screen height and 80% of its width after the layout is set. Sign-out calls the push, video
 * and messaging logout helpers, clears stored user info, and then starts LoginActivity in a fresh
 * task. Back presses follow a two-step rule kept in mPressedTime: the first shows a toast, and a
 * second within two seconds finishes the activity and ends the process.
 */
package com.lannevan.cf_doctorapp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;

/*
* 自定义弹窗页面
*
*/


public class OfflinewindowsActivity extends AppCompatActivity {
    /**
     * Holds the time in milliseconds of the last back press that showed the toast; starting at 0
     * makes the first press always fall outside the two-second window.
     */
    private long mPressedTime = 0;  //按下返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        setContentView(R.layout.offline_del);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sizes come from the default display, so a 1080 by 2340 screen gives a window 864 wide
        // and 1170 high; the int casts drop any fraction.
        params.height = (int)(0.5 * (double) getWindowManager().getDefaultDisplay().getHeight());
        params.width = (int)(0.80 * (double) getWindowManager().getDefaultDisplay().getWidth());  //设置宽度为屏幕的80%
        getWindow().setAttributes(params);/*将属性设置给窗体*/
        initView();
    }

    private void initView() {
        try {
            TextView msgTc = findViewById(R.id.msgTc);  //显示通知内容
            LogRecordManager.getInstance().interfaceLogRecord("环信弹框 msg="+msgTc);
            // Without the extra, the text set in the layout stays unchanged.
            if (getIntent()!=null && getIntent().getStringExtra("msg")!=null)
                msgTc.setText(getIntent().getStringExtra("msg"));
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tvsure = findViewById(R.id.tvsure);
            // The confirm and cancel buttons run the same sign-out steps, and both end on the
            // login screen.
            tvsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUtils.pushLoginOut();
                    TencentVideoTools.loginOut();
                    LoginUtils.loginOutHx();  //退出环信
                    SaveUtils.clearUserInfo();
                    // The intent is built from the activity manager's current activity but started
                    // from this activity; CLEAR_TASK together with NEW_TASK removes the existing
                    // task so the login screen becomes its only activity.
                    Intent mabIntent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), LoginActivity.class);
                    mabIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mabIntent);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUtils.pushLoginOut();
                    TencentVideoTools.loginOut();
                    LoginUtils.loginOutHx();  //退出环信
                    SaveUtils.clearUserInfo();
                    Intent mabIntent = new Intent(YiBaiShunActivityManager.getAppManager().currentActivity(), LoginActivity.class);
                    mabIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mabIntent);
                }
            });

        }catch (Exception e){

        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**   判断keyboard 是不是按下了back **/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press at 10000 ms shows the toast and stores that time; a press at 11500 ms is
            // 1500 ms later and exits, while one at 12500 ms is 2500 ms later and shows the toast
            // again.
            if((System.currentTimeMillis()-mPressedTime) > 2000){
                Toast.makeText(OfflinewindowsActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mPressedTime = System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
            // Returning true consumes every back press, so the superclass's back handling never
            // runs; other keys still reach it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
