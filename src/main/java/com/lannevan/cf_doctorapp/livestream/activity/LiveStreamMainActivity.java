/*
 * Runs an anchor's live room. Camera preview and push go through a V2TXLivePusher, the chat room
 * is joined through EMClient, and chat rows, notices, watcher counts and waiting-to-link counts
 * are drawn over the video. Presenter results come back through setData, keyed by a
 * LiveStreamInterfaceType ordinal, and IM events arrive through onDataSynEvent on the main thread.
 * Both hand member-cache and JSON work to a HandlerThread, whose callback posts finished rows back
 * with runOnUiThread. initPreview must create the pusher before any push, link, camera switch or
 * beauty dialog, and chatSessionBean is set only after the OPEN_LIVE result asks for the chat
 * session.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.qiniu.android.utils.StringUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.ChatTeamServiceInfo;
import com.lannevan.cf_doctorapp.beans.ChatTeamServiceMemberBean;
import com.lannevan.cf_doctorapp.beans.ChatTeamUpdateGroupBean;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.db.UserMemberCacheUtils;
import com.lannevan.cf_doctorapp.db.bean.UserMemberBean;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.adapter.LiveStreamChatAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.ChatroomMemberBean;
import com.lannevan.cf_doctorapp.livestream.bean.DoctorInfoBean;
import com.lannevan.cf_doctorapp.livestream.bean.GetChatListBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatInfoSaveBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatListBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatNoticeBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatSessionBean;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveBeautyDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveCancelContectSimple;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveChatImageDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveContectDoctorDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveFinishDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveIntroductionDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveReceiveContectDialog;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveStartDialog;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.AddressUtils;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.livestream.utils.FadingEdgeTopRecyclerView;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间主页
 **/
