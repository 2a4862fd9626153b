/*
 * Shows an app-update dialog built from intent extras, including the version label, the update
 * text (falling back to the plain message) and the download URL. A close button, hidden for one
 * update code, saves a flag through SaveUtils and finishes. The download button starts
 * UpdateManger's download dialog directly below API 23. On API 23 and above it first needs
 * phone-state and storage-write permission, and when either is missing it requests them with code
 * 12; onRequestPermissionsResult then starts the download from the stored updateUrl. The activity
 * is registered with the shared activity manager for its lifetime, and two back presses within two
 * seconds end the process.
 */
package com.lannevan.cf_doctorapp.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.utils.UpdateManger;

/*
* 自定义弹窗页面
*
*/


public class PopupwindowsActivity extends AppCompatActivity {
    /**
     * The container hidden once a download begins; it is kept as a field so the permission
     * callback can reach it.
     */
    private LinearLayout lin_block1;
    /**
     * Kept as a field because the download may start later, from onRequestPermissionsResult, after
     * the click handler has returned.
     */
    private String updateUrl;
    private long mPressedTime = 0;  //按下返回键的时间
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        setContentView(R.layout.pop_del);
        YiBaiShunActivityManager.getAppManager().addActivity(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // On a 1080 by 2340 display this gives a 864 by 1170 window; the casts truncate.
        params.height = (int)(0.5 * (double) getWindowManager().getDefaultDisplay().getHeight());
        params.width = (int)(0.80 * (double) getWindowManager().getDefaultDisplay().getWidth());  //设置宽度为屏幕的80%
        getWindow().setAttributes(params);/*将属性设置给窗体*/
        initView();
    }

    private void initView() {
        try {
            // getExtras() is null when the intent carries no extras; the NullPointerException is
            // caught below, and the whole setup, listeners included, is skipped.
            String msg=getIntent().getExtras().getString("msg");
            updateUrl=getIntent().getExtras().getString("updateUrl");
            getIntent().getExtras().getInt("authType");
            String updateContent=getIntent().getExtras().getString("updateContent");
            String updateCode=getIntent().getExtras().getString("updateCode");
            String version=getIntent().getExtras().getString("version");
            lin_block1=findViewById(R.id.lin_block1);
            TextView tv_del=findViewById(R.id.tv_del);
            TextView textView=findViewById(R.id.LogTv);
            TextView versionNum=findViewById(R.id.versionNum);
            ImageView cancelIV=findViewById(R.id.cancelIV);
            versionNum.setText("V"+version);

            // A non-empty updateContent wins; otherwise the plain msg is shown.
            if (!StringUtils.isNullOrEmpty(updateContent)){
                textView.setText(updateContent);
            }else{
                textView.setText(msg);
            }

            cancelIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveUtils.SaveIsAlreadyUpdate(true);
                    finish();
                }
            });
            // Update code 600030 hides the close button, leaving only the download button or the
            // exiting double back press.
            if ("600030".equals(updateCode)){
                cancelIV.setVisibility(View.GONE);
            }else{
                cancelIV.setVisibility(View.VISIBLE);
            }

            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below API 23 permissions are granted at install time, so the download starts
                    // without a runtime check.
                    if (Build.VERSION.SDK_INT>=23) {
                        if (ContextCompat.checkSelfPermission(PopupwindowsActivity.this,
                                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(PopupwindowsActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Four permissions are requested even though only two are checked; the
                            // callback reads results by position in this array.
                            ActivityCompat.requestPermissions(PopupwindowsActivity.this,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 12);
                        } else {
                            lin_block1.setVisibility(View.GONE);
                            Toast.makeText(PopupwindowsActivity.this, "正在下载，请稍等", Toast.LENGTH_SHORT).show();
                            // The two "0" arguments go to UpdateManger as given; a download only
                            // begins through showDownloadDialog.
                            UpdateManger updateManger = new UpdateManger(PopupwindowsActivity.this,updateUrl,"0","0");
                            updateManger.showDownloadDialog();
                        }
                    }else{
                        lin_block1.setVisibility(View.GONE);
                        Toast.makeText(PopupwindowsActivity.this, "正在下载，请稍等", Toast.LENGTH_SHORT).show();
                        UpdateManger updateManger = new UpdateManger(PopupwindowsActivity.this,updateUrl,"0","0");
                        updateManger.showDownloadDialog();
                    }

                }
            });
        }catch (Exception e){

        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**   判断keyboard 是不是按下了back **/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press, or one more than 2000 ms after the stored time, only shows the
            // toast; a press within 2000 ms, for example 1500 ms later, finishes and ends the
            // process.
            if((System.currentTimeMillis()-mPressedTime) > 2000){
                Toast.makeText(PopupwindowsActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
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
        try {
            // Only request code 12, from the download button, is handled; others go straight to
            // the superclass.
            if (requestCode==12){
                // Phone-state and storage write, the second and third results, are checked. An
                // empty result array throws and is swallowed by the catch.
                if (grantResults[1]== PackageManager.PERMISSION_GRANTED
                        && grantResults[2]== PackageManager.PERMISSION_GRANTED) {
                    // With an empty URL nothing happens even when both permissions are granted.
                    if (!StringUtils.isNullOrEmpty(updateUrl)) {
                        lin_block1.setVisibility(View.GONE);
                        Toast.makeText(PopupwindowsActivity.this, "正在下载，请稍等", Toast.LENGTH_SHORT).show();
                        UpdateManger updateManger = new UpdateManger(PopupwindowsActivity.this,updateUrl,"0","0");
                        updateManger.showDownloadDialog();
                    }
                }else{
                    // If either permission is denied, a toast asks the user to grant it, and the
                    // dialog stays open so the button can be tapped again.
                    ToastUtils.show("当前应用需要版本更新，请通过权限申请更新版本");
                }
            }
            // Any exception, including one from indexing a short result array, is caught and
            // dropped, so the superclass call is skipped in that case.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the manager it was added to in onCreate.
        YiBaiShunActivityManager.getAppManager().finishActivity(this); /***结束当前的activity的生命周期***/
    }
}
