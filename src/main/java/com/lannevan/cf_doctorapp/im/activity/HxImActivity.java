/*
 * Runs the doctor's chat screen for one consultation. It reads the consultation id and kind from
 * the intent, asks the presenter for the consultation detail and the chat session, then loads the
 * message history and the bottom toolbar permissions. Presenter results come back through
 * getDataFinish, setData, setDataBySearch and the upload callbacks, which fill the chat adapter,
 * the quick-reply lists and the toolbar grids, while live messages and recording gestures arrive
 * as EventBus events. Text, quick replies, images and voice clips are all sent through
 * presenter.sendImMessage and need sessionDate first. Phone and video calls wait for a pushed
 * message under a 35-second loading countdown.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.hyphenate.chatuidemo.utils.DisplayUtils;
import com.orhanobut.logger.Logger;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.trtccalling.ui.base.Status;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.MediaRecordManager;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.db.database.NoPassCountCacheUtils;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ChatAuthorityBean;
import com.lannevan.cf_doctorapp.im.adapter.GridPagerAdapter;
import com.lannevan.cf_doctorapp.im.adapter.GroupBottomTabAdapter;
import com.lannevan.cf_doctorapp.im.adapter.HxDefaultAdapter;
import com.lannevan.cf_doctorapp.im.adapter.HxDefaultSearchAdapter;
import com.lannevan.cf_doctorapp.im.adapter.HxImChatAdapter;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;
import com.lannevan.cf_doctorapp.im.immvp.ImContract;
import com.lannevan.cf_doctorapp.im.immvp.ImPresenter;
import com.lannevan.cf_doctorapp.inquiry.activity.RefuseActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.DensityUtil;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.lannevan.cf_doctorapp.widget.ActionSheetDialog;
import com.lannevan.cf_doctorapp.widget.GridViewForScrollView;
import com.lannevan.cf_doctorapp.widget.HximEndBgDialog;
import com.lannevan.cf_doctorapp.widget.TalkView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements ImContract.ImView so the presenter can call back into the methods below. The
 * inherited presenter field, used everywhere here, is the one returned by createPresenter.
 */
public class HxImActivity extends BaseActivity<ImContract.ImView, ImPresenter<ImContract.ImView>> implements ImContract.ImView {

