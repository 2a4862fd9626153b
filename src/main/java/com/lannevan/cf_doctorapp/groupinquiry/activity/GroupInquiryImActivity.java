/*
 * Runs a group chat screen for one session: it loads the message history, sends text, image and
 * voice messages, and shows messages that arrive live. Intent extras supply teamId, sessionId and
 * groupBean. The presenter fetches history and team details and sends messages, then calls back
 * through setData, getDataFinish, picUploadSuccess and voiceUploadSuccess, which feed
 * GroupImChatAdapter. Voice recording is driven by Integer events on EventBus together with a
 * Handler loop that samples the recorder every 300 ms. initData registers with EventBus and builds
 * the views and team popup before any callback uses them, and destroyResouce unregisters.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.orhanobut.logger.Logger;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.MediaRecordManager;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.groupinquiry.adapter.GroupImChatAdapter;
import com.lannevan.cf_doctorapp.groupinquiry.adapter.GroupImDetailMemberAdapter;
import com.lannevan.cf_doctorapp.groupinquiry.bean.ChatMemberBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupChatDetailBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupImContract;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupImPresenter;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.PushPatientRequestBean;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.ActionSheetDialog;
import com.lannevan.cf_doctorapp.widget.GroupInquiryImTopMemberDialog;
import com.lannevan.cf_doctorapp.widget.TalkView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInquiryImActivity extends BaseActivity<GroupImContract.GroupImView, GroupImPresenter<GroupImContract.GroupImView>> implements GroupImContract.GroupImView {

    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;
    /**
     * Session whose history is loaded, whose unread count is cleared, and against which incoming
     * events are matched; stays null when the intent lacks it.
     */
    String sessionId;
    /**
     * Team id. It is sent with every message, returned by getId, and put into the report text.
     */
    String teamId;
    @BindView(R.id.chatRecycle)
    RecyclerView chatRecycle;
    /**
     * Holds the history list from the GetChatRecordList result; stays null until that result
     * arrives, and several scroll checks depend on it being non-empty.
     */
    List<ChatImDateBean> chatImDateList;
    GroupImChatAdapter ImChatAdapter;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.voiceBtn)
    ImageView voiceBtn;
    @BindView(R.id.txtInputLayout)
    LinearLayout txtInputLayout;
    @BindView(R.id.ivVoice)
    TalkView ivVoice;
    @BindView(R.id.push_contract_text)
    TextView pushText;
    @BindView(R.id.push_contract_icon)
    ImageView pushIcon;
    @BindView(R.id.bottom_pop_layout)
    ConstraintLayout bottomPopLayout;
    @BindView(R.id.defaultPic)
    ImageView defaultPic;
    /**
     * Seconds recorded so far in the current voice clip; updated on each amplitude tick and sent
     * as the voice message length.
     */
    private long timeLength=0;
    private GridView hospitalRecyclerView;
    /**
     * Drop-down team member popup built in showTeamDialog; the ll_right click shows it without a
     * null check.
     */
    private PopupWindow choosePopupWindow;
    private SurePushDialog pushDialog;
    private GroupImRecordsBean groupBean;
    /**
     * Rebuilt on each team detail result; holds the userId taken from the member with type "4",
     * and the livingId is added only when a push is confirmed.
     */
    private PushPatientRequestBean pushPatientRequestBean;
    GroupInquiryImTopMemberDialog groupInquiryImTopMemberDialog;
    GroupImDetailMemberAdapter hospitalLevelAdapter;

    /**
     * Request code used only by checkPermisson's combined permission request;
     * onRequestPermissionsResult has no case for it.
     */
    private static final int CAMER_PERMISSION_CODE = 0x108;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x20;
    private static final int REQUEST_PERMISSION_WRITE_CODE = 0x21;

    /**
     * Latest team detail, read by getDoctorName and passed to the chat adapter.
     */
    private GroupChatDetailBean phoneDetail;

    private Dialog dialog;
    /**
     * Message.what value for amplitude samples sent from voiceRunnable to MyHandler.
     */
    private static final int MDEIAVOICE = 99;
    private ImageView iv_voice;
    private TextView tv_mind;

    /**
     * Read from the "type" intent extra, defaulting to 0.
     */
    int type=0;

    @Override
    protected GroupImPresenter<GroupImContract.GroupImView> createPresenter() {
        return new GroupImPresenter<>();
    }


    @Override
    public int setViewid() {
        return R.layout.act_group_im;
    }

    @Override
    public void requestData() {
    }

    @Override
    @RequiresApi(api = 21)
    public void initData() {
        // Registration must precede any posted event, and destroyResouce must undo it; both
        // onDataSynEvent overloads rely on it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        // The getIntent() null checks start only on the next statement, so this line already
        // assumes the intent exists.
        if (getIntent().getSerializableExtra("teamId")!=null){
            teamId= (String) getIntent().getSerializableExtra("teamId");
        }
        if (getIntent()!=null&&getIntent().getSerializableExtra("sessionId")!=null){
            sessionId= (String) getIntent().getSerializableExtra("sessionId");

            // History is requested before initView builds the adapter; setData needs ImChatAdapter
            // when the result arrives, and any exception there is only logged.
            presenter.getChatRecordList(sessionId);
            InquiryCountUtils.getInstance().clearInquiryCountNumberBySessionId(sessionId);
        }

        if (getIntent()!=null&&getIntent().getSerializableExtra("groupBean")!=null){
            groupBean = (GroupImRecordsBean) getIntent().getSerializableExtra("groupBean");
        }

        // getIntExtra returns 0 when the extra is missing.
        type=getIntent().getIntExtra("type",0);

        initView();
        // Must run before ll_right can be clicked and before getDataFinish, which uses
        // hospitalRecyclerView built here.
        showTeamDialog();
        llRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackground(getResources().getDrawable(R.drawable.sele_doc_team));
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Team details are refetched on every resume, so returning from another screen refreshes
        // the member list, title and doctor name.
        presenter.getDetail();
    }

    @OnClick({R.id.pick_image_text, R.id.rl_title, R.id.ll_right, R.id.voiceBtn, R.id.pick_image_icon, R.id.push_contract_text, R.id.push_contract_icon,
    R.id.defaultPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.defaultPic:
                // Toggles the bottom action panel. The push entries are shown only when groupBean
                // exists and its sourceType is "3"; in every other case they are hidden.
                if (bottomPopLayout.getVisibility()==View.GONE){
                    bottomPopLayout.setVisibility(View.VISIBLE);
                    if (groupBean!=null&&groupBean.getSourceType().equals("3")){//直播间才是连接
                        pushIcon.setVisibility(View.VISIBLE);
                        pushText.setVisibility(View.VISIBLE);
                    }else {
                        pushIcon.setVisibility(View.GONE);
                        pushText.setVisibility(View.GONE);
                    }
                }else if (bottomPopLayout.getVisibility()==View.VISIBLE){
                    bottomPopLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_title:
                finish();
                break;
            case R.id.ll_right:
                // isShowLayout tracks whether the team popup is open, and ivRight's selected state
                // mirrors it. The popup's own dismiss listener also resets both.
                if (isShowLayout) {
                    isShowLayout = false;
                    ivRight.setSelected(isShowLayout);
                    if (choosePopupWindow != null) {
                        choosePopupWindow.dismiss();
                    }
                } else {
                    isShowLayout = true;
                    ivRight.setSelected(isShowLayout);
                    choosePopupWindow.showAsDropDown(llRight);
                }
                break;
            case R.id.voiceBtn:
                setInputType();
                break;
            case R.id.pick_image_text:
            case R.id.pick_image_icon:
                showChoose();
                break;
            case R.id.push_contract_text:
            case R.id.push_contract_icon:
                // The confirm dialog and its listener are created once and reused; only the text
                // is refreshed on each open.
                if(pushDialog==null){
                    pushDialog = new SurePushDialog(this);
                    pushDialog.setOnPushOnClickListener(new DoubleButtonDialogInterface() {
                        @Override
                        public void onClickOkBtn() {
                            // Push goes ahead only after a team detail has produced
                            // pushPatientRequestBean. The livingId is taken from groupBean's
                            // sourceId at confirm time.
                            if(pushPatientRequestBean!=null){
                                pushPatientRequestBean.setLivingId(groupBean.getSourceId());
                                ((GroupImPresenter)presenter).pushPatientQueue(GroupInquiryImActivity.this,pushPatientRequestBean);
                            }
                            pushDialog.dismiss();
                        }
                        @Override
                        public void onClickCancelBtn() {
                            pushDialog.dismiss();
                        }
                    });
                }
                // getDoctorName gives an empty name when no detail is loaded or no member has type
                // "1".
                pushDialog.setText("确认推送给"+getDoctorName()+"医生进行连麦？");
                pushDialog.show();
                break;
        }
    }

    public void initView() {
        etInput = (EditText) findViewById(R.id.etInput);
        etInput.setHorizontallyScrolling(false);
        // Disabling horizontal scrolling with a line cap lets long text wrap up to five lines
        // instead of scrolling sideways.
        etInput.setMaxLines(5);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action sends anything. Empty input shows a toast instead of
                // sending. The box is cleared later in setData code 1, so text that fails to send
                // stays in the field.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = etInput.getText().toString();
                    if (StringUtil.isEmpty(content)) {
                        ToastUtils.show("请输入聊天信息");
                    } else {
                        presenter.sendImMessage(teamId, 1, sessionId, content,
                                null,0L,"groups", "1", "users", teamId, "2");
                    }
                }
                // Returning false lets the input method's default handling run as well.
                return false;
            }
        });
        chatRecycle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A drop in the bottom edge means the list shrank, for example when the keyboard
                // opens. The scroll is posted so it runs after the new layout and keeps the last
                // message visible.
                if (bottom < oldBottom) {
                    chatRecycle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ImChatAdapter != null && ImChatAdapter.getItemCount() > 0) {
                                chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        chatRecycle.setLayoutManager(layoutManager);
        chatRecycle.setItemAnimator(new DefaultItemAnimator());
        chatRecycle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    chatRecycle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ImChatAdapter != null && ImChatAdapter.getItemCount() > 0) {
                                chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // chatImDateList is normally still null here, so the adapter starts empty and receives
        // history later through setDateList.
        ImChatAdapter = new GroupImChatAdapter(this, chatImDateList);
        //回调发送消息对象
        ImChatAdapter.setOnClickListener(new GroupImChatAdapter.OnGroupImChatClickListener() {
            @Override
            public void sendErrorAgain(ChatImDateBean chatImDateBean) {
                // Resend reuses the failed message's own messageId and messageType, so the retry
                // replaces that message rather than creating a new one.
                if (chatImDateBean != null) {
                    presenter.sendImMessageAgain(teamId, 0, chatImDateBean.getHead().getMessageId(), sessionId, chatImDateBean, "groups",
                            chatImDateBean.getBody().getMessageType() + "", "users", teamId, "2");
                }
            }
        });
        chatRecycle.setAdapter(ImChatAdapter);
    }

    @Override
    public String getId() {
        // Gives the presenter the team id for its requests.
        return teamId;
    }

    @Override
    public void getDataFinish(GroupChatDetailBean bean) {
        if (bean != null) {
            // Rebuilt on every detail result, so the patient userId always comes from the latest
            // member list.
            pushPatientRequestBean = new PushPatientRequestBean();
            try {
                // Any exception in this block is swallowed; the detail, the member grid and the
                // title may then be only partly updated.
                this.phoneDetail = bean;

                if (ImChatAdapter != null) {
                    ImChatAdapter.setDateDetail(phoneDetail);
                    ImChatAdapter.notifyDataSetChanged();
                }
                ArrayList<ChatMemberBean> teamBeanList=new ArrayList<>();

                for(ChatMemberBean obj:bean.getMemberList()){
                    if("4".equals(obj.getType())){//记录患者userId
                        pushPatientRequestBean.setUserId(obj.getUserId());
                    }
                    // Only members whose isTeamShow is "0" go into the popup grid. A null
                    // isTeamShow throws here and ends the loop.
                    if(obj.getIsTeamShow().equals("0")){
                        teamBeanList.add(obj);
                    }
                }

                // The member adapter is created once with the first filtered list and attached to
                // the popup grid. Later details only call notifyDataSetChanged on it.
                if (hospitalLevelAdapter != null) {
                    hospitalLevelAdapter.notifyDataSetChanged();
                } else {
                    hospitalLevelAdapter = new GroupImDetailMemberAdapter(teamBeanList, this);
                    hospitalRecyclerView.setAdapter(hospitalLevelAdapter);
                }

                title.setText(bean.getTeamName());
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ImChatDateEvent sodu) {
        if (sodu != null) {
            try {
                Logger.e("event" + sodu.getItems().getBody().getContent());
                if (sessionId != null) {
                    if (sessionId.equals(sodu.getItems().getHead().getSessionId())) {//在当前页面就不显示角标了
                        // Head type 14 goes to synchronizedDateList instead of being appended, so
                        // it does not add a new row or scroll.
                        if (sodu.getItems().getHead().getType() == 14) {
                            ImChatAdapter.synchronizedDateList(sodu.getItems());
                        } else {
                            ImChatAdapter.addDateList(sodu.getItems());
                            if (chatRecycle != null && chatImDateList != null && chatImDateList.size() > 0) {
                                // Scrolls to the newest row only when the history list is
                                // non-empty and the adapter holds at least two items.
                                if (ImChatAdapter != null && ImChatAdapter.getItemCount() > 1) {
                                    chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                                }
                            }
                        }
                        //清除缓存中存入的数据
                        InquiryCountUtils.getInstance().clearInquiryCountNumberBySessionId(sodu.getItems().getHead().getSessionId());
                    }
                }
            } catch (Exception e) {
                Logger.e("exception=" + e.getMessage());
            }
        }
    }

    @Override
    public void destroyResouce() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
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
    public void showErrorMess(String msg) {
        toast(msg);
    }

    @Override
    public void setData(Object object, int requestCode) {
        try {
            // Branches on the presenter request code. History replaces the adapter list, codes 1
            // to 3 append the sent message, and 0 confirms a resend. Cast failures and other
            // exceptions are only logged.
            if (requestCode == GroupImPresenter.GetChatRecordList) {
                if (object != null) {
                    chatImDateList = (List<ChatImDateBean>) object;
                    // An empty history leaves the adapter as it was and skips the scroll.
                    if (chatImDateList != null && chatImDateList.size() > 0) {
                        ImChatAdapter.setDateList(chatImDateList);
                        if (chatRecycle != null && chatImDateList != null && chatImDateList.size() > 0) {
                            chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                        }
                    }
                }
            } else if (requestCode == 1) {//文本消息
                // The input is cleared only once a text send succeeds.
                etInput.getText().clear();
                ChatImDateBean obj = (ChatImDateBean) object;
                ImChatAdapter.addDateList(obj);
                // This and the matching checks below scroll only when history has filled
                // chatImDateList; in a session with no loaded history, new messages are appended
                // without scrolling.
                if (chatRecycle != null && chatImDateList != null && chatImDateList.size() > 0) {
                    chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                }
            } else if (requestCode == 2) {//图片消息
                ChatImDateBean obj = (ChatImDateBean) object;
                ImChatAdapter.addDateList(obj);
                if (chatRecycle != null && chatImDateList != null && chatImDateList.size() > 0) {
                    chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                }
            }else if (requestCode == 3) {//语音消息
                ChatImDateBean obj = (ChatImDateBean) object;
                ImChatAdapter.addDateList(obj);
                if (chatRecycle != null && chatImDateList != null && chatImDateList.size() > 0) {
                    chatRecycle.scrollToPosition(ImChatAdapter.getItemCount() - 1);
                }
            } else if (requestCode == 0) {
                ToastUtils.show("已重新发送信息");
            }else if(requestCode==LiveStreamInterfaceType.PATIENT_PUSH_QUEUE.ordinal()){
                if("ok".equals((String)object)){
                    toast("推送连麦成功");
                }
            }
        } catch (Exception e) {
            Logger.e("exception=" + e.getMessage());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN) //订阅事件
    public void onDataSynEvent(Integer event) {
        switch (event) {
            case 114: //发送语音

                // Without microphone permission only a toast is shown; the dialog and the timer
                // loop never start.
                if(ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO)== PackageManager.PERMISSION_DENIED)
                {
                    ToastUtils.show("没有录音权限");

                }else{
                    pressure2speak();
                }

                break;
            case 115: //上滑取消
                // tv_mind and iv_voice exist only once showDiago has built the dialog, so before
                // that these hint updates do nothing.
                if(tv_mind!=null){
                    tv_mind.setText(getResources().getString(R.string.slide_up_cancle_send));
                    tv_mind.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case 116://滑出按钮区域，提示松开手释放取消发送
                if(tv_mind!=null){
                    tv_mind.setText(getResources().getString(R.string.release_cancle_send));
                    iv_voice.setImageResource(R.mipmap.achat_voice_cancel_bg);
                    tv_mind.setBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            case 119: //发送语音
                uploadVoiceData();
                break;
            case 117: //隐藏录音弹窗
                // Dismissal is posted so it runs after the current event handling. The dialog's
                // dismiss listener then stops the recorder.
                mHandler.post(dismissRunnable);
                break;
            case 118: //语音过短
                if (tv_mind!=null){
                    // The short-recording icon is set before the dismissal is posted, so it can
                    // appear briefly before the dialog closes.
                    iv_voice.setImageResource(R.mipmap.achat_voice_shaort_bg);
                    tv_mind.setText(getResources().getString(R.string.speak_short));
                }
                mHandler.post(dismissRunnable);
                break;
        }
    }

    /**
     * Shared by codes 117 and 118; it does nothing if the dialog is already gone.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Wall-clock start of the current recording, used by MyHandler to compute elapsed seconds.
     */
    private long speakTime;
    /**
     * Resets the clock and the length, starts the amplitude loop and shows the dialog. The
     * recorder itself is held by MediaRecordManager.
     */
    private void pressure2speak() {
        //开始录音
        speakTime=System.currentTimeMillis();
        timeLength=0;
        mHandler.post(voiceRunnable);
        showDiago();
    }
    private void showDiago() {

        // The dialog is built once and reused. Its content view is set after show(), and the view
        // lookups follow, so iv_voice and tv_mind are filled on the first call.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.no_title);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(R.layout.dialog_chat_speak);
            iv_voice = (ImageView) dialog.findViewById(R.id.iv_voice);
            tv_mind = (TextView) dialog.findViewById(R.id.tv_mind);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Any dismissal, whether manual, by timeout or by cancel, stops recording and
                    // finalises the file.
                    MediaRecordManager.getInstance().stopRecordAndFile();
                }
            });
        } else {
            dialog.show();
        }
    }

    private Runnable voiceRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.d("  改变音量大小的 runnable  "+ Thread.currentThread().getName()+",时间:"+new Date().getTime());
            // The loop stops by itself once MediaRecordManager has no recorder, because nothing
            // posts the runnable again.
            if (MediaRecordManager.getInstance().mMediaRecorder== null) {
                return;
            }
            // Samples the recorder's amplitude and hands it to MyHandler on the handler's thread
            // for the icon update.
            int maxAmplitude = MediaRecordManager.getInstance().mMediaRecorder.getMaxAmplitude();
            Message message = Message.obtain();
            message.what = MDEIAVOICE;
            message.obj = maxAmplitude;
            mHandler.sendMessage(message);
        }
    };
    private void uploadVoiceData(){
        String path = MediaRecordManager.getInstance().getMediaPath();
        // An empty path means nothing was recorded or the recording was discarded, so nothing is
        // uploaded.
        if(TextUtils.isEmpty(path)){//防止取消语言以后上传数据
            return ;
        }
        presenter.uploadVoice(MediaRecordManager.getInstance().getMediaPath(),this);
    }

    private void stopRecord(){
        MediaRecordManager.getInstance().stopRecordAndFile();
        uploadVoiceData();
    }
    /**
     * Maps a raw amplitude to one of seven level icons. For example, 5000 / 50 = 100, 20 *
     * log10(100) = 40, and 40 / 9 = 4 selects achat_voice5_bg. Values of 50 / 50 = 1 or less give
     * db 0 and the lowest icon.
     */
    private void updateVoiceStatus(int duration) {
        // Skips the update after the dialog has closed, so late samples are ignored.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        duration = duration/50;
        int db = duration > 1 ? (int) (20 * Math.log10(duration)) : 0;
        switch (db / 9) {
            case 0:
                iv_voice.setImageResource(R.mipmap.achat_voice_bg);
                break;
            case 1:
                iv_voice.setImageResource(R.mipmap.achat_voice2_bg);
                break;
            case 2:
                iv_voice.setImageResource(R.mipmap.achat_voice3_bg);
                break;
            case 3:
                iv_voice.setImageResource(R.mipmap.achat_voice4_bg);
                break;
            case 4:
                iv_voice.setImageResource(R.mipmap.achat_voice5_bg);
                break;
            case 5:
                iv_voice.setImageResource(R.mipmap.achat_voice6_bg);
                break;
            case 6:
                iv_voice.setImageResource(R.mipmap.achat_voice7_bg);
                // A level above 6 matches no case and leaves the current icon in place.
                break;
        }
    }
    private class MyHandler extends Handler {
        private final WeakReference<GroupInquiryImActivity> mActivity;

        MyHandler(GroupInquiryImActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs only while the activity is still referenced; otherwise the handler field is
            // cleared.
            if (mActivity.get() != null) {
                if (msg.what == MDEIAVOICE) {
                    updateVoiceStatus((int) msg.obj);
                    // Example: a recording started 61 200 ms ago gives 61200 / 1000 = 61 seconds,
                    // which is at least 60, so recording stops, the clip is uploaded and the
                    // dialog closes. Below 60 the sample is repeated after 300 ms.
                    long speakTime2=(System.currentTimeMillis()-speakTime)/1000;
                    timeLength=(int) speakTime2;
                    if (speakTime2>=60){//大于60秒自动发送消息
                        stopRecord();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }else {
                        postDelayed(voiceRunnable, 300);
                    }
                }
            } else {
                mHandler = null;
            }
        }
    }
    /**
     * Declared after the runnables, but they read mHandler only when they run, so it is already
     * set by then.
     */
    private MyHandler mHandler = new MyHandler(this);

    private boolean isShowLayout = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode" + requestCode);
        Logger.e("resultCode" + resultCode);
        switch (requestCode) {
            // A result code of 2 from request 1 triggers a refresh of the team details.
            case 1:
                if (resultCode == 2) {
                    presenter.getDetail();
                }
                break;
            // 1041 and 1042 are the codes passed to getFromPhotoAlbum and getTakePhoto in the
            // permission helpers.
            case 1041://相册
                // Without data the whole method returns, which is the same as break here since
                // nothing follows the switch.
                if (data == null) {
                    return;
                }
                try {
                    Uri selectedImage = data.getData();
                    //从图库返回的Uri中查询图片的绝对路径
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // Resolves the picked content Uri to a file path through MediaStore's DATA
                    // column. A null cursor or a missing column throws and is only printed.
                    Cursor c = this.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    List<String> list = new ArrayList<>();
                    list.add(picturePath);
                    presenter.uploadPic(list, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1042://拍摄
                try {
                    // The camera writes to the presenter's current file, so the upload happens
                    // only if that file exists after capture.
                    if (presenter.getCurrentFile() != null && presenter.getCurrentFile().exists()) {
                        List<String> list = new ArrayList<>();
                        list.add(presenter.getCurrentFile().getPath());
                        presenter.uploadPic(list, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    //语音，文本切换
    public void setInputType() {
        // Switches between the text box and the hold-to-talk view, swapping the toggle icon to
        // show the other mode.
        if (txtInputLayout.getVisibility() == View.VISIBLE) {
            txtInputLayout.setVisibility(View.GONE);
            voiceBtn.setBackground(getResources().getDrawable(R.mipmap.achat_hx_txt_bg));
            ivVoice.setVisibility(View.VISIBLE);
        } else {
            txtInputLayout.setVisibility(View.VISIBLE);
            voiceBtn.setBackground(getResources().getDrawable(R.mipmap.achat_hx_voice_bg));
            ivVoice.setVisibility(View.GONE);
        }
    }


    @Deprecated
    protected void showChoose() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Either option first checks permissions, then the presenter starts the camera or
                // the gallery, and the result returns through onActivityResult.
                checkPicPer();
            }
        });
        actionSheetDialog.addSheetItem("去相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                checkWritePermission();
            }
        });
        actionSheetDialog.show();
    }

    private void checkPicPer() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.getTakePhoto(GroupInquiryImActivity.this,1042);
        } else {
            // On denial nothing opens now; onRequestPermissionsResult retries the camera only if
            // it was granted.
            ActivityCompat.requestPermissions(GroupInquiryImActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    private void checkWritePermission() {
        // Both read and write storage access must be granted before the gallery opens directly.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(GroupInquiryImActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            presenter.getFromPhotoAlbum(GroupInquiryImActivity.this,1041);
        } else {
            ActivityCompat.requestPermissions(GroupInquiryImActivity.this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.getTakePhoto(GroupInquiryImActivity.this,1042);
                }
                break;
            case REQUEST_PERMISSION_WRITE_CODE:
                // The gallery opens here whatever the grant results are.
                presenter.getFromPhotoAlbum(GroupInquiryImActivity.this,1041);
                break;
        }

    }

    @Override
    public void picUploadSuccess(List<UploadFileBean> list) {
        try {
            List<String> files = new ArrayList<>();
            // Only the first uploaded file's URL is sent. An empty or null list throws and is
            // logged, so no message goes out.
            files.add(list.get(0).getUrl());
            presenter.sendImMessage(teamId, 2, sessionId, "",
                    files,0L,"groups", "2", "users", teamId, "2");
        } catch (Exception e) {
            Logger.e("exception=" + e.getMessage());
        }
    }

    @Override
    public void voiceUploadSuccess(List<UploadFileBean> list) {
        try {
            List<String> files = new ArrayList<>();
            files.add(list.get(0).getUrl());
            // timeLength holds the seconds counted by MyHandler's last tick for this recording.
            presenter.sendImMessage(teamId, 3, sessionId, "",
                    files,timeLength,"groups", "3", "users", teamId, "2");
        } catch (Exception e) {
            Logger.e("exception=" + e.getMessage());
        }
    }

    //兼容所有专有逻辑权限
    private boolean checkPermisson() {
        // Returns true only when all four permissions are granted; otherwise it requests all four
        // together and returns false at once, before any answer arrives.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(GroupInquiryImActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(GroupInquiryImActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(GroupInquiryImActivity.this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMER_PERMISSION_CODE);

            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice clip the adapter is still playing so audio does not continue after the
        // screen is gone.
        ImChatAdapter.stopPlay();//停止播放
    }

    private void showTeamDialog(){
        View dialogView = View.inflate(this, R.layout.dialog_team, null);
        // A full-width popup whose height comes from its content. Being focusable lets it take key
        // events such as back, which dismiss it.
        choosePopupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.measure(0, 0);
        choosePopupWindow.setOutsideTouchable(false);
        choosePopupWindow.setFocusable(true);
        hospitalRecyclerView = (GridView) dialogView.findViewById(R.id.team_view);
        // Disabling the grid makes the member list display only.
        hospitalRecyclerView.setClickable(false);
        hospitalRecyclerView.setPressed(false);
        hospitalRecyclerView.setEnabled(false);
        //舉報
        Button feedBtn=dialogView.findViewById(R.id.feedBtn);
        feedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens feedback with the team id in the preset text.
                IntentTools.startFeedBack(GroupInquiryImActivity.this,"举报团队ID:"+teamId,"举报反馈");
            }
        });
        choosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Keeps isShowLayout and the icon in step when the popup closes by any path other
                // than the ll_right toggle.
                isShowLayout = false;
                ivRight.setSelected(isShowLayout);
                choosePopupWindow.dismiss();
            }

        });
    }

    /**
     * Returns the name of the first member whose type is "1". It returns "" when no detail is
     * loaded, when no member matches, or when an exception is thrown.
     */
    public String getDoctorName(){
        try{
            if(phoneDetail!=null&&phoneDetail.getMemberList().size()>0){
                for(ChatMemberBean obj : phoneDetail.getMemberList()){
                    if("1".equals(obj.getType())){
                        return obj.getName();
                    }
                }
            }
        }catch (Exception e){
        }
        return "";
    }
}