@SuppressLint("NonConstantResourceId")
public class LiveStreamMainActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>>
        implements LiveStreamView {

    /**
     * Main video surface. initPreview renders the local camera here; while a link is active,
     * startPlay gives it to the patient's stream, and stopLink gives it back to the pusher.
     */
    @BindView(R.id.live_cloud_view)
    TXCloudVideoView liveCloudView;//直播流
    @BindView(R.id.chat_recycler_view)
    FadingEdgeTopRecyclerView chatRecyclerView;//聊天列表
    @BindView(R.id.thumb_num)
    TextView thumbNum;//点赞数量
    @BindView(R.id.back_btn)
    ImageView backBtn;//返回
    @BindView(R.id.exit_btn)
    ImageView exitBtn;//退出
    @BindView(R.id.decorate_btn)
    ImageView decorateBtn;//美颜
    @BindView(R.id.switch_camera_btn)
    ImageView switchCameraBtn;//切换摄像头
    @BindView(R.id.contract_btn)
    ImageView contractBtn;//连麦
    @BindView(R.id.watch_count)
    TextView watchCount;//观看人数
    @BindView(R.id.start_live_btn)
    TextView startLiveBtn;//开始直播
    @BindView(R.id.top_streamer_bar)
    ConstraintLayout topStreamerBar;//顶部栏
    @BindView(R.id.stream_title)
    TextView streamTitle;//直播标题
    @BindView(R.id.bottom_layout)
    ConstraintLayout bottomLayout;//底部栏
    @BindView(R.id.streamer_name)
    TextView streamerName;//主播名称
    @BindView(R.id.streamer_department)
    TextView streamerDepartment;//主播科室
    @BindView(R.id.steamer_photo)
    ImageView steamerPhoto;//主播头像
    /**
     * Small card surface that holds the local preview while a link is active.
     */
    @BindView(R.id.sub_live_cloud_view)
    TXCloudVideoView subLiveCloudView;//连麦流
    /**
     * Shown by startLink and hidden by stopLink, so its visibility follows the link state.
     */
    @BindView(R.id.sub_live_view)
    CardView subLiveView;//连麦区域
    @BindView(R.id.close_chat_list_btn)
    ImageView closeChatListBtn;//关闭聊天列表
    /**
     * Shown with a number when the waiting list or a status message reports more than zero
     * applicants, hidden otherwise; the GET_CHAT_LIST_TWO result changes only its text.
     */
    @BindView(R.id.waiting_contract_count)
    TextView waitingCount;//连麦等待人数


    /**
     * Kept current by the scroll listener set in initData. Rows posted from the worker thread
     * scroll into view only while this is true, and it starts false, so rows arriving before any
     * scroll do not move the list.
     */
    private boolean isListToBottom = false;//是否滑动到底部
    /**
     * Toggled by close_chat_list_btn together with the list visibility and the button icon.
     */
    private boolean isChatListShow = true;//是否显示聊天列表
    /**
     * Request code passed to requestPermissions in checkPermission and matched again in
     * onRequestPermissionsResult.
     */
    protected static final int REQ_PERMISSION_CODE = 0x1000; //判断授权
    /**
     * Granted results counted within a single permission callback; it is set back to 0 at the end
     * of that callback, so the next request counts from zero.
     */
    protected int mGrantedCount = 0;
    /**
     * Passed to startCamera in initPreview and flipped before each switchCamera call.
     */
    private boolean isFrontCamera = true;
    /**
     * Set once startPush succeeds; from then on onBackPressed asks for confirmation instead of
     * finishing.
     */
    private boolean isPushing = false;
    /**
     * Waiting-to-link list. It is refilled in place with clear and addAll, so the
     * LiveReceiveContectDialog built with this same list object sees new entries. Its first entry
     * supplies currentPatientUrl on accept.
     */
    private List<GetChatListBean.DataDTO> chatList = new ArrayList<>();//连麦列表
    /**
     * This dialog and the ones below are created on first use and then reused.
     */
    private LiveStartDialog liveStartDialog;
    private LiveReceiveContectDialog liveReceiveContectDialog;
    private LiveFinishDialog liveFinishDialog;
    private LiveBeautyDialog liveBeautyDialog;
    private LiveContectDoctorDialog liveContectDoctorDialog;
    private LiveCancelContectSimple liveCancelContectSimple;
    private LiveIntroductionDialog liveIntroductionDialog;

    /**
     * Patient photo shown beside the doctor's photo in the end-link dialog; stays empty until an
     * accepted first entry carries a non-empty image.
     */
    private String currentPatientUrl = ""; //当前连麦患者URL
    /**
     * Set from the ACCEPT_INTERACT result and used as the userId of the small patient mix stream
     * in createConfig.
     */
    private String currentPatientUserId = ""; //当前连麦ID
    /**
     * Live id read from the intent. It is parsed with Long.parseLong for presenter calls, feeds
     * the push url and link stream id, and must equal the liveId in IM status messages.
     */
    private String sourceId = "";
    private LiveStreamChatAdapter chatAdapter;
    /**
     * Backing list of chatAdapter; the image click handler reads imageUrl from it by adapter
     * position.
     */
    private List<LiveChatListBean> liveChatList = new ArrayList<>();
    /**
     * Filled by the DOCTOR_INFO result; the introduction dialog is built only once this and
     * liveDetail are both set.
     */
    private DoctorInfoBean.DataDTOX.DataDTO doctorInfo;
    private LiveChatImageDialog liveChatImageDialog;


    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * Becomes true only when joinChatRoom reports success. Until then onDataSynEvent drops chat
     * messages whose sender type is users, while system messages are not gated by it.
     */
    private boolean canReceiveIm = false;
    /**
     * Chat session from the presenter. Its groupId keys member-cache lookups and group requests,
     * and its sessionId filters incoming IM events.
     */
    private LiveChatSessionBean chatSessionBean;

    //聊天服务等IM信息
    private HandlerThread dbThread;
    /**
     * Handler on dbThread's looper. Every member-cache write and IM parse is posted here as a
     * Message whose what field selects the branch in dbThreadHandlerCallback.
     */
    private Handler threadHandler;
    /**
     * Taken from the "isStart" extra; "1" turns the start button into an end-live button that
     * opens the finish dialog.
     */
    private String startFlag = "0";//为1时开始按钮显示为结束直播

    /**
     * Single entry point for presenter results. type is compared with LiveStreamInterfaceType
     * ordinals, and each branch casts obj to what that request returns. The whole body sits in a
     * try with an empty catch, so a wrong cast, a null field or a failed parse leaves the screen
     * unchanged without any message.
     */
    @Override
    public void setData(Object obj, int type) {
        try {
            // Joins the chat room, then tracks seen groups as a JSON list under the
            // "LiveChatInfoSave" preference. Empty preference: store this group and fetch members.
            // Group stored with isFirstJoin true: flip it to false, save and fetch. Group stored
            // with false: return without fetching. Group not in the list: append it and fetch.
            if (type == LiveStreamInterfaceType.GET_CHAT_SESSION_ID.ordinal()) {
                //获取聊天服务信息

                chatSessionBean = (LiveChatSessionBean) obj;

                //加入聊天室
                EMClient.getInstance().chatroomManager().joinChatRoom(((LiveChatSessionBean) obj).groupId, new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom value) {
                        Logger.e("value===" + value);
                        // Chat messages from users are accepted from this point on.
                        canReceiveIm = true;
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        // On failure canReceiveIm stays false, so onDataSynEvent keeps dropping
                        // users' chat messages while system messages still pass.
                        toast("进入直播聊天室失败");
                        Logger.e("error===" + error + errorMsg);
                    }
                });
                // A null or empty value means no group has been recorded yet.
                String liveChatInfoSave = (String) SaveUtils.get(LiveStreamMainActivity.this, "LiveChatInfoSave", "");
                if (StringUtils.isNullOrEmpty(liveChatInfoSave)) {
                    //为空
                    List<LiveChatInfoSaveBean> liveChatInfoSaveBeanList = new ArrayList<>();
                    LiveChatInfoSaveBean liveChatInfoSaveBean = new LiveChatInfoSaveBean();
                    liveChatInfoSaveBean.groupId = chatSessionBean.groupId;
                    liveChatInfoSaveBean.isFirstJoin = false;
                    liveChatInfoSaveBeanList.add(liveChatInfoSaveBean);
                    SaveUtils.put(LiveStreamMainActivity.this, "LiveChatInfoSave", JSON.toJSONString(liveChatInfoSaveBeanList));
                } else {
                    //不为空
                    List<LiveChatInfoSaveBean> liveChatInfoSaveBeanList = JSON.parseArray(liveChatInfoSave, LiveChatInfoSaveBean.class);
                    // Linear search by groupId; the first matching entry decides the outcome.
                    for (int i = 0; i < liveChatInfoSaveBeanList.size(); i++) {
                        if (liveChatInfoSaveBeanList.get(i).groupId.equals(((LiveChatSessionBean) obj).groupId)) {
                            if (liveChatInfoSaveBeanList.get(i).isFirstJoin) {
                                liveChatInfoSaveBeanList.get(i).isFirstJoin = false;
                                SaveUtils.put(LiveStreamMainActivity.this, "LiveChatInfoSave", JSON.toJSONString(liveChatInfoSaveBeanList));
                                presenter.getTeamMember(chatSessionBean.groupId);
                            }
                            // Returning here skips the trailing getTeamMember call, so a known
                            // group that is no longer first-join relies on whatever the member
                            // cache already holds.
                            return;
                        }
                    }

                    // Group not yet recorded: it is appended already marked as not first-join,
                    // then members are fetched below.
                    LiveChatInfoSaveBean liveChatInfoSaveBean = new LiveChatInfoSaveBean();
                    liveChatInfoSaveBean.groupId = chatSessionBean.groupId;
                    liveChatInfoSaveBean.isFirstJoin = false;
                    liveChatInfoSaveBeanList.add(liveChatInfoSaveBean);
                    SaveUtils.put(LiveStreamMainActivity.this, "LiveChatInfoSave", JSON.toJSONString(liveChatInfoSaveBeanList));
                }

                // Reached for an empty preference or a new group; the reply comes back as
                // GET_TEAM_MEMBER.
                presenter.getTeamMember(chatSessionBean.groupId);
            } else if (type == LiveStreamInterfaceType.GET_LIVE_DETAIL.ordinal()) {
                //直播详情
                liveDetail = (SpeechBaseEntry) obj;
                // The detail is stored first because the DOCTOR_INFO branch reads its name, photo,
                // title and like count. Requesting doctor info only from here keeps that order.
                presenter.getDoctorInfo(liveDetail.getDoctorid());
            } else if (type == LiveStreamInterfaceType.GET_TEAM_MEMBER.ordinal()) {
                //获取群成员
                ChatTeamServiceInfo chatTeamServiceInfo = (ChatTeamServiceInfo) obj;
                // The member list goes to the worker thread as what 0 inside a Serializable
                // bundle, where it is written to the member cache off the main thread.
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatTeamServiceInfo", chatTeamServiceInfo);
                message.setData(bundle);
                message.what = 0;
                threadHandler.sendMessage(message);
            } else if (type == LiveStreamInterfaceType.DOCTOR_INFO.ordinal()) {
                //获取名医信息

                doctorInfo = (DoctorInfoBean.DataDTOX.DataDTO) obj;

                // Fills the streamer header from the stored live detail; only the department comes
                // from the doctor info.
                streamerName.setText(liveDetail.getDoctorname());
                Glide.with(this).load(liveDetail.getDoctorimg()).into(steamerPhoto);
                streamTitle.setText(liveDetail.getTitle());
                thumbNum.setText(NumberFormatUtils.formatCountNumber(liveDetail.getFabulouscount()));
                streamerDepartment.setText(doctorInfo.departName);
            } else if (type == LiveStreamInterfaceType.GET_ENTER_NOTICE_BY_ID.ordinal()) {
                // Turns each enter notice into a chat row. typeCode "tips", "notice" and "anchor"
                // map to iconType 3, 1 and 2. An empty code gives 0, and any other code keeps the
                // bean's default.
                List<LiveChatNoticeBean> liveChatNoticeBeanList = (List<LiveChatNoticeBean>) obj;
                for (int i = 0; i < liveChatNoticeBeanList.size(); i++) {
                    LiveChatListBean listBean = new LiveChatListBean();
                    if (!StringUtils.isNullOrEmpty(liveChatNoticeBeanList.get(i).typeCode)) {
                        switch (liveChatNoticeBeanList.get(i).typeCode) {
                            case "tips":
                                listBean.iconType = 3;
                                break;
                            case "notice":
                                listBean.iconType = 1;
                                break;
                            case "anchor":
                                listBean.iconType = 2;
                                break;
                        }
                    } else {
                        listBean.iconType = 0;
                    }

                    // With both texts present, sysContent becomes the prefix: "Tip" and "Welcome"
                    // give nickName "Tip：" and body "Welcome". Missing sysContent shows content
                    // alone. Missing content shows sysContent alone in #8CE7FF.
                    if (!StringUtils.isNullOrEmpty(liveChatNoticeBeanList.get(i).sysContent) && !StringUtils.isNullOrEmpty(liveChatNoticeBeanList.get(i).content)) {
                        listBean.nickName = liveChatNoticeBeanList.get(i).sysContent + "：";
                        listBean.messageContent = liveChatNoticeBeanList.get(i).content;
                    } else if (StringUtils.isNullOrEmpty(liveChatNoticeBeanList.get(i).sysContent)) {
                        listBean.messageContent = liveChatNoticeBeanList.get(i).content;
                    } else if (StringUtils.isNullOrEmpty(liveChatNoticeBeanList.get(i).content)) {
                        listBean.messageContent = liveChatNoticeBeanList.get(i).sysContent;
                        listBean.contentColorString = "#8CE7FF";
                    }
                    chatAdapter.addItem(listBean);
                }
                // Scrolls to the newest row regardless of isListToBottom, because the list has
                // just been filled.
                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount()-1);
            } else if (type == LiveStreamInterfaceType.GET_USER_GROUP_DETAIL_BY_ID.ordinal()) {
                // Builds the same update bean a system join message carries, using the current
                // groupId and turning type and show flags into strings. It goes to the worker as
                // what 6, which caches the member and adds an entered-room row. This result
                // answers the lookup the worker makes when a chat sender is not cached.
                ChatroomMemberBean chatroomMemberBean = (ChatroomMemberBean) obj;

                ChatTeamUpdateGroupBean chatTeamUpdateGroupBean = new ChatTeamUpdateGroupBean();
                chatTeamUpdateGroupBean.userId = chatroomMemberBean.getUserId();
                chatTeamUpdateGroupBean.groupId = chatSessionBean.groupId;
                chatTeamUpdateGroupBean.type = String.valueOf(chatroomMemberBean.getType());
                chatTeamUpdateGroupBean.isShow = String.valueOf(chatroomMemberBean.getIsShow());
                chatTeamUpdateGroupBean.isTeamShow = String.valueOf(chatroomMemberBean.getIsTeamShow());
                chatTeamUpdateGroupBean.img = chatroomMemberBean.getImg();
                chatTeamUpdateGroupBean.name = chatroomMemberBean.getName();
                chatTeamUpdateGroupBean.nickName = chatroomMemberBean.getNickName();
                chatTeamUpdateGroupBean.prefixName = chatroomMemberBean.getPrefixName();

                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatTeamUpdateGroup", chatTeamUpdateGroupBean);
                message.setData(bundle);
                message.what = 6;
                threadHandler.sendMessage(message);
            } else if (type == LiveStreamInterfaceType.GET_CHAT_LIST.ordinal()) {
                //连麦列表
                if (obj != null && ((List<GetChatListBean.DataDTO>) obj).size() > 0) {
                    // A non-empty list refills chatList, shows the waiting count and opens the
                    // accept dialog. The dialog is built once; later results only pass it the
                    // list. A null or empty result shows a toast and hides the count.
                    chatList.clear();
                    chatList.addAll((List<GetChatListBean.DataDTO>) obj);
                    waitingCount.setVisibility(View.VISIBLE);
                    waitingCount.setText("" + chatList.size());
                    if (liveReceiveContectDialog == null) {
                        liveReceiveContectDialog = new LiveReceiveContectDialog(this, chatList);
                        liveReceiveContectDialog.setDoubleButtonDialogInterface(new DoubleButtonDialogInterface() {
                            @Override
                            public void onClickOkBtn() {
                                // Accept uses the first waiting entry: its image becomes
                                // currentPatientUrl and acceptInteract is sent for the live id.
                                // The dialog closes whether or not the list had entries.
                                if (chatList.size() > 0) {
                                    try {
                                        if (!StringUtils.isNullOrEmpty(chatList.get(0).getUserImg())) {
                                            currentPatientUrl = chatList.get(0).getUserImg();
                                        }
                                    } catch (Exception e) {
                                        Logger.e("exce=" + e.getMessage());
                                    }
                                    // The ACCEPT_INTERACT reply carries the patient user id and
                                    // starts the link.
                                    presenter.acceptInteract(Long.parseLong(sourceId));
                                } else {
                                    toast("连麦列表暂无成员");
                                }
                                liveReceiveContectDialog.dismiss();
                            }

                            @Override
                            public void onClickCancelBtn() {

                            }
                        });
                    } else {
                        liveReceiveContectDialog.setChatList(chatList);
                    }

                    liveReceiveContectDialog.show();
                } else {
                    toast("连麦列表暂无成员");
                    waitingCount.setVisibility(View.GONE);
                }
            } else if (type == LiveStreamInterfaceType.OPEN_LIVE.ordinal()) {
                //开启直播
                if ("ok".equals((String) obj)) {
                    toast("开始直播成功");
                }
                // The chat session is requested after any OPEN_LIVE reply, "ok" or not, so IM
                // setup follows every start that reached the server.
                presenter.getChatSessionId(this, sourceId);
            } else if (type == LiveStreamInterfaceType.CLOSE_LIVE.ordinal()) {
                //结束直播
                if ("ok".equals((String) obj)) {
                    // Only an "ok" close leaves the room: LiveFinishActivity gets the live id,
                    // cover image url and showReason true, and this activity finishes. Any other
                    // reply keeps the screen, with the push already stopped by stopPush.
                    toast("结束直播成功");
                    Intent intent = new Intent(this, LiveFinishActivity.class);
                    intent.putExtra("liveId", sourceId);
                    intent.putExtra("imageUrl", liveDetail.getImgurl());
                    intent.putExtra("showReason", true);
                    startActivity(intent);
                    finish();
                }
            } else if (type == LiveStreamInterfaceType.CANCEL_INTERACT.ordinal()) {
                //取消连麦
                if ("ok".equals((String) obj)) {
                    toast("取消连麦成功");
                } else {
                    toast("取消连麦失败");
                }
            } else if (type == LiveStreamInterfaceType.ACCEPT_INTERACT.ordinal()) {
                //接收连麦
                toast("已同意患者连麦");
                // obj is the accepted patient's user id. It must be stored before link, because
                // startLink and createConfig read it; while no link is active, link starts one.
                currentPatientUserId = (String) obj;
                link();
            } else if (type == LiveStreamInterfaceType.GET_CHAT_LIST_TWO.ordinal()) {
                // This local list shadows the chatList field. The result updates only the waiting
                // number text, showing "0" for null, and leaves visibility alone.
                List<GetChatListBean.DataDTO> chatList = (List<GetChatListBean.DataDTO>) obj;
                if (chatList != null) {
                    waitingCount.setText("" + chatList.size());
                } else {
                    waitingCount.setText("0");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(this);
    }

    @Override
    public int setViewid() {
        // Set before the layout id is returned, so the screen stays on for the whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_live_stream_main;
    }

    /**
     * Sets up the screen in an order later steps rely on. Views are bound before use, EventBus is
     * registered for IM events, the preview starts if permissions are present, and the worker
     * thread and handler are created before the chat list. The presenter requests go last, so
     * chatAdapter exists when notices arrive.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, false);
        EventBus.getDefault().register(this);

        getWindow().setStatusBarColor(Color.parseColor("#161823"));
        // Every presenter call, url and stream id below derives from this value.
        sourceId = getIntent().getStringExtra("sourceId");
        LogRecordManager.getInstance().liveVideoRecord("Start Push init sourceId=" + sourceId);
        isFrontCamera = true;
        // When permissions are missing, checkPermission asks for them and returns false; the
        // preview then starts from onPermissionGranted once they are all granted.
        if (checkPermission()) {
            initPreview();
        }

        // isStart is read as a Serializable and cast to String; only "1" changes the button text.
        if (getIntent() != null && getIntent().getSerializableExtra("isStart") != null) {
            startFlag = (String) getIntent().getSerializableExtra("isStart");
            if (startFlag.equals("1")) {
                startLiveBtn.setText("结束直播");
            }
        }

        //聊天服务等IM信息
        //创建子线程
        dbThread = new HandlerThread("dbThread");
        // The thread must be started before getLooper, since its looper exists only once the
        // thread runs.
        dbThread.start();
        // Messages sent to this handler run on dbThread through dbThreadHandlerCallback, not on
        // the main thread.
        threadHandler = new Handler(dbThread.getLooper(), new dbThreadHandlerCallback());

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Rows get 92.5 percent of the screen width, truncated to int; a 1080 px wide screen gives
        // 999 px.
        chatAdapter = new LiveStreamChatAdapter(liveChatList, (int) (screenWidth * 0.925));

        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatRecyclerView.setAdapter(chatAdapter);
        // The list counts as at the bottom only when its last item is fully visible. With 20 items
        // that means position 19; a last row cut off at the edge counts as not at the bottom.
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个完全显示的ItemPosition
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1)) {
                    isListToBottom = true;
                } else {
                    isListToBottom = false;
                }
            }
        });

        // Only the image card inside a row reacts. The dialog is built once and shows the url of
        // the tapped row taken from liveChatList.
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.stream_chat_send_image_card) {
                if (liveChatImageDialog == null) {
                    liveChatImageDialog = new LiveChatImageDialog(LiveStreamMainActivity.this);
                }
                liveChatImageDialog.setImage(liveChatList.get(position).imageUrl);
                liveChatImageDialog.show();
            }
        });
        // Created up front, unlike the other dialogs; its buttons are wired on each
        // cancel_contect_btn tap.
        liveCancelContectSimple = new LiveCancelContectSimple(LiveStreamMainActivity.this);
        // The detail request leads to doctor info and the header; the notice request fills the
        // first chat rows.
        presenter.getLiveDetail(sourceId);
        presenter.getEnterNoticeById(sourceId);
    }

    /**
     * Click handler for all bound buttons. ClickUtil.isNotFastClick gates every tap, so a tap it
     * reports as too fast is dropped before any branch runs.
     */
    @OnClick({R.id.back_btn, R.id.decorate_btn, R.id.exit_btn, R.id.contract_btn,
            R.id.start_live_btn, R.id.cancel_contect_btn, R.id.stream_title, R.id.switch_camera_btn
            , R.id.close_chat_list_btn})
    public void onClick(View view) {
        if (!ClickUtil.isNotFastClick()) {
            //快速点击
            return;
        }
        switch (view.getId()) {
            // Hides or shows the chat list and swaps the button icon to match.
            case R.id.close_chat_list_btn:
                if (isChatListShow) {
                    chatRecyclerView.setVisibility(View.GONE);
                    closeChatListBtn.setImageResource(R.mipmap.icon_qxqk);
                    isChatListShow = false;
                } else {
                    closeChatListBtn.setImageResource(R.mipmap.icon_qk);
                    chatRecyclerView.setVisibility(View.VISIBLE);
                    isChatListShow = true;
                }
                break;
            case R.id.switch_camera_btn:
                if (isFrontCamera) {
                    isFrontCamera = false;
                } else {
                    isFrontCamera = true;
                }
                // Needs mLivePusher, which initPreview creates.
                mLivePusher.getDeviceManager().switchCamera(isFrontCamera);
                break;
            // Leaves without stopping anything; startLive hides this button once the push
            // succeeds.
            case R.id.back_btn:
                finish();
                break;
            // liveFinishDialog is shared with start_live_btn and onBackPressed, and whichever path
            // builds it first fixes its text and buttons. The watcher count is read only at that
            // moment. This path's OK stops the push and also dismisses the dialog.
            case R.id.exit_btn:
                if (liveFinishDialog == null) {
                    liveFinishDialog = new LiveFinishDialog(LiveStreamMainActivity.this);

                    if ("0".equals(watchCount.getText().toString())) {
                        liveFinishDialog.setMainText();
                    } else {
                        liveFinishDialog.setMainText(watchCount.getText().toString());
                    }

                    liveFinishDialog.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                        @Override
                        public void onClickOkBtn() {
                            stopPush();
                            liveFinishDialog.dismiss();
                        }

                        @Override
                        public void onClickCancelBtn() {
                            liveFinishDialog.dismiss();
                        }
                    });
                }
                liveFinishDialog.show();

                break;
            // The beauty dialog exists only after initPreview, so taps before permissions are
            // granted are ignored.
            case R.id.decorate_btn:
                if (liveBeautyDialog != null) {
                    liveBeautyDialog.show();
                }
                break;
            // While linked, this opens a confirmation to end the link. Otherwise it requests the
            // waiting list, whose GET_CHAT_LIST result opens the accept dialog.
            case R.id.contract_btn:
                if (mLinkFlag) {
                    //结束连麦
                    if (liveContectDoctorDialog == null) {
                        liveContectDoctorDialog = new LiveContectDoctorDialog(LiveStreamMainActivity.this);
                        liveContectDoctorDialog.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                            @Override
                            public void onClickOkBtn() {
                                // Ending goes through link, which calls stopLink, then tells the
                                // server with the live id and the saved "user_Id". The dialog
                                // closes only on this path.
                                if (mLinkFlag) {
                                    link();
                                    String userId = (String) SaveUtils.get(LiveStreamMainActivity.this, "user_Id", "");
                                    presenter.getCancelInteract(Long.parseLong(sourceId), Long.parseLong(userId));
                                    liveContectDoctorDialog.dismiss();
                                } else {//当前未连麦不能解除连麦
                                    toast("您当前未连麦");
                                }
                            }

                            @Override
                            public void onClickCancelBtn() {

                            }
                        });
                    }
                    // Photos are set before each show, so the dialog shows the current patient.
                    liveContectDoctorDialog.setPhotos(liveDetail.getDoctorimg(), currentPatientUrl);
                    liveContectDoctorDialog.show();
                } else {
                    //获取连麦列表
                    presenter.getChatList(Long.parseLong(sourceId));
                }
                break;
            // The introduction dialog can be built only after both liveDetail and doctorInfo
            // arrive; until then the tap does nothing.
            case R.id.stream_title:
                if (liveIntroductionDialog == null && liveDetail != null && doctorInfo != null) {
                    liveIntroductionDialog = new LiveIntroductionDialog(this, liveDetail, doctorInfo);
                }
                if (liveIntroductionDialog != null) {
                    liveIntroductionDialog.show();
                }
                break;
            case R.id.cancel_contect_btn:
                if (liveCancelContectSimple != null) {
                    // Same ending path as the contract dialog, but the listener is set again on
                    // every tap and the dialog closes whether or not a link was active.
                    liveCancelContectSimple.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                        @Override
                        public void onClickOkBtn() {
                            if (mLinkFlag) {
                                link();
                                String userId = (String) SaveUtils.get(LiveStreamMainActivity.this, "user_Id", "");
                                presenter.getCancelInteract(Long.parseLong(sourceId), Long.parseLong(userId));
                            } else {//当前未连麦不能解除连麦
                                toast("您当前未连麦");
                            }
                            liveCancelContectSimple.dismiss();
                        }

                        @Override
                        public void onClickCancelBtn() {
                            liveCancelContectSimple.dismiss();
                        }
                    });
                }
                liveCancelContectSimple.show();
                break;
            // With startFlag "1" this button ends the live through the shared finish dialog;
            // otherwise a start dialog confirms before startLive.
            case R.id.start_live_btn:
                //如果开始按钮改为结束按钮
                if (startFlag.equals("1")) {
                    if (liveFinishDialog == null) {
                        liveFinishDialog = new LiveFinishDialog(LiveStreamMainActivity.this);

                        if ("0".equals(watchCount.getText().toString())) {
                            liveFinishDialog.setMainText();
                        } else {
                            liveFinishDialog.setMainText(watchCount.getText().toString());
                        }

                        liveFinishDialog.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                            @Override
                            public void onClickOkBtn() {
                                // This OK calls stopPush without dismissing; a successful
                                // CLOSE_LIVE reply then finishes the activity.
                                stopPush();
                            }

                            @Override
                            public void onClickCancelBtn() {
                                liveFinishDialog.dismiss();
                            }
                        });
                    }
                    liveFinishDialog.show();
                } else {

                    if (liveStartDialog == null) {
                        liveStartDialog = new LiveStartDialog(LiveStreamMainActivity.this);
                        liveStartDialog.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                            @Override
                            public void onClickOkBtn() {
                                //开始直播
                                startLive();
                                liveStartDialog.dismiss();
                            }

                            @Override
                            public void onClickCancelBtn() {
                                liveStartDialog.dismiss();
                            }
                        });
                    }
                    liveStartDialog.show();

                }
                break;
        }
    }

    /**
     * Only from API 23 up: collects whichever of write storage, camera, microphone and read
     * storage are not yet granted and requests them all in one call. Below API 23 it always
     * returns true.
     */
    protected boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needApplyList = new ArrayList<String>();
            int writePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                needApplyList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //检查摄像头权限
            int cameraPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                needApplyList.add(android.Manifest.permission.CAMERA);
            }
            //检查麦克风权限
            int audioPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
            if (audioPermission != PackageManager.PERMISSION_GRANTED) {
                needApplyList.add(android.Manifest.permission.RECORD_AUDIO);
            }
            // 检查外部存储权限
            int storagePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                needApplyList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (needApplyList.size() != 0) {
                // The request code ties the reply to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, needApplyList.toArray(new String[0]), REQ_PERMISSION_CODE);
                return false;
            }
        }

        return true;
    }

    /**
     * Counts granted results. The preview starts only when every requested permission was granted;
     * otherwise a toast shows and the activity finishes. With three requested and two granted, 2
     * differs from 3 and the activity closes. Empty result arrays compare 0 with 0 and take the
     * preview path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQ_PERMISSION_CODE: {
                for (int ret : grantResults) {
                    if (ret == PackageManager.PERMISSION_GRANTED) mGrantedCount++;
                }

                if (mGrantedCount == permissions.length) {
                    onPermissionGranted();
                } else {
                    Toast.makeText(this, "用户没有允许需要的权限，进入直播失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Cleared so the next callback counts from zero.
                mGrantedCount = 0;
                break;
            }
        }
    }

    /**
     * The screen switches to live mode only when startPush returns true. The back, camera-switch
     * and start buttons hide, and the header, watcher count, title, chat list and bottom bar show.
     * On failure startPush has already shown its message.
     */
    private void startLive() {
        //开始推流
        if (startPush()) {
            isPushing = true;
            backBtn.setVisibility(View.GONE);
            switchCameraBtn.setVisibility(View.GONE);
            startLiveBtn.setVisibility(View.GONE);
            topStreamerBar.setVisibility(View.VISIBLE);
            watchCount.setVisibility(View.VISIBLE);
            streamTitle.setVisibility(View.VISIBLE);
            chatRecyclerView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * While pushing, back opens the finish dialog, in whatever form its first builder gave it;
     * otherwise back simply finishes.
     */
    @Override
    public void onBackPressed() {
        //推流中返回时需确认结束直播
        if (isPushing) {
            if (liveFinishDialog == null) {
                liveFinishDialog = new LiveFinishDialog(LiveStreamMainActivity.this);

                if ("0".equals(watchCount.getText().toString())) {
                    liveFinishDialog.setMainText();
                } else {
                    liveFinishDialog.setMainText(watchCount.getText().toString());
                }

                liveFinishDialog.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
                    @Override
                    public void onClickOkBtn() {
                        stopPush();
                    }

                    @Override
                    public void onClickCancelBtn() {
                        liveFinishDialog.dismiss();
                    }
                });
            }
            liveFinishDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Reached from onRequestPermissionsResult only after every requested permission was granted.
     */
    private void onPermissionGranted() {
        initPreview();
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Created in RTC mode by initPreview and null until permissions are granted; stopPush and
     * onDestroy check for that.
     */
    private V2TXLivePusher mLivePusher;//直播推流器，播放器
    /**
     * A new player is created by startPlay on each startLink. stopLink runs only while mLinkFlag
     * is true, and that implies this player has been set.
     */
    private V2TXLivePlayer mLivePlayer;
    /**
     * True only after setMixTranscodingConfig returned 0 in startLink; stopLink clears it.
     */
    private boolean mLinkFlag;//连麦标志

    /**
     * Camera capture and preview start before any push. The beauty dialog is bound to this
     * pusher's beauty manager, so decorate_btn works only after this runs.
     */
    private void initPreview() {
        mLivePusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        mLivePusher.setRenderView(liveCloudView);//渲染视频视图的控件
        mLivePusher.startCamera(isFrontCamera);//开始使用摄像头进行视频采集，然后将采集到的画面渲染到 View 控件中
        liveBeautyDialog = new LiveBeautyDialog(this, mLivePusher.getBeautyManager());
    }

    private boolean startPush() {
        //开始推流
        String userId = (String) SaveUtils.get(LiveStreamMainActivity.this, "hx_Id", "");
        // The push url is built from the live id, the saved "hx_Id" user id and 0.
        String pushUrl = AddressUtils.generatePushUrl(sourceId, userId, 0);//直播推流地址
        int ret1 = mLivePusher.startPush(pushUrl);//启动推流
        LogRecordManager.getInstance().liveVideoRecord("live Push ret1=" + ret1 + ",pushUrl=" + pushUrl);

        // Only 0 counts as success. -2, -3 and -5 show their own messages, and any other return
        // code also fails. openLive runs only on 0.
        if (ret1 == 0) {
            //V2TXLIVE_OK	成功
            presenter.openLive(Long.parseLong(sourceId));
            LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播成功 openLive=" + ret1 + ",sourceId=" + sourceId);
        } else if (ret1 == -2) {
            //V2TXLIVE_ERROR_INVALID_PARAMETER	非法参数。URL 不合法
            ToastUtils.show("操作失败，url不合法");
            LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播失败 ret1=" + ret1 + ",操作失败，url不合法");
            return false;
        } else if (ret1 == -5) {
            //V2TXLIVE_ERROR_INVALID_LICENSE	操作失败，license 不合法，鉴权失败
            toast("操作失败，license 不合法，鉴权失败");
            LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播失败 ret1=" + ret1 + ",操作失败，license 不合法，鉴权失败");
            return false;
        } else if (ret1 == -3) {
            //V2TXLIVE_ERROR_REFUSED	RTC 不支持同一设备上同时推拉同一个 StreamId
            toast("操作失败，RTC不支持同一设备上同时推拉同一个StreamId");
            LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播失败 ret1=" + ret1 + ",操作失败，RTC不支持同一设备上同时推拉同一个StreamId");
            return false;
        } else {
            toast("操作失败");
            LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播失败 ret1=" + ret1);
            return false;
        }

        // Microphone, mirror mode and observer are set only after a successful start.
        mLivePusher.startMicrophone();  //启动麦克风采集
        mLivePusher.setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto);//设置本地推流画面预览的镜像模式
        // The observer mostly writes events to the video record; connection-state changes and one
        // warning code also raise toasts.
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                super.onError(code, msg, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播推流异常 Push onError" + code + ",msg=" + msg + extraInfo);
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                LogRecordManager.getInstance().liveVideoRecord("live 直播推流异常 Push onWarning code=" + code + ",msg=" + msg + extraInfo);
                // Warning code 1101 additionally shows a toast; all other warnings are only
                // logged.
                if (code == 1101) {
                    ToastUtils.show("网络繁忙");
                }
            }

            @Override
            public void onCaptureFirstAudioFrame() {
                //FirstAudioFrame	首帧音频采集完成的回调
                LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播成功 FirstAudioFrame首帧音频采集完成的回调");
            }

            @Override
            public void onCaptureFirstVideoFrame() {
                //FirstVideoFrame	首帧视频采集完成的回调
                LogRecordManager.getInstance().liveVideoRecord("live Push 开始直播成功 FirstVideoFrame首帧视频采集完成的回调");
            }

            @Override
            public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
                return 0;
            }

            @Override
            public void onGLContextCreated() {

            }

            @Override
            public void onGLContextDestroyed() {

            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                //PushStatusUpdate	推流器连接状态回调通知
                try {
                    // Each push connection state shows a toast before the state is logged;
                    // exceptions in this callback are ignored.
                    if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                        ToastUtils.show("与服务器断开连接！");
                    } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting) {
                        ToastUtils.show("正在连接服务器...");
                    } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
                        ToastUtils.show("连接服务器成功!");
                    } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting) {
                        ToastUtils.show("重连服务器中...");
                    }

                    LogRecordManager.getInstance().liveVideoRecord("live Push onPushStatusUpdate 推流器连接状态回调通知 status=" + status + ",msg=" + msg + extraInfo);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSnapshotComplete(Bitmap image) {

            }

            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                LogRecordManager.getInstance().liveVideoRecord("live Push onStatisticsUpdate 直播推流器统计数据回调 statistics=:Cpu=" + statistics.appCpu +
                        ",audioBitrate=" + statistics.audioBitrate + ",fps=" + statistics.fps +
                        ",systemCpu=" + statistics.systemCpu + ",videoBitrate=" + statistics.videoBitrate);
            }

            @Override
            public void onSetMixTranscodingConfig(int errCode, String errMsg) {
                LogRecordManager.getInstance().liveVideoRecord("live Push onSetMixTranscodingConfig 设置云端的混流转码参数的回调 code=" + errCode + ",msg=" + errMsg);
            }

            @Override
            public void onMicrophoneVolumeUpdate(int volume) {
            }
        });

        return true;
    }

    /**
     * Stops camera and microphone, stops the push only if isPushing reports 1, and asks the server
     * to close the live, whose CLOSE_LIVE reply leaves the room. Without a pusher no close request
     * is sent. An active link is ended last.
     */
    private void stopPush() {
        if (mLivePusher != null) {
            mLivePusher.stopCamera();  //停止摄像头采集
            mLivePusher.stopMicrophone();
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();//停止推流
            }
            presenter.closeLive(Long.parseLong(sourceId));
        }

        // Ending the link also stops the patient player and hides the card.
        if (mLinkFlag) {
            link();
        }
    }

    /**
     * Single toggle for the link: it starts one when idle and stops it when linked. Accept, both
     * end dialogs, stopPush and the fix_stop_push status message all go through here.
     */
    private void link() {//切换连麦状态
        if (mLinkFlag) {
            stopLink();
        } else {
            startLink();
        }
    }

    private void startLink() {
        subLiveView.setVisibility(View.VISIBLE);
        // The link stream id is the live id with "0" appended, so "1024" becomes "10240"; the same
        // id is played and mixed.
        String linkStreamId = sourceId + "0"; //连麦
        String linkUserId = currentPatientUserId;
        startPlay(linkStreamId);
        LogRecordManager.getInstance().liveVideoRecord("live startLink：linkStreamId=" + linkStreamId + ",linkUserId=" + linkUserId);
        // Mixing lays the patient's stream over the local one, and only a 0 return marks the link
        // active. On any other return the card and player stay up but mLinkFlag stays false, so
        // contract_btn offers the waiting list again.
        int ret = mLivePusher.setMixTranscodingConfig(createConfig(linkStreamId, linkUserId));//混流转码
        if (ret == 0) {
            mLinkFlag = true;
            LogRecordManager.getInstance().liveVideoRecord("live startLink：V2TXLIVE_CODE=" + ret);
        }
    }

    private void stopLink() {
        // Reverses startLink: the card hides and the preview returns to the main view.
        subLiveView.setVisibility(View.GONE);
        mLivePusher.setRenderView(liveCloudView);
        // Mixing is cleared only while the pusher reports pushing.
        if (mLivePusher.isPushing() == 1) {
            mLivePusher.setMixTranscodingConfig(null);
        }

        // The player is stopped only if it reports playing, but the flag is cleared either way.
        if (mLivePlayer.isPlaying() == 1) {
            mLivePlayer.stopPlay();//停止播放
        }
        mLinkFlag = false;
    }

    /**
     * Plays the patient's link stream in the main view, then moves the local preview into the
     * small card, so the patient shows large. The play url uses the same "hx_Id" user id as the
     * push url.
     */
    private void startPlay(String linkStreamId) {
        String userId = (String) SaveUtils.get(LiveStreamMainActivity.this, "hx_Id", "");
        String playURL = AddressUtils.generatePlayUrl(linkStreamId, userId, 0);//直播地址
        LogRecordManager.getInstance().liveVideoRecord("live playURL=" + playURL);
        // A fresh player is created on every call and replaces the field.
        mLivePlayer = new V2TXLivePlayerImpl(this);
        mLivePlayer.setRenderView(liveCloudView);//渲染视频视图的控件
        mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill); //视频显示模式
        // The result is only logged; startLink continues whatever it returns.
        int result = mLivePlayer.startPlay(playURL);//启动直播播放
        LogRecordManager.getInstance().liveVideoRecord("live 直播播放  result=" + result);
        // The observer logs errors, warnings, connection, loading, playing and statistics events;
        // the other callbacks only call super.
        mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放异常code code=" + code + ",msg=" + msg + extraInfo);
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放异常 code=" + code + ",msg=" + msg + extraInfo);
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放分辨率的变化,width=" + width + ",height=" + height);
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放 已经连接到服务器" + extraInfo);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放 视频播放事件" + firstPlay + extraInfo);
            }

            @Override
            public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onAudioPlaying(player, firstPlay, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放 音频播放事件" + firstPlay + extraInfo);
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放 视频加载事件" + extraInfo);
            }

            @Override
            public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onAudioLoading(player, extraInfo);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放 音频加载事件" + extraInfo);
            }

            @Override
            public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
                super.onPlayoutVolumeUpdate(player, volume);
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                LogRecordManager.getInstance().liveVideoRecord("live 直播播放 统计数据:Cpu=" + statistics.appCpu +
                        ",audioBitrate=" + statistics.audioBitrate + ",fps=" + statistics.fps +
                        ",systemCpu=" + statistics.systemCpu + ",videoBitrate=" + statistics.videoBitrate);
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
                super.onSnapshotComplete(player, image);
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame frame) {
                super.onRenderVideoFrame(player, frame);
            }

            @Override
            public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
                super.onReceiveSeiMessage(player, payloadType, data);
            }
        });
        // The pusher's preview moves into the small card here; stopLink moves it back to
        // liveCloudView.
        mLivePusher.setRenderView(subLiveCloudView);
    }


    /**
     * Builds the mix layout for a link: a 720 by 1280 canvas with the anchor's stream filling it
     * at zOrder 0, and the patient's 200 by 300 window at (400, 400) on zOrder 1. That window
     * spans x 400 to 600 and y 400 to 700, so it lies inside the canvas. Both inputs mix audio and
     * video, and outputStreamId is left null.
     */
    private V2TXLiveDef.V2TXLiveTranscodingConfig createConfig(String mixtureStreamId, String mixtureUserId) {
        V2TXLiveDef.V2TXLiveTranscodingConfig config = new V2TXLiveDef.V2TXLiveTranscodingConfig();
        //混合后画面的分辨率大小
        config.videoWidth = 720;
        config.videoHeight = 1280;
        //码率--连麦视频整体的码率。
        config.videoBitrate = 900;
        //视频帧率
        config.videoFramerate = 20;
        //视频关键帧间隔（即GOP），单位为秒
        config.videoGOP = 2;
        //混合画面的背景颜色
        config.backgroundColor = 0;
        //混合背景画面图片地址
        config.backgroundImage = null;
        //混音的音频采样率
        config.audioSampleRate = 48000;
        //混音后音频码率
        config.audioBitrate = 64;
        //1-单声道 2-双声道
        config.audioChannels = 2;
        //转码流ID，是混合直播流的标识
        config.outputStreamId = null;
        //混流元素列表
        config.mixStreams = new ArrayList<>();

        // Anchor input: the saved "hx_Id" user id and the live id as stream id, the same values
        // the push url is built from.
        V2TXLiveDef.V2TXLiveMixStream localStream = new V2TXLiveDef.V2TXLiveMixStream();
        String userId = (String) SaveUtils.get(LiveStreamMainActivity.this, "hx_Id", "");
        localStream.userId = userId;
        localStream.streamId = sourceId;
        localStream.x = 0;
        localStream.y = 0;
        localStream.width = 720;
        localStream.height = 1280;
        localStream.zOrder = 0;
        localStream.inputType = V2TXLiveDef.V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo;
        config.mixStreams.add(localStream);
        //连麦小画面
        V2TXLiveDef.V2TXLiveMixStream stream = new V2TXLiveDef.V2TXLiveMixStream();
        // Patient input: the ids passed in from startLink, placed on top of the anchor.
        stream.userId = mixtureUserId;
        stream.streamId = mixtureStreamId;
        stream.x = 400;
        stream.y = 400;
        stream.width = 200;
        stream.height = 300;
        stream.zOrder = 1;
        //inputType	混合 userId 的音频/视频/音视频类型
        stream.inputType = V2TXLiveDef.V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo;
        config.mixStreams.add(stream);

        return config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the worker looper discards messages still queued there. An active link is then
        // ended and capture and push stop; unlike stopPush, this path does not call closeLive.
        dbThread.getLooper().quit();
        // mLivePlayer is set whenever mLinkFlag is true, so stopLink can use it here.
        if (mLinkFlag) {
            stopLink();
        }

        if (mLivePusher != null) {
            mLivePusher.stopCamera();  //停止摄像头采集
            mLivePusher.stopMicrophone();
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();//停止推流
            }
        }
    }

    /**
     * Set by the GET_LIVE_DETAIL result; read by the header, the close result, the end-link dialog
     * and the introduction dialog.
     */
    private SpeechBaseEntry liveDetail;

    //Im聊天使用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ImChatDateEvent imChatDateEvent) {
        // Filters IM events before handing them to the worker. Own messages (sender equal to the
        // saved "user_Id"), other sessions and receiver types other than "rooms" or "users" are
        // dropped. User text (type 1) and image (type 2) messages go as what 1 and 2. System types
        // 18, 19 and 20 go as what 3, 4 and 5, and any other type is dropped.
        Logger.e("aaaa收到im消息" + imChatDateEvent);
        if (imChatDateEvent != null) {
            try {
                String userId = (String) SaveUtils.get(LiveStreamMainActivity.this, "user_Id", "");
                if (imChatDateEvent.getItems().getHead().getSender().equals(userId)) {
                    return;
                }
                // Until chatSessionBean is set, reading its sessionId throws and the catch below
                // logs it, so early events are dropped.
                if (!imChatDateEvent.getItems().getHead().getSessionId().equals(chatSessionBean.sessionId)) {
                    return;
                }

                if (imChatDateEvent.getItems().getHead().getRecevierType().equals("rooms")
                        || imChatDateEvent.getItems().getHead().getRecevierType().equals("users")) {
                    //当前需要显示消息的visibleType类型，0普通消息，1候诊消息，2聊天列表消息
                    if (imChatDateEvent.getItems().getHead().getVisibleType() != 0 && imChatDateEvent.getItems().getHead().getVisibleType() != 2) {
                        return;
                    }
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    // User messages also need canReceiveIm and messageStatus 0 before they are
                    // forwarded.
                    if (imChatDateEvent.getItems().getHead().getSenderType().equals("users")) {

                        if (!canReceiveIm) {
                            return;
                        }

                        if (imChatDateEvent.getItems().getHead().getMessageStatus() == 0) {
                            switch (imChatDateEvent.getItems().getHead().getType()) {
                                case 1:
                                    //文本消息
                                    bundle.putSerializable("imMessage", imChatDateEvent.getItems());
                                    message.setData(bundle);
                                    message.what = 1;
                                    threadHandler.sendMessage(message);
                                    break;
                                case 2:
                                    //图片消息
                                    bundle.putSerializable("imMessage", imChatDateEvent.getItems());
                                    message.setData(bundle);
                                    message.what = 2;
                                    threadHandler.sendMessage(message);
                                    break;
                            }
                        }

                    } else if (imChatDateEvent.getItems().getHead().getSenderType().equals("system")) {
                        switch (imChatDateEvent.getItems().getHead().getType()) {
                            case 18:
                                //更新成员
                                bundle.putSerializable("imMessage", imChatDateEvent.getItems());
                                message.setData(bundle);
                                message.what = 3;
                                threadHandler.sendMessage(message);
                                break;
                            case 19:
                                //用户进入
                                bundle.putSerializable("imMessage", imChatDateEvent.getItems());
                                message.setData(bundle);
                                message.what = 4;
                                threadHandler.sendMessage(message);
                                break;
                            case 20:
                                //直播间状态
                                bundle.putSerializable("imMessage", imChatDateEvent.getItems());
                                message.setData(bundle);
                                message.what = 5;
                                threadHandler.sendMessage(message);
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while filtering is logged and the event is dropped.
                LogRecordManager.getInstance().exceptionRecord("Live Stream Main Exception=" + e.getMessage());
            }
        }
    }

    /**
     * Runs on dbThread. Member-cache reads and writes and JSON parsing happen here, and every UI
     * change is posted with runOnUiThread. The what codes match those sent by setData (0 and 6)
     * and by onDataSynEvent (1 to 5).
     */
    class dbThreadHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Bundle data = msg.getData();
            if (msg.what == 0) {
                //更新群成员
                ChatTeamServiceInfo chatTeamServiceInfo = (ChatTeamServiceInfo) data.getSerializable("ChatTeamServiceInfo");

                // Stores the group's full member list so later chat senders can be resolved by
                // user id.
                boolean isSuccess = UserMemberCacheUtils.getInstance().UserEnterChatRoom(chatSessionBean.groupId, chatTeamServiceInfo);
                LogRecordManager.getInstance().liveVideoRecord("UserEnterChatRoom=" + isSuccess + chatSessionBean.groupId);
            } else if (msg.what == 1) {
                //Text文本
                ChatImDateBean chatImDateBean = (ChatImDateBean) data.getSerializable("imMessage");
                // A text row needs a cached sender for its nickname. An unknown sender triggers a
                // group detail request instead, whose result returns here as what 6.
                UserMemberBean userInfo = UserMemberCacheUtils.getInstance().getUserInfoByUserId(chatImDateBean.getHead().getSender());
                LogRecordManager.getInstance().liveVideoRecord("Sender=" + chatImDateBean.getHead().getSender());
                if (userInfo != null) {
                    LogRecordManager.getInstance().liveVideoRecord("Content=" + chatImDateBean.getBody().getContent());
                    LiveChatListBean listBean = new LiveChatListBean();
                    listBean.iconType = 0;
                    listBean.messageContent = chatImDateBean.getBody().getContent();
                    listBean.nickName = userInfo.getUserNickname() + "：";
                    listBean.userId = userInfo.getUserId();

                    // The adapter change and scroll run on the main thread, and the scroll happens
                    // only if the list was already at the bottom.
                    runOnUiThread(() -> {
                        chatAdapter.addItem(listBean);
                        if (isListToBottom) {
                            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                        }
                    });
                } else {
                    //本地无该用户时请求其群成员信息
                    LogRecordManager.getInstance().liveVideoRecord("imMessage__groupId=" + chatSessionBean.groupId);
                    presenter.getUserGroupDetailById(chatImDateBean.getHead().getSender(), chatSessionBean.groupId);
                }
            } else if (msg.what == 2) {
                //图片
                ChatImDateBean chatImDateBean = (ChatImDateBean) data.getSerializable("imMessage");
                UserMemberBean userInfo = UserMemberCacheUtils.getInstance().getUserInfoByUserId(chatImDateBean.getHead().getSender());
                LogRecordManager.getInstance().liveVideoRecord("Sender=" + chatImDateBean.getHead().getSender());
                if (userInfo != null) {
                    LiveChatListBean listBean = new LiveChatListBean();
                    listBean.iconType = 0;
                    listBean.nickName = userInfo.getUserNickname() + "：";
                    listBean.userId = userInfo.getUserId();
                    // Only the first file url of the message is shown.
                    listBean.imageUrl = chatImDateBean.getBody().getFiles().get(0);

                    runOnUiThread(() -> {
                        chatAdapter.addItem(listBean);
                        if (isListToBottom) {
                            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                        }
                    });
                } else {
                    LogRecordManager.getInstance().liveVideoRecord("imMessage_Sender=" + chatSessionBean.groupId);
                    presenter.getUserGroupDetailById(chatImDateBean.getHead().getSender(), chatSessionBean.groupId);
                }
            } else if (msg.what == 3) {
                //更新成员

                ChatImDateBean chatImDateBean = (ChatImDateBean) data.getSerializable("imMessage");
                // Removes every backslash before parsing, because the regex "\\\\" matches one
                // backslash: {\"userId\":\"7\"} becomes {"userId":"7"}.
                ChatTeamServiceMemberBean chatTeamServiceMemberBean = JSON.parseObject(chatImDateBean.getBody().getContent().replaceAll("\\\\", ""), ChatTeamServiceMemberBean.class);
                UserMemberCacheUtils.getInstance().updateUserMemberInfo(chatTeamServiceMemberBean);

            } else if (msg.what == 4) {
                //用户进入团队，更新数据库后底部加入进入提示
                ChatImDateBean chatImDateBean = (ChatImDateBean) data.getSerializable("imMessage");
                // Join message: the member is written to the cache first, and only a successful
                // write plus a found cached user adds an entered-room row, with the nickname and
                // no "：" separator.
                ChatTeamUpdateGroupBean chatTeamUpdateGroupBean = JSON.parseObject(chatImDateBean.getBody().getContent().replaceAll("\\\\", ""), ChatTeamUpdateGroupBean.class);
                boolean isSuccess = UserMemberCacheUtils.getInstance().UpdateUserJoinChatGroup(chatTeamUpdateGroupBean);
                LogRecordManager.getInstance().liveVideoRecord("UpdateUserJoinChatGroup_isSuccess=" + isSuccess + chatImDateBean.getBody().getContent());
                if (isSuccess) {
                    UserMemberBean userInfo = UserMemberCacheUtils.getInstance().getUserInfoByUserId(chatTeamUpdateGroupBean.userId);
                    if (userInfo != null) {

                        LiveChatListBean listBean = new LiveChatListBean();
                        listBean.iconType = 0;
                        listBean.messageContent = " 进入直播间";
                        listBean.nickName = userInfo.getUserNickname();
                        listBean.userId = userInfo.getUserId();

                        runOnUiThread(() -> {
                            chatAdapter.addItem(listBean);
                            if (isListToBottom) {
                                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        });
                    }
                }


            } else if (msg.what == 5) {


                // Status message: the content is JSON with liveId, action, watchNum and
                // applyConnectNum, and it is acted on only when liveId equals sourceId.
                ChatImDateBean chatImDateBean = (ChatImDateBean) data.getSerializable("imMessage");
                //liveId，action,watchNum（直播间观看数），applyConnectNum(正在等待和拒绝连麦的数量)
                JSONObject jsonObject = JSON.parseObject(chatImDateBean.getBody().getContent().replaceAll("\\\\", ""));

                //直播间ID需要对应
                if (sourceId.equals(jsonObject.getString("liveId"))) {
                    if ("change_live_apply_num".equals(jsonObject.getString("action"))) {
                        //更改等待连麦数量
                        runOnUiThread(() -> {
                            try {
                                // The waiting count shows only when applyConnectNum parses above
                                // zero; a non-numeric value is caught and leaves the count
                                // unchanged.
                                if (Integer.parseInt(jsonObject.getString("applyConnectNum")) > 0) {
                                    waitingCount.setVisibility(View.VISIBLE);
                                    waitingCount.setText(jsonObject.getString("applyConnectNum"));
                                } else {
                                    waitingCount.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }
                        });
                    } else if ("change_watch_num".equals(jsonObject.getString("action"))) {
                        //更改观看数量
                        runOnUiThread(() -> {
                            // watchNum is formatted by NumberFormatUtils; this text is also what
                            // the finish dialog reads when it is first built.
                            watchCount.setText(NumberFormatUtils.formatCountNumber(jsonObject.getString("watchNum")));
                        });

                    } else if ("main_stop_push".equals(jsonObject.getString("action"))) {
                        //停止推流
                        runOnUiThread(() -> {
                            // A server stop request runs the same stopPush as the finish dialog,
                            // on the main thread.
                            stopPush();
                        });

                    } else if ("ban_this_speak".equals(jsonObject.getString("action"))) {
                        //禁言
                    } else if ("lift_speak_ban".equals(jsonObject.getString("action"))) {
                        //解除禁言
                    } else if ("live_finish".equals(jsonObject.getString("action"))) {
                        //手动关闭直播
                    } else if ("fix_start_push".equals(jsonObject.getString("action"))) {
                        //连麦

                    } else if ("fix_stop_push".equals(jsonObject.getString("action"))) {
                        //结束连麦
                        runOnUiThread(() -> {
                            // Ends the link only if one is active.
                            if (mLinkFlag) {
                                link();
                            }
                        });
                    }
                }

            } else if (msg.what == 6) {
                //更新聊天群成员
                ChatTeamUpdateGroupBean chatTeamUpdateGroupBean = (ChatTeamUpdateGroupBean) data.getSerializable("ChatTeamUpdateGroup");
                // what 6 comes from the group detail lookup and gets the same caching and
                // entered-room row as a join message.
                boolean isSuccess = UserMemberCacheUtils.getInstance().UpdateUserJoinChatGroup(chatTeamUpdateGroupBean);
                LogRecordManager.getInstance().liveVideoRecord("UpdateUserJoinChatGroup_isSuccess=" + isSuccess + chatTeamUpdateGroupBean.getNickName());
                if (isSuccess) {
                    UserMemberBean userInfo = UserMemberCacheUtils.getInstance().getUserInfoByUserId(chatTeamUpdateGroupBean.userId);
                    if (userInfo != null) {

                        LiveChatListBean listBean = new LiveChatListBean();
                        listBean.iconType = 0;
                        listBean.messageContent = " 进入直播间";
                        listBean.nickName = userInfo.getUserNickname();
                        listBean.userId = userInfo.getUserId();

                        runOnUiThread(() -> {
                            chatAdapter.addItem(listBean);
                            if (isListToBottom) {
                                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        });
                    }
                }

            }
            // Returning false passes the message on to the Handler's own handleMessage, which a
            // plain Handler leaves empty.
            return false;
        }

    }

}