    @BindView(R.id.addLayout)
    RelativeLayout addLayout;
    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;
    @BindView(R.id.btnSure)
    Button btnSure;
    /**
     * History list handed over by setData. It is null until then, and several scroll steps check
     * its size before moving to the last item.
     */
    List<ChatImDateBean> chatImDateList;
    @BindView(R.id.chatRecycle)
    RecyclerView chatRecycle;
    @BindView(R.id.choosePic)
    ImageView choosePic;
    /**
     * Consultation id from the intent's "consultaid" extra. It stays null when the extra is
     * absent. It is sent with every message, used to look up the session, and returned to the
     * presenter by getId.
     */
    String consultaid;
    @BindView(R.id.defaultPic)
    ImageView defaultPic;
    @BindView(R.id.defaultSearchView)
    RecyclerView defaultSearchView;
    @BindView(R.id.defaultView)
    RecyclerView defaultView;
    @BindView(R.id.etInput)
    EditText etInput;
    /**
     * First and second toolbar pages, built in setData for type 100. gridView1 is created only
     * when more than eight toolbar items pass the checks.
     */
    GridViewForScrollView gridView;
    GridViewForScrollView gridView1;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ivVoice)
    TalkView ivVoice;
    @BindView(R.id.layout_view_pager)
    ViewPager layoutViewPager;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    /**
     * Session returned by the presenter. Sending a message reads its id and user infos, so sends
     * made before it arrives do nothing.
     */
    ChatSessionDate sessionDate;
    @BindView(R.id.sureLayout)
    LinearLayout sureLayout;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.txtInputLayout)
    LinearLayout txtInputLayout;
    @BindView(R.id.voiceBtn)
    ImageView voiceBtn;
    private HxImChatAdapter hxImChatAdapter;
    /**
     * Whole seconds elapsed in the current recording. Each amplitude tick updates it, and
     * voiceUploadSuccess sends it as the clip length.
     */
    private int timeLength = 0;
    InputMethodManager imm;
    /**
     * Updated by the global layout listener. While true, the image and quick-reply buttons only
     * hide the keyboard and leave their panel to be opened once it is gone.
     */
    boolean isShowSoftInput = false;
    private HxDefaultAdapter defaultAdapter;
    private HxDefaultSearchAdapter defaultAdapterBySearch;
    /**
     * Permission request codes. onRequestPermissionsResult handles the camera and write codes; the
     * image pickers themselves return with 1042 for the camera and 1041 for the album.
     */
    private static final int REQUEST_PERMISSION_WRITE_CODE = 33;
    private static final int REQUEST_PERMISSION_OPENCAN_CODE = 35;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 32;
    private static final int CAMER_PERMISSION_CODE = 264;
    /**
     * Panel to open once the keyboard has finished hiding: 1 for quick replies, 2 for the add
     * panel, 0 for none. setBottomView resets it to 0, so a deferred open happens only once.
     */
    private int isShowAddView = 0;
    private GroupBottomTabAdapter tabAdapter;
    private GroupBottomTabAdapter tabAdapter1;
    /**
     * Intent "type": 0 maps key to "image", 1 to "phone" and 2 to "video"; any other value leaves
     * key empty. key is the filter sent with getConBusinessList, and type is also passed on when a
     * call is started.
     */
    int type = 0;
    String key = "";
    private GridPagerAdapter pagerAdapter;
    /**
     * Pages handed to GridPagerAdapter, with one GridView per page.
     */
    List<GridViewForScrollView> gridList = new ArrayList<>();
    /**
     * Number of filter records already matched by filterType. Once it equals filterList.size(),
     * filterType skips the search.
     */
    private int filterCount = 0;//过滤的数量
    /**
     * Index of the page-indicator dot that is currently enabled. The page change listener moves
     * it.
     */
    private int mCurrentIndex = 0;//小圆点下标
    /**
     * Records from the permission response. An item whose code equals a record's value is left out
     * of the toolbar.
     */
    List<ChatAuthorityBean.DataDTO.RecordsDTO> filterList = new ArrayList<>();
    /**
     * Set just before notifyImLogin from the phone or video item. The type-22 push reads it to
     * choose a voice or a video call; any other value, including the initial "0", only shows a
     * toast.
     */
    private String tencentType = "0";//腾讯类型：2电话 3视频
    /**
     * Null until getDataFinish runs. Most toolbar actions return early without it, and the text
     * watcher depends on its surrounding catch while it is still null.
     */
    private BeanPhoneDetail phoneDetail;//问诊详情
    /**
     * Created the first time "end consultation" is tapped and reused afterwards, so its button
     * listener is set only once.
     */
    private HximEndBgDialog hximEndBgDialog;
    /**************录音相关逻辑****************/
    private static final int MDEIAVOICE = 99;
    //正在录音灰色区域
    private Dialog dialog;
    /**
     * Views inside the recording dialog. They stay null until showDiago inflates it, which is why
     * the bus handlers check tv_mind first.
     */
    private TextView tv_mind;
    private ImageView iv_voice;
    //发送语音需要的变量
    private long speakTime;

    /**
     * Posted to mHandler for cancel and too-short events. Dismissing the dialog fires its dismiss
     * listener, which stops the recorder and closes the file.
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
     * Created while the activity is being constructed, so it is bound to that thread's looper,
     * which is the main looper for an activity.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Takes one amplitude sample and hands it to MyHandler. MediaRecorder.getMaxAmplitude returns
     * the peak since its previous call, so each sample covers the roughly 300 ms since the last
     * tick.
     */
    private Runnable voiceRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.d("  改变音量大小的 runnable  " + Thread.currentThread().getName() + ",时间:" + (new Date().getTime()));
            // No recorder means nothing to sample. Returning here without posting ends the polling
            // loop.
            if (MediaRecordManager.getInstance().mMediaRecorder == null) {
                return;
            }
            int maxAmplitude = MediaRecordManager.getInstance().mMediaRecorder.getMaxAmplitude();
            Message message = Message.obtain();
            message.what = MDEIAVOICE;
            message.obj = maxAmplitude;
            mHandler.sendMessage(message);
        }
    };
    /**
     * Supplies the presenter instance that BaseActivity keeps in the presenter field.
     */
    @Override
    protected ImPresenter<ImContract.ImView> createPresenter() {
        return new ImPresenter<>();
    }

    /**
     * Single click handler for the title bar, the text/voice toggle, the image button, the
     * quick-reply button and the confirm button.
     */
    @OnClick({R.id.rl_title, R.id.voiceBtn, R.id.choosePic, R.id.defaultPic, R.id.btnSure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title:
                finish();
                break;
            case R.id.voiceBtn://设置输入类型(文字/语音)
                setInputType();
                break;
            case R.id.choosePic://点击图片
                // With the keyboard up, it only hides the keyboard and records 2. The layout
                // listener then opens the add panel after the keyboard height is gone, so the
                // panel and the keyboard never compete for the same space.
                if (isShowSoftInput) {
                    isShowAddView = 2;
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                } else {
                    setBottomView(2);
                    if (null != chatRecycle) {
                        if (null != chatImDateList && chatImDateList.size() > 0) {
                            // Scrolls only when the adapter holds more than one item, keeping the
                            // newest message visible above the panel that just opened.
                            if (null != hxImChatAdapter && hxImChatAdapter.getItemCount() > 1) {
                                chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                            }
                        }
                    }
                }
                break;
            // Works like the image button but defers panel 1, the quick-reply list, instead of the
            // add panel.
            case R.id.defaultPic://点击默认文字
                Log.e("isShowSoftInput4", isShowSoftInput + "");
                if (isShowSoftInput) {
                    isShowAddView = 1;
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                } else {
                    setBottomView(1);
                    if (null != chatRecycle) {
                        if (null != chatImDateList && chatImDateList.size() > 0) {
                            if (null != hxImChatAdapter && hxImChatAdapter.getItemCount() > 1) {
                                chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                            }
                        }
                    }
                }
                // Switches back to text input if voice mode was active, so the input bar shows the
                // text box next to the quick replies.
                setInputTextLayout();
                break;
            // The confirm bar is visible only when the order status is "3" (see getDataFinish). It
            // publishes with "1" for the arrange id; on success publicVideoSuccess reloads the
            // detail. Any exception, such as missing arrange info, is swallowed.
            case R.id.btnSure:
                try {
                    if (null != phoneDetail) {
                        if (null != phoneDetail.getBizArrangeInfo().getId()) {
                            presenter.publishVideo(phoneDetail.getBizArrangeInfo().getId(), "1");
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Setup order matters here. Registering on the bus first lets live messages arrive, binding
     * views must come before initView touches them, and the intent extras must be read before the
     * report button and the presenter requests use consultaid and key.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initData() {
        //注册实时数据的监听
        EventBus.getDefault().register(this);
        // Fills the @BindView fields. initView and everything after it dereference those views.
        ButterKnife.bind(this);
        //如果有刘海屏，状态栏顶格显示
        StatusBarUtil.immersive(this);
        //黑色的头部
        StatusBarUtil.darkMode(this, true);

        // Clears translucency and asks the window to draw its own bar background; without both,
        // setStatusBarColor has no visible effect. White pairs with the dark status bar icons set
        // above.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));

        // The extra is read as a Serializable and cast to String, so it must have been put as a
        // String.
        if (null != getIntent().getSerializableExtra("consultaid")) {
            consultaid = (String) getIntent().getSerializableExtra("consultaid");
        }
        // Defaults to 0, which selects the "image" key, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            key = "image";
        } else if (type == 1) {
            key = "phone";
        } else if (type == 2) {
            key = "video";
        }

        // Must run after binding and before the presenter calls, because results can touch the
        // adapters created there.
        initView();
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("举报");
        // The report button opens feedback with the consultation id in the title text.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startFeedBack(HxImActivity.this, "举报问诊ID:" + consultaid, "举报反馈");
            }
        });
        // Asks for the detail, then fetches the session by consultaid unless a session id is
        // already known. The history load follows from setData's GetSessionId branch. Any
        // exception here is swallowed, leaving the screen empty.
        try {
            presenter.getDetail();
            if (null != sessionDate && !StringUtil.isEmpty(sessionDate.getSessionId())) {//有
                presenter.getChatRecordList(sessionDate.getSessionId());
            } else {//无
                presenter.getChatSessionId(consultaid);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Configures the text box, the keyboard watcher, both quick-reply lists and the chat list.
        // Adapters must exist before presenter results arrive, because setData and getDataFinish
        // fill them.
        etInput = findViewById(R.id.etInput);
        // Turning off horizontal scrolling lets the text wrap and grow up to five lines instead of
        // scrolling sideways.
        etInput.setHorizontallyScrolling(false);
        etInput.setMaxLines(5);
        // Handles the keyboard's send key. Other editor actions fall through untouched.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        String editTextStr = etInput.getText().toString();
                        if (StringUtil.isEmpty(editTextStr)) {//如果输入的文字为空的处理
                            ToastUtils.show("请输入聊天信息");
                        } else {//发送消息
                            // Without a session the send is dropped silently. The text box is
                            // cleared only when the presenter reports the sent message through
                            // setData with type 1.
                            if (null != sessionDate) {
                                presenter.sendImMessage(1, sessionDate.getSessionId(), editTextStr, null, 0, consultaid, sessionDate.getUserInfos(), "users", "1", "users");
                            }
                        }
                        break;
                }

                // Returning false leaves the action unconsumed, so the editor still applies its
                // default handling.
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit asks the presenter for quick replies matching the current
                // text, using the detail's expressions code. Results arrive in setDataBySearch.
                Logger.e("afterTextChanged=" + s);
                try {
                    // Before the detail loads, phoneDetail is null and this throws; the catch
                    // turns that into a no-op.
                    if (!StringUtil.isEmpty(phoneDetail.getExpressionsCode()) && !StringUtil.isEmpty(s.toString())) {
                        presenter.getDefaultDialog(phoneDetail.getExpressionsCode(), s.toString());
                    }
                } catch (Exception e) {

                }
            }
        });
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示监听
        addKeyBoardShowListener(this);
        // Tapping a quick reply sends it at once as a text message (type 1). Without a session the
        // tap is ignored.
        defaultAdapter = new HxDefaultAdapter();
        defaultAdapter.setListener(new HxDefaultAdapter.TextClickListener() {
            @Override
            public void onListener(String txt) {
                if (null == sessionDate) {
                    return;
                }
                presenter.sendImMessage(1, sessionDate.getSessionId(), txt, null, 0, consultaid, sessionDate.getUserInfos(), "users", "1", "users");
            }
        });
        // Search suggestions send the same way, then hide the suggestion list so it no longer
        // covers the chat.
        defaultAdapterBySearch = new HxDefaultSearchAdapter();
        defaultAdapterBySearch.setListener(new HxDefaultSearchAdapter.TextClickListener() {
            @Override
            public void onListener(String txt) {
                if (null != sessionDate) {
                    presenter.sendImMessage(1, sessionDate.getSessionId(), txt, null, 0, consultaid, sessionDate.getUserInfos(), "users", "1", "users");
                }
                if (null != defaultSearchView && defaultSearchView.getVisibility() == View.VISIBLE) {
                    defaultSearchView.setVisibility(View.GONE);
                }
            }
        });
        // Both quick-reply lists use vertical linear layouts.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        defaultView.setLayoutManager(manager);
        defaultView.setAdapter(defaultAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        defaultSearchView.setLayoutManager(manager1);
        defaultSearchView.setAdapter(defaultAdapterBySearch);

        //布局
        chatRecycle.setLayoutManager(new LinearLayoutManager(this));
        chatRecycle.setItemAnimator(new DefaultItemAnimator());

        // 监听软键盘弹出事件
        chatRecycle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list has shrunk, usually because the keyboard or a
                // panel took space. The scroll is posted so it runs after this layout pass, once
                // the new height is in place.
                if (bottom < oldBottom) {
                    // Scrolls to the last item so the newest message stays visible.
                    chatRecycle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != hxImChatAdapter && hxImChatAdapter.getItemCount() > 0) {
                                chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // The adapter starts with chatImDateList, which is still null here. The history is
        // supplied later through setDateList.
        hxImChatAdapter = new HxImChatAdapter(this, chatImDateList);
        // Retry on a failed message. It resends with type 0, the message's stored id and its head
        // type; the presenter confirms through setData type 0, which shows a toast.
        hxImChatAdapter.setOnClickListener(new HxImChatAdapter.OnImChatClickListener() {
            @Override
            public void sendErrorAgain(ChatImDateBean bean) {
                if (null != bean) {
                    presenter.sendImMessageAgain(0, bean.getHead().getMessageId(), sessionDate.getSessionId(), bean, consultaid, sessionDate.getUserInfos(), "users", bean.getHead().getType() + "", "users");
                }
            }
        });
        chatRecycle.setAdapter(hxImChatAdapter);
    }

    /**
     * Lets the presenter read the consultation id when it builds requests.
     */
    @Override
    public String getId() {
        return consultaid;
    }

    /**
     * Called after every getDetail, and the only place that maps order status to the input area.
     * Statuses "1", "3", "5" and "6" hide the input bar; "3" also shows the confirm bar; "4" makes
     * input visible again. Any other status leaves the input bar as it was. Example: status "3"
     * hides input and shows confirm.
     */
    @Override
    public void getDataFinish(BeanPhoneDetail data) {
        if (null != data) {
            try {
                phoneDetail = data;
                title.setText(data.getBizArrangeInfo().getPatientName());
                if (!StringUtil.isEmpty(data.getExpressionsCode())) {
                    // Loads the quick-reply list for this expressions code; it arrives in setData
                    // as DefaultDate.
                    presenter.getDefaultDialog(data.getExpressionsCode());
                }
                if (null != hxImChatAdapter) {
                    hxImChatAdapter.setDateDetail(data);
                }
                // Calls getStatus().equals, so a null status throws and the catch below only logs
                // it.
                if (phoneDetail.getBizArrangeInfo().getStatus().equals("6") || phoneDetail.getBizArrangeInfo().getStatus().equals("5") || phoneDetail.getBizArrangeInfo().getStatus().equals("3") || phoneDetail.getBizArrangeInfo().getStatus().equals("1")) {
                    llInput.setVisibility(View.GONE);
                }
                // The confirm bar is shown only for status "3" and hidden for every other status.
                if (phoneDetail.getBizArrangeInfo().getStatus().equals("3")) {
                    sureLayout.setVisibility(View.VISIBLE);
                } else {
                    sureLayout.setVisibility(View.GONE);
                }
                // Runs after the hide check, so status "4" always ends with the input bar visible.
                if (phoneDetail.getBizArrangeInfo().getStatus().equals("4")) {
                    llInput.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Logger.e("e=" + e.getMessage());
            }
        }
    }

    /**
     * Reloads the detail so getDataFinish can apply the new status to the input area.
     */
    @Override
    public void endInquirySuccess() {
        ToastUtils.show("结束问诊成功");
        presenter.getDetail();
    }

    /**
     * Also reached after a refusal; the reload updates the bottom bars through getDataFinish.
     */
    @Override
    public void refuseInquirySuccess() {
        ToastUtils.show("拒绝问诊成功");
        presenter.getDetail();
    }

    /**
     * Reloads the detail after publishing so the confirm bar follows the new status.
     */
    @Override
    public void publicVideoSuccess(String data) {
        try {
            presenter.getDetail();
        } catch (Exception e) {

        }
    }


    /**
     * 实时数据的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ImChatDateEvent event) {
        // Live message handler, which runs on the main thread. Events for other sessions are
        // ignored. Head type 14 syncs an existing item, 16 with body status 4 reloads the detail,
        // 22 means the patient side is ready for a call, and every other type is appended to the
        // chat. Any malformed event is caught and logged.
        if (null != event) {
            try {
                Logger.e("event" + event.getItems().getBody().getContent());

                //聊天记录
                if (null != sessionDate && sessionDate.getSessionId().equals(event.getItems().getHead().getSessionId())) {
                    // Type 14 goes to synchronizedDateList instead of addDateList, so it updates
                    // the list rather than adding a new row.
                    if (event.getItems().getHead().getType() == 14) {
                        hxImChatAdapter.synchronizedDateList(event.getItems());
                    } else if (event.getItems().getHead().getType() == 16) {
                        if (event.getItems().getBody().getStatus() == 4) {
                            presenter.getDetail();
                        }
                    } else if (event.getItems().getHead().getType() == 22) {
                        // Logged for the audio/video record before any handling, so failed
                        // attempts are traced too.
                        LogRecordManager.getInstance().interfaceLogRecord("发起音视频的通知：" + event.getItems().getHead().toString() + event.getItems().getBody().toString());
                        //发起音视频请求
                        if (timeCount != null) {
                            timeCount.cancel();
                            timeCount = null;
                        }
                        isDialogShowing = false;
                        DialogUtils.getInstance().hideLoading();//关闭弹框

                        // The body content must be JSON with a numeric "time" field; otherwise
                        // this throws and the outer catch only logs it.
                        JSONObject jsonObject = new JSONObject(event.getItems().getBody().getContent());
                        long timestamp = jsonObject.getLong("time");
                        // A call starts only when DateUtils accepts the pushed timestamp;
                        // otherwise a toast says the patient side isn't ready.
                        if (DateUtils.isOpenTenAudioOrVideo(timestamp)) {
                            // tencentType comes from the last phone or video toolbar tap, so the
                            // pushed event itself does not choose voice or video.
                            if (tencentType.equals("2")) {
                                ToastUtils.show("发起电话");
                                startVoiceAuth();
                            } else if (tencentType.equals("3")) {
                                ToastUtils.show("发起视频");
                                startVideoAuth();
                            } else {
                                ToastUtils.show("患者端音视频服务未登录成功");
                            }
                        } else {
                            ToastUtils.show("患者端音视频服务未登录成功!");
                        }
                    } else {
                        // Scrolls only when the loaded history was non-empty and the adapter holds
                        // more than one item.
                        hxImChatAdapter.addDateList(event.getItems());
                        if (null != chatRecycle && null != chatImDateList && chatImDateList.size() > 0) {
                            if (null != hxImChatAdapter && hxImChatAdapter.getItemCount() > 1) {
                                chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                            }
                        }
                    }
                    // Type 9 falls into the append branch above, so the message is shown first and
                    // the detail is reloaded after it.
                    if (event.getItems().getHead().getType() == 9) {
                        presenter.getDetail();
                    }
                    // Clears the unread count for this session, since every matching message is
                    // being seen on screen.
                    InquiryCountUtils.getInstance().clearInquiryCountNumberBySessionId(event.getItems().getHead().getSessionId());
                }
            } catch (Exception e) {
                Logger.e("exception=" + e.getMessage());
            }
        }
    }

    /**
     * Undoes the registration made in initData. Without it the bus would keep delivering events
     * to, and referencing, a closed activity.
     */
    @Override
    public void destroyResouce() {
        //解绑eventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    /**
     * A null message is ignored, so no empty toast is shown.
     */
    @Override
    public void showErrorMess(String data) {
        if (null != data) {
            ToastUtils.show(data);
        }
    }


    /**
     * Handles only the DefaultDateBySearch result; other types are ignored. The list is sized at
     * 50 dp per row, capped at 200 dp. Example: 3 results give 150 dp, and 7 results give 200 dp
     * with scrolling.
     */
    @Override
    public void setDataBySearch(Object data, String key, int type) {
        if (type == ImPresenter.DefaultDateBySearch) {
            if (null != data && null != defaultAdapterBySearch) {
                List<String> dataDefault = (List<String>) data;
                defaultSearchView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = defaultSearchView.getLayoutParams();
                // More than four rows uses the 200 dp cap, which is the height of four rows.
                if (dataDefault.size() > 4) {
                    params.height = DensityUtil.dip2px(this, 200);
                } else {
                    params.height = DensityUtil.dip2px(this, 50 * dataDefault.size());
                }
                defaultSearchView.setLayoutParams(params);
                defaultAdapterBySearch.setListBySearchKey(dataDefault, key);
            } else {
                // A null result, or a missing adapter, hides the suggestion list.
                defaultSearchView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Main presenter callback; type selects the payload. DefaultDate is the quick-reply list,
     * GetSessionId the session, GetChatRecordList the history, 1, 2 and 3 a sent text, image or
     * voice message, 0 a resend acknowledgement, and 100 the raw permission JSON. The named
     * constants are tested before the literals, so a constant with the same value wins. Every
     * branch shares one try, so a bad payload is only logged.
     */
    @Override
    public void setData(Object data, int type) {
        try {
            // Quick replies are passed as a raw list; null data leaves the current list in place.
            if (type == ImPresenter.DefaultDate) {
                if (null != data) {
                    if (null != defaultAdapter) {
                        defaultAdapter.setList((List) data);
                    }
                }
            } else if (type == ImPresenter.GetSessionId) {
                if (null != data) {
                    // From here on, every send path and every session check on live events uses
                    // this object.
                    sessionDate = (ChatSessionDate) data;
                    // An empty session id skips the history load and the unread reset, but the
                    // adapter still gets the session and the toolbar is still requested.
                    if (!StringUtil.isEmpty(sessionDate.getSessionId())) {
                        presenter.getChatRecordList(sessionDate.getSessionId());
                        InquiryCountUtils.getInstance().clearInquiryCountNumberBySessionId(sessionDate.getSessionId());
                    }
                    // The chat adapter keeps the session too, for its own rendering.
                    if (null != hxImChatAdapter) {
                        hxImChatAdapter.setSessionDate(sessionDate);
                    }
                    //获取底部权限
                    presenter.getConBusinessList("arrange_permission", key);
                }
            } else if (type == ImPresenter.GetChatRecordList) {
                if (null != data) {
                    // Replaces the list reference even when it is empty. The adapter is updated
                    // only when there are items.
                    chatImDateList = (List<ChatImDateBean>) data;
                    if (null != chatImDateList && chatImDateList.size() > 0) {
                        hxImChatAdapter.setDateList((List<ChatImDateBean>) data);
                        if (null != chatRecycle && null != chatImDateList && chatImDateList.size() > 0) {
                            chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                        }
                    }
                }
                // Runs whether or not history arrived.
                presenter.getDetailByIdPush();
            } else if (type == 1) {
                // Only a confirmed text send (type 1) clears the input box; image and voice sends
                // leave it alone.
                etInput.getText().clear();
                ChatImDateBean bean = (ChatImDateBean) data;
                hxImChatAdapter.addDateList(bean);
                if (null != chatRecycle && null != chatImDateList && chatImDateList.size() > 0) {
                    chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                }
            } else if (type == 2) {
                ChatImDateBean bean = (ChatImDateBean) data;
                hxImChatAdapter.addDateList(bean);
                if (null != chatRecycle && null != chatImDateList && chatImDateList.size() > 0) {
                    chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                }
            } else if (type == 3) {
                ChatImDateBean bean = (ChatImDateBean) data;
                hxImChatAdapter.addDateList(bean);
                if (null != chatRecycle && null != chatImDateList && chatImDateList.size() > 0) {
                    chatRecycle.scrollToPosition(hxImChatAdapter.getItemCount() - 1);
                }
            } else if (type == 0) {
                // Acknowledges a resend. The original row is not changed here.
                ToastUtils.show("已重新发送信息");
            } else if (type == 100) {
                // The payload's string form is parsed as ChatAuthorityBean. Its records replace
                // filterList before any item is checked.
                ChatAuthorityBean chatAuthorityBean = JSON.parseObject(data.toString(), ChatAuthorityBean.class);
                filterList.clear();
                filterList.addAll(chatAuthorityBean.getData().getRecords());

                // Each item is added only when filterType does not exclude it and SaveUtils
                // reports the matching authority. The third ItemBean argument is the type string
                // the click handlers switch on, and the order of these checks is the grid order.
                List<ItemBean> itemBeanList = new ArrayList<>();
                if (filterType("Auth_Doctor_btn_inquirybench_medicine") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_medicine")) {
                    itemBeanList.add(new ItemBean("西药开方", R.mipmap.achat_hx_open_bg, "1"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_traditional") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_traditional")) {
                    itemBeanList.add(new ItemBean("中药开方", R.mipmap.icon_zhongyao, "11"));
                }
                // The draft item gets the badge flag (fourth argument true) when the no-pass cache
                // has an entry for this session; otherwise it is added without a badge.
                if (NoPassCountCacheUtils.getInstance().hasNoPassPrescribe(sessionDate.getSessionId())) {//查看工作站 角标
                    if (filterType("Auth_Doctor_btn_inquirybench_reviewer") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_reviewer")) {
                        itemBeanList.add(new ItemBean("暂存处方", R.mipmap.achat_hx_shenquiry_bg, "9", true));
                    }
                } else {
                    if (filterType("Auth_Doctor_btn_inquirybench_reviewer") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_reviewer")) {
                        itemBeanList.add(new ItemBean("暂存处方", R.mipmap.achat_hx_shenquiry_bg, "9"));
                    }
                }
                if (filterType("Auth_Doctor_btn_inquirybench_phone") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_phone")) {
                    itemBeanList.add(new ItemBean("电话问诊", R.mipmap.achat_hx_phone_bg, "2"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_video") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_video")) {
                    itemBeanList.add(new ItemBean("视频问诊", R.mipmap.achat_hx_video_bg, "3"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_pic") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_pic")) {
                    itemBeanList.add(new ItemBean("图片", R.mipmap.achat_hx_image_bg, "5"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_summary") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_summary")) {
                    itemBeanList.add(new ItemBean("问诊小结", R.mipmap.achat_hx_qiquiry_bg, "6"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_refuse") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_refuse")) {
                    itemBeanList.add(new ItemBean("拒绝接诊", R.mipmap.achat_hx_refuse_bg, "7"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_end") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_end")) {
                    itemBeanList.add(new ItemBean("结束问诊", R.mipmap.achat_hx_end_bg, "8"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_casehistory") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_casehistory")) {
                    itemBeanList.add(new ItemBean("病历", R.mipmap.achat_hx_bingli_bg, "10"));
                }
                if (filterType("Auth_Doctor_btn_inquirybench_mall") && SaveUtils.hasAuthority("Auth_Doctor_btn_inquirybench_mall")) {
                    itemBeanList.add(new ItemBean("商城", R.mipmap.achat_hx_shopping_bg, "4"));
                }

                // Four columns per row with 10 dp between rows.
                gridView = new GridViewForScrollView(this);
                gridView.setNumColumns(4);//每行显示个数
                gridView.setVerticalSpacing(DisplayUtils.INSTANCE.dp2px(this, 10));

                // Up to eight items fit one four-column page of two rows, and the dot row is
                // hidden. Nine or more items build a second page. Both adapters receive the whole
                // list, told apart only by their last argument, 0 or 1.
                if (itemBeanList.size() <= 8) {
                    tabAdapter = new GroupBottomTabAdapter(this, itemBeanList, 0);
                    gridView.setAdapter(tabAdapter);
                    gridList.add(gridView);
                    switchLayout.setVisibility(View.GONE);
                } else {
                    gridView1 = new GridViewForScrollView(this);
                    gridView1.setNumColumns(4);//每行显示个数
                    gridView1.setVerticalSpacing(DisplayUtils.INSTANCE.dp2px(this, 10));

                    tabAdapter = new GroupBottomTabAdapter(this, itemBeanList, 0);
                    tabAdapter1 = new GroupBottomTabAdapter(this, itemBeanList, 1);

                    gridView.setAdapter(tabAdapter);
                    gridView1.setAdapter(tabAdapter1);

                    gridList.add(gridView);
                    gridList.add(gridView1);
                }
                // The pager shows whatever pages gridList holds at this point.
                pagerAdapter = new GridPagerAdapter(gridList);
                layoutViewPager.setAdapter(pagerAdapter);
                // Adds the two indicator dots, each starting disabled.
                getData();
                // Enables the dot for the current page so the indicator starts in sync with the
                // pager.
                switchLayout.getChildAt(mCurrentIndex).setEnabled(true);
                //给viewPager添加Page Change 监听事件
                layoutViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    //当前界面滚动时调用
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    //当有新的界面被选中时调用
                    @Override
                    public void onPageSelected(int position) {
                        // Disables the old dot and enables the new one, then stores the index for
                        // the next change.
                        switchLayout.getChildAt(mCurrentIndex).setEnabled(false);
                        switchLayout.getChildAt(position).setEnabled(true);
                        mCurrentIndex = position;//为下次做准备
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Attaches the click handlers only after the adapters and grids exist, since it
                // checks them for null.
                initAdapterListener();
            }

        } catch (Exception e) {
            Logger.e("exception=" + e.getMessage());
        }
    }


    /**
     * Wires the item taps on both pages. Each handler reads the tapped item's type string: 10
     * medical record, 9 drafts, 8 end, 7 refuse, 1 and 11 prescriptions, 4 mall, 2 phone, 3 video,
     * 5 image, 6 summary. Most actions return early when phoneDetail has not loaded yet.
     */
    private void initAdapterListener() {
        if (null != tabAdapter && null != gridView) {
            try {
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The type comes from the page's own adapter, so the same position on the
                        // two pages can map to different actions.
                        String typeChose = tabAdapter.getItem(position).getType();//选中的类型
                        switch (typeChose) {
                            case "10"://病历
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Opens the medical record page in a web view, with the user,
                                // patient and hospital ids from the arrange info, a stored value
                                // and the app version as query parameters.
                                IntentTools.startWebServiceImage(HxImActivity.this, "病历",
                                        "https://app.example/h5/#/appletview/medicalrecords?&isShare=2&equipment=3&type=query&platform=2&ch=1&userId=" + phoneDetail.getBizArrangeInfo().getUserId() + "&patientId=" + phoneDetail.getBizArrangeInfo().getPatientId() + "&hospitalId=" + phoneDetail.getBizArrangeInfo().getHospitalId() + "&token=" + SaveUtils.get(HxImActivity.this, "paient_token", "") + "&version=" + ConfigureUtils.getVersionName());
                                break;
                            case "9"://编辑草稿
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Clears the draft badge on both pages and marks the session's
                                // no-pass record as handled in the cache, so the next toolbar
                                // build adds the item without a badge.
                                if (null != tabAdapter) {
                                    tabAdapter.setNoticeRead();
                                }
                                if (null != tabAdapter1) {
                                    tabAdapter1.setNoticeRead();
                                }
                                if (null != sessionDate) {
                                    // Logs the cache state right after the update.
                                    NoPassCountCacheUtils.getInstance().updateNoPassPrescribe(sessionDate.getSessionId());
                                    Logger.e("number===" + NoPassCountCacheUtils.getInstance().hasNoPassPrescribe(sessionDate.getSessionId()));
                                }
                                IntentTools.startHisListActivity(HxImActivity.this, phoneDetail);
                                break;
                            case "8"://结束问诊
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Confirming calls endIInquiry with the arrange id. On success,
                                // endInquirySuccess reloads the detail so the input bar follows
                                // the new status.
                                if (null == hximEndBgDialog) {
                                    hximEndBgDialog = new HximEndBgDialog(HxImActivity.this);
                                    hximEndBgDialog.setDoubleButtonDialogClick(new HximEndBgDialog.DoubleButtonDialogClick() {
                                        @Override
                                        public void onClickCancelButton() {
                                            hximEndBgDialog.dismiss();
                                        }

                                        @Override
                                        public void onClickAcceptButton() {
                                            // Reads phoneDetail when the button is pressed, not
                                            // when the dialog was created, so it always uses the
                                            // latest loaded detail.
                                            presenter.endIInquiry(phoneDetail.getBizArrangeInfo().getId());
                                            hximEndBgDialog.dismiss();
                                        }
                                    });
                                }
                                hximEndBgDialog.show();
                                break;
                            case "7": //拒绝接诊
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Opens refusal with request code 1. onActivityResult reloads the
                                // detail only when the result code is 2.
                                startActivityForResult(new Intent(HxImActivity.this, RefuseActivity.class).putExtra("orderId", phoneDetail.getBizArrangeInfo().getId()).putExtra("detailInfo", phoneDetail), 1);
                                break;
                            case "1": //西药开方
                                if (null == phoneDetail) {
                                    return;
                                }
                                if (null != phoneDetail.getBizArrangeInfo()) {
                                    // Prescribing requires a published summary (isSummary "1");
                                    // otherwise it shows a toast.
                                    if (phoneDetail.getBizArrangeInfo().getIsSummary().equals("1")) {
                                        IntentTools.startOpenDrugUpdate(HxImActivity.this, phoneDetail.getBizArrangeInfo().getId(), phoneDetail.getBizArrangeInfo().getPatientName(), phoneDetail.getSex(), phoneDetail.getAge(), phoneDetail);
                                    } else {
                                        ToastUtils.show("您还未发布问诊小结,发布问诊小结后才能开药");
                                    }

                                }
                                break;
                            case "4"://给患者看商城
                                // The mall needs the session, which is passed along; the same
                                // summary gate applies as for prescribing.
                                if (null == sessionDate) {
                                    return;
                                }
                                if (null != phoneDetail) {
                                    if (null != phoneDetail.getBizArrangeInfo()) {
                                        // Without a published summary it shows the toast and
                                        // returns; with no detail loaded the tap does nothing.
                                        if (phoneDetail.getBizArrangeInfo().getIsSummary().equals("1")) {
                                            IntentTools.startMallDrugAct(HxImActivity.this, phoneDetail.getBizArrangeInfo().getHospitalId(), consultaid, sessionDate);
                                        } else {
                                            ToastUtils.show("您还未发布问诊小结,发布问诊小结后才能开药");
                                            return;
                                        }

                                    }
                                }
                                break;
                            case "2"://电话问诊
                                // Needs a non-empty arrange id. tencentType is set before the
                                // request so that the later type-22 push starts a voice call; the
                                // call itself starts only from that push.
                                if (null != phoneDetail && null != phoneDetail.getBizArrangeInfo() && !StringUtil.isEmpty(phoneDetail.getBizArrangeInfo().getId())) {
                                    tencentType = "2";
                                    // Every id the request needs must be present; otherwise it
                                    // shows a toast and sends nothing.
                                    if (null != sessionDate && null != sessionDate.getSessionId() && null != phoneDetail && null != consultaid) {
                                        presenter.notifyImLogin(sessionDate.getSessionId(), phoneDetail.getBizArrangeInfo().getDoctorId(), phoneDetail.getBizArrangeInfo().getUserId(), consultaid);
                                    } else {
                                        ToastUtils.show("订单信息不全，暂不能发起问诊");
                                    }
                                }

                                break;
                            case "3"://视频问诊
                                if (null != phoneDetail && null != phoneDetail.getBizArrangeInfo() && !StringUtil.isEmpty(phoneDetail.getBizArrangeInfo().getId())) {
                                    tencentType = "3";
                                    if (null != sessionDate && null != sessionDate.getSessionId() && null != phoneDetail && null != consultaid) {
                                        presenter.notifyImLogin(sessionDate.getSessionId(), phoneDetail.getBizArrangeInfo().getDoctorId(), phoneDetail.getBizArrangeInfo().getUserId(), consultaid);
                                    } else {
                                        ToastUtils.show("订单信息不全，暂不能发起问诊");
                                    }
                                }
                                break;
                            case "5":  //图片
                                // Opens the photo/album choice; it does not depend on the detail
                                // being loaded.
                                showChoose();
                                break;
                            case "6"://问诊小结
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Opens the summary editor with the full detail.
                                IntentTools.startPublishInquiryDetail(HxImActivity.this, phoneDetail);
                                break;
                            case "11"://中药开方
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Same summary gate as western prescribing, but this call also
                                // passes the patient id.
                                if (phoneDetail.getBizArrangeInfo().getIsSummary().equals("1")) {
                                    IntentTools.startOnlinePrescriptionActivity(HxImActivity.this, phoneDetail.getBizArrangeInfo().getId(), phoneDetail.getBizArrangeInfo().getPatientName(), phoneDetail.getSex(), phoneDetail.getAge(), phoneDetail.getBizArrangeInfo().getPatientId(), phoneDetail);
                                } else {
                                    ToastUtils.show("您还未发布问诊小结,发布问诊小结后才能开药");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        // Second page, which exists only with more than eight items. Same actions as the first
        // page, with extra checks that the arrange info is present.
        if (null != tabAdapter1 && null != gridView1) {
            try {
                gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Uses tabAdapter1 so positions resolve against the second page's items.
                        String typeChose = tabAdapter1.getItem(position).getType();//选中的类型
                        switch (typeChose) {
                            case "10"://病历
                                if (null == phoneDetail) {
                                    return;
                                }
                                IntentTools.startWebServiceImage(HxImActivity.this, "病历",
                                        "https://app.example/h5/#/appletview/medicalrecords?&isShare=2&equipment=3&type=query&platform=2&ch=1&userId=" + phoneDetail.getBizArrangeInfo().getUserId() + "&hospitalId=" + phoneDetail.getBizArrangeInfo().getHospitalId() + "&patientId=" + phoneDetail.getBizArrangeInfo().getPatientId() + "&token=" + SaveUtils.get(HxImActivity.this, "paient_token", "") + "&version=" + ConfigureUtils.getVersionName());
                                break;
                            case "9"://编辑草稿
                                if (null == phoneDetail) {
                                    return;
                                }
                                if (null != tabAdapter) {
                                    tabAdapter.setNoticeRead();
                                }
                                if (null != tabAdapter1) {
                                    tabAdapter1.setNoticeRead();
                                }
                                if (null != sessionDate) {
                                    NoPassCountCacheUtils.getInstance().updateNoPassPrescribe(sessionDate.getSessionId());
                                }
                                IntentTools.startHisListActivity(HxImActivity.this, phoneDetail);
                                break;
                            case "8"://结束问诊
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Shares the single end dialog with the first page. Whichever page
                                // creates it first sets its listener.
                                if (null != phoneDetail.getBizArrangeInfo()) {
                                    if (null == hximEndBgDialog) {
                                        hximEndBgDialog = new HximEndBgDialog(HxImActivity.this);
                                        hximEndBgDialog.setDoubleButtonDialogClick(new HximEndBgDialog.DoubleButtonDialogClick() {
                                            @Override
                                            public void onClickCancelButton() {
                                                hximEndBgDialog.dismiss();
                                            }

                                            @Override
                                            public void onClickAcceptButton() {
                                                presenter.endIInquiry(phoneDetail.getBizArrangeInfo().getId());
                                                hximEndBgDialog.dismiss();
                                            }
                                        });
                                    }
                                    hximEndBgDialog.show();
                                }
                                break;
                            case "7": //拒绝接诊
                                if (null == phoneDetail) {
                                    return;
                                }
                                // Opens refusal only when arrange info exists, because the intent
                                // needs its id.
                                if (null != phoneDetail.getBizArrangeInfo()) {
                                    startActivityForResult(new Intent(HxImActivity.this, RefuseActivity.class).putExtra("orderId", phoneDetail.getBizArrangeInfo().getId()).putExtra("detailInfo", phoneDetail), 1);
                                }
                                break;
                            case "1": //西药开方
                                if (null == phoneDetail) {
                                    return;
                                }
                                if (null != phoneDetail.getBizArrangeInfo()) {
                                    if (phoneDetail.getBizArrangeInfo().getIsSummary().equals("1")) {
                                        IntentTools.startOpenDrugUpdate(HxImActivity.this, phoneDetail.getBizArrangeInfo().getId(), phoneDetail.getBizArrangeInfo().getPatientName(), phoneDetail.getSex(), phoneDetail.getAge(), phoneDetail);
                                    } else {
                                        ToastUtils.show("您还未发布问诊小结,发布问诊小结后才能开药");
                                    }
                                }
                                break;
                            case "4"://给患者看商城
                                if (null == sessionDate) {
                                    return;
                                }
                                if (null != phoneDetail) {
                                    if (null != phoneDetail.getBizArrangeInfo()) {
                                        if (phoneDetail.getBizArrangeInfo().getIsSummary().equals("1")) {
                                            IntentTools.startMallDrugAct(HxImActivity.this, phoneDetail.getBizArrangeInfo().getHospitalId(), consultaid, sessionDate);
                                        } else {
                                            ToastUtils.show("您还未发布问诊小结,发布问诊小结后才能开药");
                                            return;
                                        }

                                    }
                                }
                                break;
                            case "2"://电话问诊
                                if (null != phoneDetail && null != phoneDetail.getBizArrangeInfo() && !StringUtil.isEmpty(phoneDetail.getBizArrangeInfo().getId())) {
                                    tencentType = "2";
                                    if (null != sessionDate && null != sessionDate.getSessionId() && null != phoneDetail && null != consultaid) {
                                        presenter.notifyImLogin(sessionDate.getSessionId(), phoneDetail.getBizArrangeInfo().getDoctorId(), phoneDetail.getBizArrangeInfo().getUserId(), consultaid);
                                    } else {
                                        ToastUtils.show("订单信息不全，暂不能发起问诊");
                                    }
                                }
                                break;
                            case "3"://视频问诊
                                if (null != phoneDetail && null != phoneDetail.getBizArrangeInfo() && !StringUtil.isEmpty(phoneDetail.getBizArrangeInfo().getId())) {
                                    tencentType = "3";
                                    if (null != sessionDate && null != sessionDate.getSessionId() && null != phoneDetail && null != consultaid) {
                                        presenter.notifyImLogin(sessionDate.getSessionId(), phoneDetail.getBizArrangeInfo().getDoctorId(), phoneDetail.getBizArrangeInfo().getUserId(), consultaid);
                                    } else {
                                        ToastUtils.show("订单信息不全，暂不能发起问诊");
                                    }
                                }
                                break;
                            case "5"://图片
                                showChoose();
                                break;
                            case "6"://问诊小结
                                if (null == phoneDetail) {
                                    return;
                                }
                                IntentTools.startPublishInquiryDetail(HxImActivity.this, phoneDetail);
                                break;
                            case "11"://中药开方
                                if (null == phoneDetail) {
                                    return;
                                }
                                if (null != phoneDetail.getBizArrangeInfo()) {
                                    if (phoneDetail.getBizArrangeInfo().getIsSummary().equals("1")) {
                                        IntentTools.startOnlinePrescriptionActivity(HxImActivity.this, phoneDetail.getBizArrangeInfo().getId(), phoneDetail.getBizArrangeInfo().getPatientName(), phoneDetail.getSex(), phoneDetail.getAge(), phoneDetail.getBizArrangeInfo().getPatientId(), phoneDetail);
                                    } else {
                                        ToastUtils.show("您还未发布问诊小结,发布问诊小结后才能开药");
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Integer integer) {
        // Integer events drive the hold-to-talk recording: 114 starts, 115 and 116 update the hint
        // when the finger moves back inside or out of the send area, 117 cancels, 118 reports a
        // too-short clip, 119 sends the recorded file.
        switch (integer) {
            case 114://弹出录音的布局
                // Without the record-audio permission it only shows a toast; no dialog and no
                // polling start.
                int isNO_record = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (isNO_record == PackageManager.PERMISSION_DENIED) {
                    ToastUtils.show("没有录音权限");
                } else {
                    pressure2speak();
                }
                break;
            case 115: //回到范围内
                // tv_mind is null before the first dialog, so hint updates are skipped until
                // recording has been shown once.
                if (tv_mind != null) {
                    tv_mind.setText(getResources().getString(R.string.slide_up_cancle_send));
                    tv_mind.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case 116: //出范围了
                if (tv_mind != null) {
                    tv_mind.setText(getResources().getString(R.string.release_cancle_send));
                    iv_voice.setImageResource(R.mipmap.achat_voice_cancel_bg);
                    tv_mind.setBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            case 117://取消录音
                // Posting the dismiss triggers the dialog's dismiss listener, which stops the
                // recorder and keeps the file closed.
                mHandler.post(dismissRunnable);
                break;
            case 118://停止录音
                if (tv_mind != null) {
                    // Shows the too-short icon and text, then posts the dismiss, which also stops
                    // the recorder.
                    iv_voice.setImageResource(R.mipmap.achat_voice_shaort_bg);
                    tv_mind.setText(getResources().getString(R.string.speak_short));
                }
                mHandler.post(dismissRunnable);
                break;
            case 119://发送录音
                // Uploads the file at the recorder's current path. The upload result comes back in
                // voiceUploadSuccess.
                uploadVoiceData();
                break;
            default:
                break;
        }
    }

    //压下后录音
    private void pressure2speak() {
        // Stores the start time that each amplitude tick measures from, and resets the length so a
        // new clip never inherits the old duration.
        speakTime = System.currentTimeMillis();
        timeLength = 0;
        mHandler.post(voiceRunnable);
        showDiago();

    }

    /**
     * Builds the recording dialog once and reuses it. Back-press can cancel it, but touches
     * outside cannot. Every dismissal, whether cancel, too short or the 60-second limit, stops the
     * recorder through the dismiss listener.
     */
    private void showDiago() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.no_title);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown before setContentView, and the icon and hint views are looked up
            // from it only afterwards.
            dialog.show();
            dialog.setContentView(R.layout.dialog_chat_speak);
            iv_voice = dialog.findViewById(R.id.iv_voice);
            tv_mind = dialog.findViewById(R.id.tv_mind);
            // Set once with the dialog, so every later dismissal also stops the recorder.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MediaRecordManager.getInstance().stopRecordAndFile();
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * 上传音频
     */
    private void uploadVoiceData() {
        // With no recorded path there is nothing to upload, so the method returns.
        if (TextUtils.isEmpty(MediaRecordManager.getInstance().getMediaPath())) {
            return;
        }
        // Passes the activity as context; the result arrives in voiceUploadSuccess.
        presenter.uploadVoice(MediaRecordManager.getInstance().getMediaPath(), this);
    }

    /**
     * Used at the 60-second limit: it stops and closes the file first, then uploads it.
     */
    private void stopRecord() {
        MediaRecordManager.getInstance().stopRecordAndFile();
        uploadVoiceData();
    }

    /**
     * 根据录音振幅切换音量图标
     *
     * @param db 录音振幅
     */
    private void updateVoiceStatus(int db) {
        // Converts the peak amplitude to decibels relative to 50, then picks one of seven icons in
        // 9 dB bands. Example: amplitude 5000 gives 5000/50 = 100, 20·log10(100) = 40, and 40/9 =
        // 4, the fifth icon. Amplitude 32767 gives 655, then 56, then band 6, the seventh icon.
        // Does nothing once the dialog is hidden.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Integer division first: amplitudes below 100 give a ratio of 1 or less and map straight
        // to 0, the quietest icon.
        if (db / 50 > 1) {
            db = (int) (20 * Math.log10(db / 50));
        } else {
            db = 0;
        }
        // Bands are 9 dB wide, so 0–8 dB is the first icon and 54–62 dB the seventh. Higher bands
        // keep the current icon.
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
                break;
            default:
                break;
        }
    }

    /**
     * Handles amplitude ticks on the main looper. The weak reference lets the handler notice when
     * the activity has been collected and drop the mHandler field.
     */
    private class MyHandler extends Handler {
        private final WeakReference<HxImActivity> mActivity;

        MyHandler(HxImActivity activity) {

            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            // Dispatches only MDEIAVOICE; other messages are ignored.
            super.handleMessage(msg);

            // Checks the weak reference before touching any view.
            HxImActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MDEIAVOICE:
                        // Each tick updates the icon and the elapsed whole seconds. Example: 61500
                        // ms after speakTime gives 61, which is at least 60, so the recording
                        // stops and the clip is uploaded.
                        updateVoiceStatus((int) msg.obj);
                        long time = (System.currentTimeMillis() - speakTime) / 1000;
                        long minute = time;
                        timeLength = (int) time;
                        // Despite its name, minute holds seconds; the limit is 60 seconds of
                        // recording.
                        if (minute >= 60) {
                            stopRecord();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            // Below the limit the next sample is queued 300 ms later, giving about
                            // three icon updates per second.
                            postDelayed(voiceRunnable, 300);
                        }
                        break;
                }
            } else {
                // The activity is gone, so the field is dropped and no further ticks are scheduled
                // from here.
                mHandler = null;
            }
        }
    }

    /**
     * Dial wait in seconds. countDown multiplies it by 1000 for the timer.
     */
    private int TIME = 35;

    /**
     * Bounds the wait for the call push. When it runs out, the loading dialog closes and the
     * dialing flag resets, so a new dial attempt can start.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the reference lets countDown and onDestroy treat the timer as finished.
            timeCount = null;
            isDialogShowing = false;
            DialogUtils.getInstance().hideLoading();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Logs the remaining seconds once per tick.
            Logger.e(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Non-null only while a dial wait is running. The type-22 push, onDestroy and a new countDown
     * all cancel it.
     */
    private TimeCount timeCount;

    /**
     * Action sheet with two choices: the camera goes through checkPicPer, and the album goes
     * through checkWritePermission.
     */
    @Deprecated
    protected void showChoose() {

        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                checkPicPer();
                            }
                        })
                .addSheetItem("去相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                checkWritePermission();
                            }
                        }).show();
    }

    /**
     * Requests the camera permission if it is missing. Otherwise the presenter starts capture with
     * request code 1042, which onActivityResult uploads.
     */
    private void checkPicPer() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_PERMISSION_CAMERA_CODE);
        } else {
            // The presenter keeps the target file, and onActivityResult reads it back through
            // getCurrentFile.
            presenter.getTakePhoto(this, 1042);
        }
    }


    /**
     * The album path needs both read and write storage. If either is missing, both are requested
     * together.
     */
    private void checkWritePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_CODE);
        } else {
            // Request code 1041 routes the chosen image back to onActivityResult.
            presenter.getFromPhotoAlbum(this, 1041);
        }
    }

    /**
     * Routes returns from the pickers and child screens: 1041 album, 1042 camera, 1 refusal, and
     * 17 with result 34, which toggles the add panel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode" + requestCode);
        Logger.e("resultCode" + resultCode);
        switch (requestCode) {
            case 1041://相册
                if (null != data) {
                    try {
                        Uri dataUri = data.getData();
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        // Resolves the picked content URI to a file path through the MediaStore
                        // DATA column, then uploads that single path. Any failure along the way,
                        // such as a null cursor, is caught and printed.
                        Cursor c = getContentResolver().query(dataUri, filePathColumns, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();
                        List<String> listA = new ArrayList<>();
                        listA.add(picturePath);
                        presenter.uploadPic(listA, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1042://拍照
                try {
                    // Uploads the capture only if the presenter's file exists; when no file was
                    // written, nothing is sent.
                    if (null != presenter.getCurrentFile() && presenter.getCurrentFile().exists()) {
                        List<String> listB = new ArrayList<>();
                        listB.add(presenter.getCurrentFile().getPath());
                        presenter.uploadPic(listB, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Only result code 2 from the refusal screen triggers a detail reload.
                if (resultCode == 2) {
                    presenter.getDetail();
                }
                break;
            case 17:
                // setBottomView(2) toggles, so the add panel opens if it was closed and closes if
                // it was open.
                if (resultCode == 34) {
                    setBottomView(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the user answers, this resumes the action that asked: the camera capture or the
        // album picker.
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                // The camera restarts only when the first result is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.getTakePhoto(this, 1042);
                }
                break;
            case REQUEST_PERMISSION_WRITE_CODE:
                presenter.getFromPhotoAlbum(this, 1041);
                break;
            default:
                break;
        }
    }

    /**
     * Sends only the first uploaded URL, as an image message (type 2, "2"). An empty list or a
     * missing session throws inside the try and is only logged.
     */
    @Override
    public void picUploadSuccess(List<UploadFileBean> date) {
        try {
            List<String> url = new ArrayList<>();
            // Wraps the URL in a list because sendImMessage takes media as a list.
            url.add(date.get(0).getUrl());
            presenter.sendImMessage(2, sessionDate.getSessionId(), "", url, 0, consultaid, sessionDate.getUserInfos(), "users", "2", "users");
        } catch (Exception e) {
            Logger.e("exception=" + e.getMessage());
        }
    }

    /**
     * Sends the first uploaded URL as a voice message with timeLength as its duration in seconds,
     * as counted at the last amplitude tick.
     */
    @Override
    public void voiceUploadSuccess(List<UploadFileBean> date) {
        try {
            List<String> url = new ArrayList<>();
            url.add(date.get(0).getUrl());
            // Voice uses type 3 and "3"; it matches the image path apart from the duration
            // argument.
            presenter.sendImMessage(3, sessionDate.getSessionId(), "", url, timeLength, consultaid, sessionDate.getUserInfos(), "users", "3", "users");
        } catch (Exception e) {
            Logger.e("exception=" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches the call signature, then starts the dial countdown unless one is already running.
     * isDialogShowing stops repeated callbacks from restarting the timer.
     */
    @Override
    public void notifyWeChatLogin() {
        LogRecordManager.getInstance().tenRecord("开始等待环信MSG push");
        //获取腾讯音视频签名
        TencentVideoTools.getUserSign();
        // isDialogShowing stays true until the push arrives or the timer finishes.
        if (!isDialogShowing) {
            countDown();
        }
    }

    //音频
    public void startVoiceAuth() {
        // Calls the patient by voice. It uses phoneDetail.hxId as the callee id and the patient
        // name as display name. If not logged in, it first fetches the signature and logs in, and
        // shows a toast if either step returns false.
        Logger.e("startVoiceAuth");
        LogRecordManager.getInstance().tenRecord("startVoiceAuth  hxId=" + phoneDetail.hxId);
        boolean loginStatus = TencentVideoTools.isUserLogin();
        // Already logged in: call right away; the final argument 1 marks a voice call.
        if (loginStatus) {
            UserModel userModel = new UserModel();
            userModel.userId = phoneDetail.hxId;
            userModel.userName = phoneDetail.getBizArrangeInfo().getPatientName();
            // Passes consultaid and the screen's intent type along with the callee.
            TencentVideoTools.startCallSomeone(true, consultaid, type, userModel, 1);
        } else {
            // Login requires the signature first; the two calls run in this order.
            boolean userSign = TencentVideoTools.getUserSign();
            if (userSign) {
                boolean isLogin = TencentVideoTools.loginTencentSign();
                if (isLogin) {
                    UserModel userModel = new UserModel();
                    userModel.userId = phoneDetail.hxId;
                    userModel.userName = phoneDetail.getBizArrangeInfo().getPatientName();
                    TencentVideoTools.startCallSomeone(true, consultaid, type, userModel, 1);
                } else {
                    ToastUtils.show("腾讯音视频服务已下线");
                }
            } else {
                ToastUtils.show("腾讯音视频服务已下线");
            }
        }

    }

    //视频
    public void startVideoAuth() {
        // Same flow as startVoiceAuth, but every startCallSomeone call passes 2 as the final
        // argument for a video call.
        Logger.e("startVideoAuth");
        LogRecordManager.getInstance().tenRecord("startVideoAuth  hxId=" + phoneDetail.hxId);
        boolean loginStatus = TencentVideoTools.isUserLogin();
        if (loginStatus) {
            UserModel userModel = new UserModel();
            userModel.userId = phoneDetail.hxId;
            userModel.userName = phoneDetail.getBizArrangeInfo().getPatientName();
            TencentVideoTools.startCallSomeone(true, consultaid, type, userModel, 2);
        } else {
            boolean userSign = TencentVideoTools.getUserSign();
            if (userSign) {
                boolean isLogin = TencentVideoTools.loginTencentSign();
                if (isLogin) {
                    UserModel userModel = new UserModel();
                    userModel.userId = phoneDetail.hxId;
                    userModel.userName = phoneDetail.getBizArrangeInfo().getPatientName();
                    TencentVideoTools.startCallSomeone(true, consultaid, type, userModel, 2);
                } else {
                    ToastUtils.show("腾讯音视频服务已下线");
                }
            } else {
                ToastUtils.show("腾讯音视频服务已下线");
            }
        }

    }

    /**
     * 软键盘显示监听
     *
     * @param act
     */
    public void addKeyBoardShowListener(final Activity act) {
        // Detects the keyboard by comparing the visible frame with the root view height after
        // every global layout. A gap of 200 px or more counts as shown. Example: root 2400 px with
        // frame bottom 1500 gives 900, so shown; frame bottom 2300 gives 100, so hidden.
        final View rootview = act.getWindow().getDecorView();
        //给跟布局添加属性，键盘出现的时候会变化
        rootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当键盘弹出隐藏的时候会 调用此方法。
                final Rect rect = new Rect();
                // The visible frame excludes the area covered by the keyboard, so its bottom rises
                // while the keyboard is open.
                rootview.getWindowVisibleDisplayFrame(rect);
                final int screenHeight = rootview.getRootView().getHeight();
                final int heightDifference = screenHeight - rect.bottom;
                // The 200 px threshold keeps small gaps, such as a navigation bar, from counting
                // as the keyboard.
                boolean isKeyboardShowing = heightDifference >= 200;
                if (!isKeyboardShowing) {//键盘没有显示
                    isShowSoftInput = false;
                    // Opens the panel requested while the keyboard was up. setBottomView resets
                    // isShowAddView, so later layouts do not open it again.
                    if (isShowAddView == 1 || isShowAddView == 2) {
                        setBottomView(isShowAddView);
                    }
                    if (null != defaultSearchView && defaultSearchView.getVisibility() == View.VISIBLE) {
                        defaultSearchView.setVisibility(View.GONE);
                    }
                } else {//键盘显示
                    isShowSoftInput = true;
                    // While the keyboard is up, both panels close and only the input bar stays;
                    // this repeats on every layout pass.
                    setBottomView(0);
                }
            }
        });

    }

    /**
     * 点击显示文本输入框
     */
    public void setInputTextLayout() {
        // Does nothing when the text box is already visible; otherwise it switches from voice mode
        // back to text mode.
        if (txtInputLayout.getVisibility() == View.GONE) {//显示文本输入
            txtInputLayout.setVisibility(View.VISIBLE);
            voiceBtn.setBackground(getResources().getDrawable(R.mipmap.achat_hx_voice_bg));
            ivVoice.setVisibility(View.GONE);
        }
    }

    /**
     * 设置文字和语音输入
     */
    public void setInputType() {
        // Switching to voice is refused while a floating call window is shown or a call is
        // accepted or waiting; switching back to text always works.
        if (txtInputLayout.getVisibility() == View.VISIBLE) {//语音输入
            if (Status.mIsShowFloatWindow) {
                ToastUtils.show("小窗模式暂不支持发送语音信息");
                return;
            }
            // Covers calls still in progress without the floating window.
            if (Status.mCallStatus == Status.CALL_STATUS.ACCEPT || Status.mCallStatus == Status.CALL_STATUS.WAITING) {
                ToastUtils.show("小窗模式暂不支持发送语音信息");
                return;
            }
            txtInputLayout.setVisibility(View.GONE);
            voiceBtn.setBackground(getResources().getDrawable(R.mipmap.achat_hx_txt_bg));
            ivVoice.setVisibility(View.VISIBLE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            // Closes both panels and keeps the input bar, now showing the talk control.
            setBottomView(-2);
        } else {//文本输入
            txtInputLayout.setVisibility(View.VISIBLE);
            voiceBtn.setBackground(getResources().getDrawable(R.mipmap.achat_hx_voice_bg));
            ivVoice.setVisibility(View.GONE);
        }
    }

    /**
     * 底部的比较布局
     */
    public void setBottomView(int type) {
        // Bottom area modes: -2 and 0 show only the input bar, -1 hides everything, 2 toggles the
        // add panel, and any other value, such as 1, toggles the quick replies. Opening one panel
        // always closes the other.
        if (type == -2) {//语音
            llInput.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            defaultView.setVisibility(View.GONE);
        } else if (type == -1) {//隐藏所有底部的布局
            llInput.setVisibility(View.GONE);
            addLayout.setVisibility(View.GONE);
            defaultView.setVisibility(View.GONE);
        } else if (type == 0) {//显示文字
            llInput.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            defaultView.setVisibility(View.GONE);
        } else if (type == 2) {
            llInput.setVisibility(View.VISIBLE);
            if (addLayout.getVisibility() == View.VISIBLE) {
                addLayout.setVisibility(View.GONE);
            } else {
                addLayout.setVisibility(View.VISIBLE);
            }
            defaultView.setVisibility(View.GONE);
        } else {
            llInput.setVisibility(View.VISIBLE);
            if (defaultView.getVisibility() == View.VISIBLE) {
                defaultView.setVisibility(View.GONE);
            } else {
                defaultView.setVisibility(View.VISIBLE);
            }
            addLayout.setVisibility(View.GONE);
        }
        // Resetting here means a deferred panel request opens at most once.
        isShowAddView = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice playback in the chat and cancels a pending dial wait, so the countdown
        // does not touch the loading dialog after the screen is gone.
        try {
            if (null != hxImChatAdapter) {
                hxImChatAdapter.stopPlay();
            }
            if (timeCount != null) {
                timeCount.cancel();
                timeCount = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds two 8 dp indicator dots, 13 dp apart, to switchLayout; each starts disabled, and the
     * caller enables the current page's dot.
     */
    private void getData() {
        for (int i = 0; i <= 1; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.backgroud_1);
            view.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.INSTANCE.dp2px(getContext(), 8), DisplayUtils.INSTANCE.dp2px(getContext(), 8));
            // Only the second dot gets a left margin, which sets the gap between the two.
            if (i != 0) {
                layoutParams.leftMargin = DisplayUtils.INSTANCE.dp2px(getContext(), 13);
            }
            switchLayout.addView(view, layoutParams);
        }
    }

    /**
     * Returns false when some filter record's value equals the item code. Each match increments
     * filterCount, and once every record has matched, later calls return true without searching.
     * Example with records A and B: A gives false (count 1), C gives true, B gives false (count
     * 2), and any later call returns true at once.
     */
    private boolean filterType(final String type) {
        // With an empty filterList both sides are 0, so every item passes.
        if (filterCount == filterList.size()) {
            return true;
        }
        boolean needShow = true;
        for (int i = 0; i < filterList.size(); i++) {
            // Stops at the first match, so a code counts once per call.
            if (filterList.get(i).getValue().equals(type)) {
                filterCount++;
                needShow = false;
                break;
            }
        }
        return needShow;
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, hides the keyboard if the focus is in a text field and the touch
        // lands outside it. This check is skipped while the suggestion list is showing. The event
        // always continues to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // While suggestions are visible the keyboard stays up.
            if (defaultSearchView.getVisibility() != View.VISIBLE) {
                boolean isNeedHideKeyboard = isShouldHideKeyboard(v, ev);
                if (isNeedHideKeyboard) {
                    //隐藏键盘
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击输入框区域不影藏软键盘
     *
     * @param v     当前View
     * @param event 当前MotionEvent
     * @return 返回true则说明需要隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can request hiding; any other focus, or none, returns false.
        if (v instanceof EditText) {  //判断得到的焦点控件是否包含EditText
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Compares the touch point with the field's window bounds, edges excluded. Example: a
            // field at x 40–680 and y 1800–1900 keeps the keyboard for a tap at (300, 1850), and
            // hides it for a tap at (300, 1000).
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则说明点击的是空白区域，不做处理
        return false;
    }

    /*
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // Clears focus first so the cursor leaves the text box even when there is no token to hide
        // with.
        etInput.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS hides a keyboard the user opened implicitly but leaves one that
                // was forced open.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public int setViewid() {
        return R.layout.act_im;
    }

    @Override
    public void requestData() {

    }

    @Override
    public Context getContext() {
        return HxImActivity.this;
    }

    /**
     * True while the dialing loading dialog is shown. The push, the timer's end, and a new
     * countDown change it.
     */
    private boolean isDialogShowing = false;

    /**
     * Starts the dial wait: marks it running, replaces any previous timer, starts a 35-second
     * timer with one-second ticks, and shows the loading dialog.
     */
    private void countDown() {
        try {
            isDialogShowing = true;
            if (timeCount != null) {
                timeCount.cancel();
                timeCount = null;
            }
            // TIME * 1000 = 35000 ms in total, with a tick every 1000 ms.
            timeCount = new TimeCount(TIME * 1000, 1000);
            timeCount.start();
            DialogUtils.getInstance().showLoading(this, "正在拨号中，请稍等...");
        } catch (Exception e) {

        }
    }
}
