/*
 * Shows one team's detail and its group chats in two vertical lists, driven by
 * GroupInquiryPresenter through the GroupView callbacks. initData binds views, registers on
 * EventBus, builds both adapters, reads teamId from the intent and asks for the team detail;
 * onResume asks for the chat list. The presenter answers through setData with a type code, and
 * EventBus chat events redraw the chat list when they concern one of its sessions. teamId is
 * shared by both requests and by the row click that opens a chat.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.GroupInquiryExperteamAdapter;
import com.lannevan.cf_doctorapp.groupinquiry.adapter.GroupInquiryTeamDetailAdapter;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupAssistantBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupServiceListBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupTeamDetailBean;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupContract;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupInquiryPresenter;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队详情: the team's lead and members, and the team's group chats (a row opens the chat).
 */
public class GroupInquiryMemberActivity extends BaseActivity<GroupContract.GroupView, GroupInquiryPresenter<GroupContract.GroupView>> implements GroupContract.GroupView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.myDetailClassRv)
    RecyclerView myDetailClassRv;
    /**
     * Taken from the intent extra in initData. It stays null when the extra is missing, and that
     * null is then passed to both presenter calls and to the chat row click.
     */
    String teamId;
    /**
     * Member list: the lead doctor first, then assistants and auxiliaries, filled by setData type
     * 0.
     */
    GroupInquiryTeamDetailAdapter adapter;
    /**
     * Group-chat list, filled by setData type 21 and redrawn by chat events.
     */
    GroupInquiryExperteamAdapter<GroupImRecordsBean> chatAdapter;

    @Override
    protected GroupInquiryPresenter<GroupContract.GroupView> createPresenter() {
        return new GroupInquiryPresenter<>();
    }


    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void setListSuccess(GroupServiceListBean bean) {

    }

    @Override
    public void addListSuccess(GroupServiceListBean bean) {

    }

    @Override
    public void setData(Object object, int type) {
        // Type 0 is the team detail, 21 the team's group chats; any other type is ignored.
        if (type == 21) {
            // Hands the presenter's list to the chat adapter, then redraws every row.
            chatAdapter.setList((ArrayList<GroupImRecordsBean>) object);
            chatAdapter.notifyDataSetChanged();
        } else if (type == 0) {
            // Any exception inside this block stops filling at that point and is discarded,
            // leaving whatever was added before it.
            try {
                GroupTeamDetailBean bean = (GroupTeamDetailBean) object;
                // Title shows the team name with its headcount, e.g. name "Cardio" and number 5
                // give "Cardio(5)".
                title.setText(bean.getTeamName() + "(" + bean.getNumber() + ")");
                // The lead doctor is wrapped as a GroupAssistantBean with doc set to "1". It is
                // added before the two lists, so the lead appears above the assistants and
                // auxiliaries in the same adapter.
                GroupAssistantBean groupAssistantBean = new GroupAssistantBean();
                groupAssistantBean.setDoc("1");
                groupAssistantBean.setUserName(bean.getDoctorName());
                groupAssistantBean.setUserImg(bean.getDoctorImg());
                groupAssistantBean.setDepartName(bean.getDepartName());
                groupAssistantBean.setHospitalName(bean.getHospitalName());
                groupAssistantBean.setTitleName(bean.getTitleName());
                adapter.addBean(groupAssistantBean);
                adapter.addList(bean.getAssistantList());
                adapter.addList(bean.getAuxiliaryList());
                adapter.notifyDataSetChanged();

            } catch (Exception e) {

            }

        }
    }

    @Override
    public void showErrorMess(String error) {

    }

    @Override
    public void initData() {
        // Views must be bound before initView configures myDetailClassRv.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; events arrive in onDataSynEvent.
        EventBus.getDefault().register(this);
        initView();
        requestData();
        // teamId is read after initView, which works because the chat row click reads teamId only
        // when a row is tapped.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("teamId") != null) {
                teamId = (String) getIntent().getSerializableExtra("teamId");
            }
        }
        presenter.getDoctorTeamDetail(teamId);
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myDetailClassRv.setLayoutManager(linearLayoutManager);
        adapter = new GroupInquiryTeamDetailAdapter(this);
        myDetailClassRv.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_group_line));
        myDetailClassRv.addItemDecoration(divider);
        // Looked up directly because no field is bound for this list.
        RecyclerView groupChatRv = findViewById(R.id.groupChatRv);
        groupChatRv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new GroupInquiryExperteamAdapter<>(this);
        chatAdapter.setOnClickListener(new GroupInquiryExperteamAdapter.OnClickDateBack() {
            @Override
            public void OnClickListener(GroupImRecordsBean bean) {
                // Opens the tapped chat with this team's id, the row's session id and the row bean
                // itself.
                IntentTools.startGroupChatImDetail(GroupInquiryMemberActivity.this, teamId, bean.getSessionId(), bean);
            }
        });
        groupChatRv.setAdapter(chatAdapter);
    }

    /**
     * The team's group chats, on opening and on coming back from a chat (which cleared its unread count); the
     * presenter sends it with the context that the detail call of initData kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getGroupChatList(teamId);
    }

    /**
     * A chat message arrived: a row of its session redraws with the new unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ImChatDateEvent event) {
        // Events for sessions outside this list cause no redraw.
        if (chatAdapter.containSessionId(event.getItems().getHead().getSessionId())) {
            chatAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int setViewid() {
        return R.layout.group_inquiry_member_activity;
    }

    @OnClick(R.id.rlback)
    public void onback() {
        finish();
    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its context.
        return this;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
