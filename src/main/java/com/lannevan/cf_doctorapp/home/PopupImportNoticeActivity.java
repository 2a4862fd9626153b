/*
 * Shows an important notice in a dialog-sized window, taking its text from the "content" field of
 * the JSON string passed as the "noticeDate" extra. The "noticeCode" extra decides whether a close
 * button is offered, and closing saves the "dataMd" extra through SaveUtils before finishing. The
 * activity joins the shared activity manager in onCreate and is removed from it in onDestroy. Back
 * presses use a two-second double-press rule whose second press ends the process.
 */
package com.lannevan.cf_doctorapp.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

import org.json.JSONObject;

/*
 * 重要通知页面
 *
 */


public class PopupImportNoticeActivity extends AppCompatActivity {

    private long mPressedTime = 0;  //按下返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        setContentView(R.layout.pop_importent_notice);
        YiBaiShunActivityManager.getAppManager().addActivity(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Half the display height and 80% of its width; for 1080 by 2340 that is 864 by 1170 after
        // truncation.
        params.height = (int)(0.5 * (double) getWindowManager().getDefaultDisplay().getHeight());
        params.width = (int)(0.80 * (double) getWindowManager().getDefaultDisplay().getWidth());  //设置宽度为屏幕的80%
        getWindow().setAttributes(params);/*将属性设置给窗体*/
        initView();
    }

    private void initView() {
        try {
            String recNotice=getIntent().getStringExtra("noticeDate");
            String code=getIntent().getStringExtra("noticeCode");
            TextView textView=findViewById(R.id.LogTv);
            ImageView cancelIV=findViewById(R.id.cancelIV);
            String dataMd=getIntent().getStringExtra("dataMd");
            Logger.e("dataMd=="+dataMd);
            Logger.e("noticeDate=="+recNotice);
            // Missing or malformed JSON, or a missing "content" field, throws and lands in the
            // catch below, which logs it; the text stays as the layout set it, and the close
            // button gets no listener.
            JSONObject json = new JSONObject(recNotice);
            String notice=json.getString("content");
            // An empty content string falls back to the maintenance message.
            if (!StringUtils.isNullOrEmpty(notice)){
                textView.setText(notice);
            }else{
                textView.setText("后台正在维护...");
            }
            cancelIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveUtils.SaveIsAlreadyNotice(dataMd);
                    finish();
                }
            });
            // For code 600033 the close button is hidden, so the double back press, which ends the
            // process, is the only way out.
            if ("600033".equals(code)){
                cancelIV.setVisibility(View.GONE);
            }else{
                cancelIV.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            Logger.e("Exception"+e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**   判断keyboard 是不是按下了back **/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press, or any press more than 2000 ms after the stored one, shows the
            // toast and resets the time; a press within 2000 ms exits.
            if((System.currentTimeMillis()-mPressedTime) > 2000){
                Toast.makeText(PopupImportNoticeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mPressedTime = System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any exception from the superclass's permission handling is caught and dropped.
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }catch (Exception e){
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the manager it joined in onCreate.
        YiBaiShunActivityManager.getAppManager().finishActivity(this); /***结束当前的activity的生命周期***/
    }
}
