/*
 * Shows one team that the current doctor owns and lets them edit it. initData reads the team id
 * and asks the presenter for details, and getTeamDetail fills the views and builds the member
 * grid. Each field edit launches another screen for a result using request codes 0 to 4.
 * onActivityResult writes the returned value into the views or fields and then calls the
 * presenter. The view-contract getters return what is currently on screen or in flag, delDocId and
 * docIds, so each state change has to happen before the matching presenter call.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.TeamDoctorAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeamDoctor;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.inquiry.presenter.TeamSettingPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.TeamSettingContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.widget.PopTeam;

import java.util.ArrayList;

public class TeamDetailActivity extends BaseActivity<TeamSettingContract.ITeamSettingView, TeamSettingPresenter<TeamSettingContract.ITeamSettingView>> implements TeamSettingContract.ITeamSettingView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.gv_doctor)
    GridView gvDoctor;
    @BindView(R.id.iv_isOpen)
    ImageView ivIsOpen;
    @BindView(R.id.lin_num1)
    LinearLayout linNum1;
    @BindView(R.id.lin_num2)
    LinearLayout linNum2;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_teamName)
    TextView tvTeamName;
    @BindView(R.id.tv_teamJs)
    TextView tvTeamJs;
    @BindView(R.id.lin_teamJs)
    LinearLayout linTeamJs;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;

    TeamDoctorAdapter adapter;

    ArrayList<BeanTeamDoctor> list = new ArrayList<>();

    PopTeam team;

    /**
     * Open switch state: 0 shows the mind_ture image and 1 shows mind_false. It is first copied
     * from data.ifOpen and later toggled by taps on iv_isOpen.
     */
    private int flag = 0;
    private String teamId;
    private BeanTeam data;
    private String delDocId;//移除的医生id
    /**
     * Comma-joined ids of the doctors picked in the add flow, each followed by a comma. It is
     * reset to "" before each add result is processed.
     */
    private String docIds = "";
    private int clickType;//0 移除   1 添加
    private ArrayList<User> user = new ArrayList<>();

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showProgressDialog(TeamDetailActivity.this);
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().dismissProgressDialog();
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void showErrorMess(String errmsg) {
        toast(errmsg);
    }

    @Override
    public String getOperateType() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reads the displayed text rather than a stored copy, so after a name edit it already holds
     * the new name when teamEdit runs.
     */
    @Override
    public String getName() {
        return tvTeamName.getText().toString();
    }

    @Override
    public String getDetails() {
        // Needs data to be set by getTeamDetail first. The request-3 result updates data.dec
        // before teamEdit, so this returns the new introduction.
        return data.dec;
    }

    @Override
    public String getDoctorUserId() {
        return teamId;
    }

    @Override
    public String getIfOpen() {
        // For example, flag 1 becomes "1".
        return flag + "";
    }

    @Override
    public String getFSee() {
        // Strips the 元 suffix that is added for display, so "30元" becomes "30".
        return tvMoney1.getText().toString().replace("元", "");
    }

    @Override
    public String getASee() {
        return tvMoney2.getText().toString().replace("元", "");
    }

    @Override
    public void createTeamSuss() {
        // clickType is set to 0 in the grid's del callback and to 1 when an add result arrives,
        // and it picks which confirmation message is shown.
        if (clickType==0) {
            toast("已将该医生移出群聊");
        }else {
            toast("所邀请进群通知已发出，医生同意后自动进群");
        }
    }

    @Override
    public void getTeamDetail(BeanTeam data) {
        this.data = data;
        tvTeamName.setText(this.data.title);
        tvTeamJs.setText(this.data.dec);
        tvMoney1.setText(this.data.firstDiagnose + "元");
        tvMoney2.setText(this.data.againDignose + "元");
        flag = this.data.ifOpen;
        if (flag==0) {
            ivIsOpen.setImageResource(R.mipmap.mind_ture);
        }else {
            ivIsOpen.setImageResource(R.mipmap.mind_false);
        }
        // list now points at the bean's own teamDoctor list, so the two entries below are appended
        // to that list as well. They carry only a doctorName and sit after the real members, so 3
        // members give 5 grid cells.
        list = this.data.teamDoctor;
        BeanTeamDoctor b = new BeanTeamDoctor();
        b.doctorName = "添加";
        BeanTeamDoctor b1 = new BeanTeamDoctor();
        b1.doctorName = "移除";
        list.add(b);
        list.add(b1);

        adapter = new TeamDoctorAdapter(list, this);
        gvDoctor.setAdapter(adapter);
        // godel sets flag true on every entry to switch the grid into removal mode. add and del
        // clear the flag again before doing their own work.
        adapter.setCallBack(new TeamDoctorAdapter.CallBack() {
            @Override
            public void godel() {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).flag = true;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void add() {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).flag = false;
                }
                adapter.notifyDataSetChanged();
                // Request code 4 is matched in onActivityResult, and only a result code of 4 is
                // accepted there.
                Intent intent = new Intent(TeamDetailActivity.this, CreateTeamActivity.class);
                intent.putExtra("type", 1);//添加
                startActivityForResult(intent, 4);
            }

            @Override
            public void del(BeanTeamDoctor doctor) {
                clickType = 0;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).flag = false;
                }
                // delDocId is stored before the owner check, so getType returns this id even when
                // the removal is refused.
                delDocId = doctor.id;
                // ifCreate 0 marks a member who is not the owner. The entry is removed from the
                // local list first and then the removal request is sent.
                if (doctor.ifCreate==0) {
                    list.remove(doctor);
                    presenter.delDoc();//其他人群成员移除
                }else {
                    toast("群主不可移除群聊");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the id of the doctor chosen for removal in the del callback.
     */
    @Override
    public String getType() {
        return delDocId;
    }

    @Override
    public String getMessId() {
        return docIds;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("团队成员管理");
        // Filled from the "id" extra, which TeamManageActivity sets for teams the user owns.
        // getDoctorUserId returns it.
        teamId = getIntent().getStringExtra("id");
        presenter.getTeamDetail();
    }

    @Override
    public int setViewid() {
        return R.layout.act_teamdetail;
    }

    @OnClick({R.id.back, R.id.iv_isOpen, R.id.lin_num1, R.id.lin_num2, R.id.tv_exit,R.id.lin_teamJs,R.id.lin_teamName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_isOpen:
                // flag is changed before teamEdit so that getIfOpen reports the new state.
                if (flag==0) {
                    ivIsOpen.setImageResource(R.mipmap.mind_false);
                    flag = 1;
                }else {
                    ivIsOpen.setImageResource(R.mipmap.mind_ture);
                    flag = 0;
                }
                presenter.teamEdit();
                break;
            case R.id.lin_num1:
                // data stays null until getTeamDetail has run, so taps before that do nothing.
                if (data==null) return;
                Intent intent = new Intent(this, InputActivity.class);
                // The "id" extra and the request code share the same number: 0 is the name, 1 the
                // first-visit fee and 2 the follow-up fee.
                intent.putExtra("id", 1);
                intent.putExtra("text", data.firstDiagnose);
                startActivityForResult(intent, 1);
                break;
            case R.id.lin_num2:
                if (data==null) return;
                Intent intent2 = new Intent(this, InputActivity.class);
                intent2.putExtra("id", 2);
                intent2.putExtra("text", data.againDignose);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_exit:
                // A confirmation popup opens. Only its change() callback acts, by calling
                // exitTeam, and up is ignored.
                team = new PopTeam(this, "确定将该用户移除吗？");
                team.showAsDropDown(tvTitle, 0, 0, Gravity.CENTER);
                team.setCallBack(new PopTeam.callBack() {
                    @Override
                    public void change() {
                        presenter.exitTeam();
                    }

                    @Override
                    public void up(String code) {

                    }
                });
                break;
            case R.id.lin_teamName:
                if (data==null) return;
                Intent intent3 = new Intent(this, InputActivity.class);
                intent3.putExtra("id", 0);
                intent3.putExtra("text", data.title);
                startActivityForResult(intent3, 0);
                break;
            case R.id.lin_teamJs:
                if (data==null) return;
                Intent intent4 = new Intent(this, SetTeamJsActivity.class);
                intent4.putExtra("details", data.dec);
                intent4.putExtra("id", 3);
                startActivityForResult(intent4, 3);
                break;
        }
    }

    @Override
    protected TeamSettingPresenter<TeamSettingContract.ITeamSettingView> createPresenter() {
        return new TeamSettingPresenter<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both codes to match. Requests 0 and 3 expect result code 0, while
        // requests 1, 2 and 4 expect a result code equal to the request code.
        if (requestCode == 0 && resultCode == 0) {//输入框-》团队名称
            if (data == null) return;
            String text = data.getStringExtra("text");
            tvTeamName.setText(text);
            presenter.teamEdit();
        }
        if (requestCode == 1 && resultCode == 1) {//输入框-》首诊费用
            if (data == null) return;
            String text = data.getStringExtra("text");
            tvMoney1.setText(text + "元");
            presenter.teamEdit();
        }
        if (requestCode == 2 && resultCode == 2) {//输入框-》复诊费用
            if (data == null) return;
            String text = data.getStringExtra("text");
            tvMoney2.setText(text + "元");
            presenter.teamEdit();
        }
        if (requestCode == 3 && resultCode == 0) {//团队介绍
            if (data == null) return;
            String text = data.getStringExtra("details");
            // The parameter named data shadows the field, so this.data is needed here to update
            // the team bean.
            this.data.dec = text;
            tvTeamJs.setText(text);
            presenter.teamEdit();
        }
        if (requestCode == 4 && resultCode == 4) {//添加团队成员
            if (data == null) return;
            docIds = "";
            // Reads the serializable "info" extra as a list of users. If it is null, no invitation
            // is sent.
            user = (ArrayList<User>) data.getSerializableExtra("info");
            if (user!=null) {
                clickType = 1;
                for (int i = 0; i < user.size(); i++) {
                    // For example, userids 7 and 9 give "7,9,".
                    docIds += user.get(i).userid+",";
                }
                presenter.inviteDoc();
            }
        }
    }
}
