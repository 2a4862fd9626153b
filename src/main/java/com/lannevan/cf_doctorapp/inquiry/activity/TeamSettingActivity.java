/*
 * Collects the settings for a new team and hands them to TeamSettingPresenter when the create view
 * is tapped. initData binds the views and reads the doctor id list from the launching intent. The
 * presenter then pulls each value back through the getters: the trimmed name, the two amount
 * fields, the open flag and the comma-joined ids. The description text comes back from
 * SetTeamJsActivity through onActivityResult. On success the screen shows a toast, posts an
 * AnyEventType carrying "create_suss" on the default EventBus and closes.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.presenter.TeamSettingPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.TeamSettingContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TeamSettingActivity extends BaseActivity<TeamSettingContract.ITeamSettingView, TeamSettingPresenter<TeamSettingContract.ITeamSettingView>> implements TeamSettingContract.ITeamSettingView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_teamName)
    EditText etTeamName;
    @BindView(R.id.et_teamHf)
    EditText etTeamHf;
    @BindView(R.id.et_money1)
    EditText etMoney1;
    @BindView(R.id.et_money2)
    EditText etMoney2;
    @BindView(R.id.iv_isOpen)
    ImageView ivIsOpen;
    /**
     * Open flag returned by getIfOpen. It starts at 0 and each tap on ivIsOpen switches it between
     * 0 and 1.
     */
    private int flag = 0;
    private String details = "";//管理团队内容
    /**
     * Filled from the "docIds" intent extra in initData. getDoctorUserId reads it, so it must be
     * set before the presenter asks for the ids.
     */
    private ArrayList<String> docIds;


    @Override
    public void showDialog() {
        DialogUtils.getInstance().showProgressDialog(this);
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().dismissProgressDialog();

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void getTeamDetail(BeanTeam bean) {

    }


    @Override
    public void showErrorMess(String error) {

    }

    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        return R.layout.act_team_set;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getMessId() {
        return null;
    }

    @Override
    public String getOperateType() {
        return null;
    }

    @Override
    public String getName() {
        return etTeamName.getText().toString().trim();
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getDoctorUserId() {
        // Each id is followed by a comma, so ["a", "b"] gives "a,b," and an empty list gives "".
        String ids = "";
        for (int i = 0; i < docIds.size(); i++) {
            ids = ids + docIds.get(i) + ",";
        }
        return ids;
    }

    @Override
    public String getIfOpen() {
        // Gives "0" or "1", the text form of flag.
        return flag + "";
    }

    @Override
    public String getFSee() {
        return etMoney1.getText().toString();
    }

    @Override
    public String getASee() {
        return etMoney2.getText().toString();
    }

    @Override
    public void createTeamSuss() {
        toast("创建团队成功");
        EventBus.getDefault().post(new AnyEventType("create_suss"));
        finish();
    }

    @Override
    public void initData() {
        // Binding has to come first because the next line already writes to tvTitle.
        ButterKnife.bind(this);
        tvTitle.setText("设置团队");
        SaveUtils.put(this, "team", 1);
        docIds = getIntent().getStringArrayListExtra("docIds");
    }

    @Override
    protected TeamSettingPresenter<TeamSettingContract.ITeamSettingView> createPresenter() {
        return new TeamSettingPresenter<TeamSettingContract.ITeamSettingView>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.back, R.id.tv_create, R.id.iv_isOpen, R.id.et_teamHf})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.et_teamHf:
				// Passes the current text so the editor opens with it. The reply is read in
				// onActivityResult under request code 0.
				Intent intent=new Intent(this,SetTeamJsActivity.class);
                intent.putExtra("details",details);
                startActivityForResult(intent,0);
                break;
            case R.id.tv_create:
                presenter.createTeam();
                break;
            case R.id.iv_isOpen://是否公开
                // A tap while flag is 0 sets it to 1 and shows mind_false. A tap while it is 1
                // sets it to 0 and shows mind_ture.
                if (flag == 0) {
                    flag = 1;
                    ivIsOpen.setImageResource(R.mipmap.mind_false);
                } else if (flag == 1) {
                    flag = 0;
                    ivIsOpen.setImageResource(R.mipmap.mind_ture);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // details is replaced only by a reply to request code 0 with result code 0 and non-null
        // data. Any other result keeps the previous text.
        if (requestCode == 0&&resultCode==0&&data!=null){
            details=data.getStringExtra("details");
            Log.i("tag",details);
            // Text over 20 characters is cut to its first 19 plus "...". A 25-character text shows
            // 19 characters and the dots, while one of exactly 20 shows in full. The full text
            // stays in details for getDetails.
            if (details.length()>20){
                etTeamHf.setText(details.substring(0,19)+"...");
            }else{
                etTeamHf.setText(details);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
