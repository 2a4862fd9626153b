package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.TeamDoctorDetailAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.presenter.TeamSettingPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.TeamSettingContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.widget.ExpandTextView;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;
import com.lannevan.cf_doctorapp.widget.PopTeam;

/**
 * Team detail screen. The presenter reads the ids and the chosen action back through the getters
 * below.
 */
public class PersonTeamDetailActivity extends BaseActivity<TeamSettingContract.ITeamSettingView, TeamSettingPresenter<TeamSettingContract.ITeamSettingView>> implements
        TeamSettingContract.ITeamSettingView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_TeamName)
    TextView tvTeamName;
    @BindView(R.id.iv_isOpen)
    ImageView ivIsOpen;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_teamNum)
    TextView tvTeamNum;
    @BindView(R.id.lv_teamDoctor)
    NoScrollListView lvTeamDoctor;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.tv_ty)
    TextView tvTy;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.cusTextView)
    ExpandTextView cusTextView;
    TeamDoctorDetailAdapter adapter;//团队医生adapter
    private BeanTeam data;
    private String teamId;
    private int type;//0待确定 1已同意 2已拒绝 4删除并退出群聊
    private int operateType=0;//1同意 2拒绝 3退出群聊
    private String skipcontenttype;
    private String messId;
    private PopTeam team;

    @Override
    protected TeamSettingPresenter<TeamSettingContract.ITeamSettingView> createPresenter() {
        return new TeamSettingPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_personteam;
    }

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showProgressDialog(this);
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String message) {
        toast(message);
    }

    @Override
    public void destroyResouce() {

    }

    /**
     * This screen supplies no name, visibility, open flag or description, so these getters return
     * null.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getASee() {
        return null;
    }

    @Override
    public String getFSee() {
        return null;
    }

    @Override
    public String getIfOpen() {
        return null;
    }

    @Override
    public String getDetails() {
        return null;
    }

    @Override
    public String getDoctorUserId() {
        // Returns the team id from the intent.
        return teamId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Success callback shared by agree, reject and exit. It branches on the operateType set when
     * the button was tapped. With 0, nothing happens.
     */
    @Override
    public void createTeamSuss() {
        if(operateType==1){//同意
            // Type "5" is a member asking to leave the group. Other types are team invitations.
            if(skipcontenttype.equals("5")){
                toast("您已同意该成员退出群聊");
            }else {
                toast("您已同意该医生团队的邀请");
            }
            linBottom.setVisibility(View.GONE);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setText("已同意");
            // After a decision, tvExit only shows the result. Making it unclickable keeps it from
            // opening the exit popup.
            tvExit.setClickable(false);
        }else if(operateType==2){//拒绝
            if(skipcontenttype.equals("5")){
                toast("您已拒绝该成员退出群聊");
            }else {
                toast("您已拒绝该医生团队的邀请");
            }
            linBottom.setVisibility(View.GONE);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setText("已拒绝");
            tvExit.setClickable(false);
        }else if(operateType==3){//退出群聊
            toast("您退出群聊的申请已提交，等待群主同意");
            // The exit request still waits for the group owner's approval, so the screen just
            // closes.
            finish();
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void getTeamDetail(BeanTeam data) {
        this.data=data;
        // Null detail data leaves all views unchanged.
        if(this.data==null){
            return;
        }
        tvTeamName.setText(data.title);
        tvMoney1.setText(data.firstDiagnose+"元");
        tvMoney2.setText(data.againDignose+"元");
        tvTeamNum.setText("团队成员/"+data.peopleCount+"人");
        this.cusTextView.updateText(data.dec);
        // ifOpen 0 shows icon_fwz. Any other value shows the closed icon.
        if(data.ifOpen==0){
            ivIsOpen.setImageResource(R.mipmap.icon_fwz);
        }else{
            ivIsOpen.setImageResource(R.mipmap.icon_bq_close);
        }
        // A new adapter is built for each detail result, replacing the old doctor list.
        adapter=new TeamDoctorDetailAdapter(data.teamDoctor,this);
        lvTeamDoctor.setAdapter(adapter);
    }

    @Override
    public String getOperateType() {
        // Sent as text, e.g. 1 becomes "1".
        return operateType+"";
    }

    @Override
    public String getType() {
        return skipcontenttype;
    }

    @Override
    public String getMessId() {
        return messId;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("医生团队");

        teamId = getIntent().getStringExtra("teamId");
        // A missing "type" extra gives -1, which matches no branch below. The bottom bar and exit
        // text then keep their layout defaults.
        type=getIntent().getIntExtra("type",-1);
        messId=getIntent().getStringExtra("messId");
        skipcontenttype=getIntent().getStringExtra("skipcontenttype");
        // The button state below depends only on the intent, not on this request's response.
        presenter.getTeamDetail();
        if(type==1){
            linBottom.setVisibility(View.GONE);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setText("已同意");
            tvExit.setClickable(false);
        }else if(type==2){
            linBottom.setVisibility(View.GONE);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setText("已拒绝");
            tvExit.setClickable(false);
        }else if(type==0){
            linBottom.setVisibility(View.VISIBLE);
            tvExit.setVisibility(View.GONE);
        }else if(type==4){
            linBottom.setVisibility(View.GONE);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setText("删除并退出群聊");
        }
    }

    @OnClick({R.id.tv_jj,R.id.tv_ty,R.id.tv_exit,R.id.back})
    public void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_ty:
                // operateType must be set before the call. The presenter reads it through
                // getOperateType, and createTeamSuss branches on it.
                operateType=1;
                presenter.toJjOrTy();
                break;
            case R.id.tv_jj:
                operateType=2;
                presenter.toJjOrTy();
                break;
            case R.id.tv_exit:
                team=new PopTeam(this,"您确定退出团队吗?");
                // The confirmation drops down from the title bar.
                team.showAsDropDown(tvTitle,0,0, Gravity.CENTER);
                team.setCallBack(new PopTeam.callBack() {
                    @Override
                    public void change() {
                        // Set only after confirmation. Dismissing the popup keeps the previous
                        // operateType.
                        operateType=3;
                        presenter.exitTeam();
                    }

                    @Override
                    public void up(String time) {

                    }
                });
                break;
        }
    }

}
