/*
 * Feeds a RecyclerView chat transcript. Each ChatImDateBean in chatInfoList becomes a left, right
 * or middle row, chosen by getItemViewType through ChatInfoEnum with the stored user id.
 * onBindViewHolder then fills that row according to the message's head type. Callers push data in
 * with setDateList, addDateList and synchronizedDateList, and supply sessionDate for avatars and
 * phoneDetail for inquiry links. Voice playback state (uPlayer, audioView, isPlaying) is shared by
 * every row. Rows with status 5 start a 10-second timer that marks the message failed if it is
 * still pending when the timer ends.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.AudioUPlayer;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.photoView.OnDoubleClickListener;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.DensityUtil;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HxImChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view-type values for the three row kinds. onCreateViewHolder switches on the
     * same literals 0, 1 and 2.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int MIDDLE = 2;
    private Context context;
    /**
     * Backing list. setDateList replaces it wholesale and addDateList appends to it. It may be
     * null, which getItemCount treats as empty.
     */
    private List<ChatImDateBean> chatInfoList;
    /**
     * Player for the clip started last by startPlay. Only stopPlay sets it back to null.
     */
    private AudioUPlayer uPlayer;
    /**
     * Animation view of the row whose clip was started last. startPlay stops and rewinds its
     * animation before switching to another row.
     */
    private View audioView;
    /**
     * One flag for the whole adapter. It is true from startPlay until a tap pauses or stopPlay
     * stops, and while it is true, a tap on any voice row pauses instead of starting that row's
     * clip.
     */
    private boolean isPlaying;
    /**
     * Comma-joined image URLs. getChatImageListStr rebuilds it, and the image click handlers read
     * it immediately afterwards.
     */
    private String imageList = "";
    /**
     * Receives sendErrorAgain when a failed message's error icon is tapped; may be null, in which
     * case the tap is ignored.
     */
    OnImChatClickListener listener;
    /**
     * Timer from the latest startProgress call; each call overwrites it.
     */
    CountDownTimer cdt;
    /**
     * Participant list that getUserImageUrl searches for avatars. While it is null, no avatar URL
     * is found.
     */
    ChatSessionDate sessionDate;
    /**
     * Inquiry detail opened from patient-description (type 7) and summary (type 9) rows. While it
     * is null, the type 7 tap shows a network toast and the type 9 tap does nothing.
     */
    private BeanPhoneDetail phoneDetail;

    public void setDateDetail(BeanPhoneDetail phoneDetail) {
        this.phoneDetail = phoneDetail;
    }


    /**
     * Starts from the caller's list reference; it may be null until setDateList or addDateList
     * supplies one.
     */
    public HxImChatAdapter(Context context, List<ChatImDateBean> chatInfoList) {
        this.context = context;
        this.chatInfoList = chatInfoList;
    }

    /**
     * Stores the given list reference and redraws every row. Later changes the caller makes to
     * that same list appear on the next bind.
     */
    public void setDateList(List<ChatImDateBean> dateList) {
        try {
            this.chatInfoList = dateList;
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    /**
     * Appends one message unless a message with the same head messageId is already present, then
     * refreshes all rows either way. For example, adding message A twice leaves a single A in the
     * list but calls notifyDataSetChanged both times.
     */
    public void addDateList(ChatImDateBean dateList) {
        try {
            // Creates the list lazily, so a first message can arrive before setDateList.
            if (chatInfoList == null) {
                chatInfoList = new ArrayList<>();
            }

            if (!messageInList(dateList)) {
                chatInfoList.add(dateList);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e("exce=" + e.getMessage());
        }
    }

    /**
     * Linear scan comparing head messageIds that returns true on the first match. Any exception,
     * such as a null head or id, is swallowed and reported as false, so that message is treated as
     * new and gets appended.
     */
    public boolean messageInList(ChatImDateBean messageBean) {
        boolean inList = false;

        try {
            if (chatInfoList == null) {
                return false;
            }

            for (ChatImDateBean dateInfo : chatInfoList) {
                if (dateInfo.getHead().getMessageId().equals(messageBean.getHead().getMessageId())) {
                    return true;
                }
            }

        } catch (Exception e) {

        }
        return inList;
    }

    /**
     * Sets status 0 on every listed message whose head messageId equals the incoming message's
     * body messageId, then redraws. Moving the status away from 5 also means a pending
     * startProgress timer leaves the message alone when it finishes.
     */
    public void synchronizedDateList(ChatImDateBean dateList) {
        try {
            if (chatInfoList != null) {
                for (ChatImDateBean dateInfo : chatInfoList) {
                    // This matches the incoming body's messageId against the stored heads, not
                    // head against head as messageInList does.
                    if (dateList.getBody().getMessageId().equals(dateInfo.getHead().getMessageId())) {
                        dateInfo.getHead().setMessageStatus(0);
                    }
                }
            }

            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds imageList from the first file of each type 2 message whose first file is non-empty,
     * and returns where filePath sits in it. Example: images a, b, c give "a,b,c,"; split drops
     * the trailing empty piece, so filePath b returns 1. If filePath is absent or anything throws,
     * for example on a null list, the result is 1.
     */
    public int getChatImageListStr(String filePath) {
        int defaultIndex = 1;
        try {
            // Reset first, so imageList reflects only the current list when the click handler
            // passes it on.
            imageList = "";
            for (ChatImDateBean messageInfo : chatInfoList) {
                if (messageInfo.getHead().getType().equals(2)) {
                    if (!StringUtil.isEmpty(messageInfo.getBody().getFiles().get(0))) {
                        imageList += messageInfo.getBody().getFiles().get(0) + ",";
                    }
                }
            }

            String[] listStr = imageList.split(",");

            for (int i = 0; i < listStr.length; i++) {
                if (listStr[i].equals(filePath)) {
                    return i;
                }
            }
            return defaultIndex;

        } catch (Exception e) {
            return defaultIndex;
        }
    }

    public void setSessionDate(ChatSessionDate sessionDate) {
        this.sessionDate = sessionDate;
    }

    /**
     * Looks up userId's avatar URL among sessionDate's participants. It returns an empty string
     * when no session is set, no participant matches, or the lookup throws, for example on a null
     * userId or a null user list.
     */
    public String getUserImageUrl(String userId) {
        String userUrl = "";
        if (sessionDate == null) {
            return userUrl;
        }

        try {
            if (sessionDate != null) {
                List<ChatUserInfo> chatUserInfos = sessionDate.getUserInfos();

                for (ChatUserInfo info : chatUserInfos) {
                    if (userId.equals(info.getUserId())) {
                        return info.getImg();
                    }
                }
            }
        } catch (Exception e) {
            return userUrl;
        }
        return userUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The literals match LEFT, RIGHT and MIDDLE. Any other view type, including -1 from
        // ChatInfoEnum, gets a middle row, whose content layouts onBindViewHolder then hides.
        switch (viewType) {
            case 0://患者发来的
                return new ViewLeftHolder(LayoutInflater.from(context).inflate(R.layout.hx_item_chat_left, parent, false));
            case 1://医生发的
                return new ViewRightHolder(LayoutInflater.from(context).inflate(R.layout.hx_item_chat_right, parent, false));
            case 2:
                return new ViewMiddleHolder(LayoutInflater.from(context).inflate(R.layout.hx_item_chat_mid, parent, false));
        }
        return new ViewMiddleHolder(LayoutInflater.from(context).inflate(R.layout.hx_item_chat_mid, parent, false));
    }

    @Override
    public int getItemViewType(int position) {


        // The row kind depends on both the message and the logged-in user id stored in SaveUtils
        // under "user_Id", with an empty string if unset. The middle branch of onBindViewHolder
        // repeats this call to detect -1.
        return ChatInfoEnum.getChatType(chatInfoList.get(position), (String) SaveUtils.get(context, "user_Id", ""));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each holder branch has its own try, so a bad message leaves only that row partly filled;
        // the outer catch covers anything else. Because rows are recycled, each type case
        // explicitly hides the content layouts it does not use.
        try {
            if (holder instanceof ViewLeftHolder) {//患者发的
                try {
                    ViewLeftHolder viewHolder = (ViewLeftHolder) holder;

                    // Time header: the first row always tries getFirstTimeByDate. Later rows
                    // format their time with getHxImChatRecordTime only when DateUtils.isShowTime
                    // returns true for the previous and current message times. An empty formatted
                    // string hides the header.
                    if (position == 0) {
                        String stamestamp = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(), true);
                        Logger.e("time=" + stamestamp);
                        if (!StringUtil.isEmpty(stamestamp)) {
                            viewHolder.timeLayout.setVisibility(View.VISIBLE);
                            viewHolder.timeLayout.setText(stamestamp);
                        } else {
                            viewHolder.timeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (DateUtils.isShowTime(chatInfoList.get(position - 1).getHead().getTime(), chatInfoList.get(position).getHead().getTime())) {
                            String stamestamp = DateUtils.getHxImChatRecordTime(chatInfoList.get(position).getHead().getTime(), true);

                            if (!StringUtil.isEmpty(stamestamp)) {
                                viewHolder.timeLayout.setVisibility(View.VISIBLE);
                                viewHolder.timeLayout.setText(stamestamp);
                            } else {
                                viewHolder.timeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }


                    // The avatar is looked up by the head's sender id and set only when a
                    // non-empty URL comes back.
                    String userUrl = getUserImageUrl(chatInfoList.get(position).getHead().getSender());
                    if (!StringUtil.isEmpty(userUrl)) {
                        viewHolder.sdvImg.setImageURI(Uri.parse(userUrl));
                    }

                    switch (chatInfoList.get(position).getHead().getType()) {
                        case 1://文本消息
                            viewHolder.voiceLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.DescPatientLayout.setVisibility(View.GONE);

                            if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getContent())) {
                                viewHolder.tvConent.setVisibility(View.VISIBLE);
                                viewHolder.tvConent.setText(chatInfoList.get(position).getBody().getContent());
                                viewHolder.tvConent.setOnTouchListener(new OnDoubleClickListener(context, chatInfoList.get(position).getBody().getContent()));
                            } else {
                                viewHolder.tvConent.setVisibility(View.GONE);
                            }
                            break;
                        case 2: //图片
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.DescPatientLayout.setVisibility(View.GONE);

                            // Only the first file URL is shown; a null list or an empty first
                            // entry hides the picture. On an empty list, get(0) throws into this
                            // branch's catch.
                            if (chatInfoList.get(position).getBody().getFiles() != null) {
                                if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))) {
                                    viewHolder.sdvPic.setVisibility(View.VISIBLE);
                                    // Center-crop first, then 10px rounded corners, so the
                                    // rounding applies to the cropped image.
                                    Glide.with(context).load(chatInfoList.get(position).getBody().getFiles().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.sdvPic);
                                    // The listener captures position, so a tap reads whatever
                                    // message is at that index at tap time. getChatImageListStr
                                    // runs before imageList is read as the next argument, because
                                    // Java evaluates arguments left to right. The viewer therefore
                                    // gets the freshly built list together with the index inside
                                    // it.
                                    viewHolder.sdvPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))) {
                                                IntentTools.startImage(context, getChatImageListStr(chatInfoList.get(position).getBody().getFiles().get(0)), imageList);
                                            }
                                        }
                                    });
                                } else {
                                    viewHolder.sdvPic.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.sdvPic.setVisibility(View.GONE);
                            }
                            break;
                        case 3://语音
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.DescPatientLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);

                            if (chatInfoList.get(position).getBody().getFiles() != null) {
                                if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))) {
                                    viewHolder.voiceLayout.setVisibility(View.VISIBLE);
                                    try {
                                        // speakTime is parsed as a float and truncated for
                                        // display, so "3.7" shows 3''. If parsing fails, the click
                                        // listener is never attached, because it is set inside the
                                        // same try.
                                        float time = Float.valueOf(chatInfoList.get(position).getBody().getSpeakTime());
                                        viewHolder.tvVoice.setText((int) time + "''");
                                        viewHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //点击语音
                                                if (isPlaying) {
                                                    if (uPlayer != null) {
                                                        uPlayer.pause();
                                                        uPlayer.stopAnimation(audioView);
                                                        isPlaying = false;

                                                    }
                                                } else {
                                                    // Passes this row's animation view so startPlay can
                                                    // animate it and later reset it.
                                                    startPlay(chatInfoList.get(position).getBody().getFiles().get(0), viewHolder.audioAnttView);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    viewHolder.voiceLayout.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.voiceLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 7: //患者描述消息
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);

                            // The card shows the patient's name, sex and age, the description
                            // text, and up to two thumbnails.
                            if (chatInfoList.get(position).getBody() != null) {
                                viewHolder.DescPatientLayout.setVisibility(View.VISIBLE);
                                // The header is name, sex and age: sex "1" shows 男 and any other
                                // value shows 女. For example, sex "2" and age 30 give "<name> 女
                                // 30岁". A null sex throws into the branch catch.
                                viewHolder.nameTsv.setText(chatInfoList.get(position).getBody().getName() + " " + (chatInfoList.get(position).getBody().getSex().equals("1") ? "男" : "女") + " " + chatInfoList.get(position).getBody().getAge() + "岁");
                                viewHolder.patientDescTv.setText(chatInfoList.get(position).getBody().getContent());
                                // One file shows Image1 only. Two or more show Image1 and Image2,
                                // and beyond two a "+N" count of the rest, so 5 files give "+3".
                                if (chatInfoList.get(position).getBody().getFiles() != null && chatInfoList.get(position).getBody().getFiles().size() > 0) {
                                    if (chatInfoList.get(position).getBody().getFiles() != null && chatInfoList.get(position).getBody().getFiles().size() == 1) {
                                        viewHolder.imageList.setVisibility(View.VISIBLE);
                                        viewHolder.imageNumTv.setVisibility(View.GONE);
                                        viewHolder.Image1.setVisibility(View.VISIBLE);
                                        viewHolder.Image2.setVisibility(View.GONE);
                                        Glide.with(context).load(chatInfoList.get(position).getBody().getFiles().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.Image1);
                                    } else if (chatInfoList.get(position).getBody().getFiles() != null && chatInfoList.get(position).getBody().getFiles().size() >= 2) {
                                        viewHolder.imageList.setVisibility(View.VISIBLE);
                                        viewHolder.Image1.setVisibility(View.VISIBLE);
                                        viewHolder.Image2.setVisibility(View.VISIBLE);

                                        Glide.with(context).load(chatInfoList.get(position).getBody().getFiles().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.Image1);
                                        Glide.with(context).load(chatInfoList.get(position).getBody().getFiles().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.Image2);

                                        if (chatInfoList.get(position).getBody().getFiles().size() == 2) {
                                            viewHolder.imageNumTv.setVisibility(View.GONE);
                                        } else if ((chatInfoList.get(position).getBody().getFiles().size() > 2)) {
                                            viewHolder.imageNumTv.setVisibility(View.VISIBLE);
                                            viewHolder.imageNumTv.setText("+" + (chatInfoList.get(position).getBody().getFiles().size() - 2));
                                        }
                                    }
                                } else {
                                    viewHolder.imageList.setVisibility(View.GONE);
                                    viewHolder.imageNumTv.setVisibility(View.GONE);
                                    viewHolder.ImageLayout.setVisibility(View.GONE);
                                }

                                // Opens the inquiry detail with the phoneDetail supplied through
                                // setDateDetail. While it is null, a network-error toast is shown
                                // instead.
                                viewHolder.DescPatientLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (phoneDetail != null) {
                                                IntentTools.startInquiryDetail(context,phoneDetail);
                                            }else{
                                                ToastUtils.show("网络异常，请检查网络链接");
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                viewHolder.DescPatientLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 15://文字提醒
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.VISIBLE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);
                            viewHolder.DescPatientLayout.setVisibility(View.GONE);
                            break;
                    }


                } catch (Exception e) {
                    Logger.e("exception" + e.getMessage());
                }
            } else if (holder instanceof ViewRightHolder) {//医生发的
                try {
                    ViewRightHolder viewHolder = (ViewRightHolder) holder;

                    // Same time-header rule as the left row: the first row always tries to show
                    // its date, and later rows only when isShowTime allows it.
                    if (position == 0) {
                        String stamestamp = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(), true);

                        if (!StringUtil.isEmpty(stamestamp)) {
                            viewHolder.timeLayout.setVisibility(View.VISIBLE);
                            viewHolder.timeLayout.setText(stamestamp);
                        } else {
                            viewHolder.timeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (DateUtils.isShowTime(chatInfoList.get(position - 1).getHead().getTime(), chatInfoList.get(position).getHead().getTime())) {
                            String stamestamp = DateUtils.getHxImChatRecordTime(chatInfoList.get(position).getHead().getTime(), true);

                            if (!StringUtil.isEmpty(stamestamp)) {
                                viewHolder.timeLayout.setVisibility(View.VISIBLE);
                                viewHolder.timeLayout.setText(stamestamp);
                            } else {
                                viewHolder.timeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }


                    // The avatar uses the same sender-id lookup as the left row.
                    String userUrl = getUserImageUrl(chatInfoList.get(position).getHead().getSender());
                    if (!StringUtil.isEmpty(userUrl)) {
                        viewHolder.sdvImg.setImageURI(Uri.parse(userUrl));
                    }
                    // Unlike the left row, the text, image and voice cases also show
                    // contentLayout, which the product and notice cases hide.
                    switch (chatInfoList.get(position).getHead().getType()) {
                        case 1://文本消息
                            viewHolder.contentLayout.setVisibility(View.VISIBLE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.recommendLayout.setVisibility(View.GONE);

                            if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getContent())) {
                                viewHolder.tvConent.setVisibility(View.VISIBLE);
                                viewHolder.tvConent.setText(chatInfoList.get(position).getBody().getContent());
                                viewHolder.tvConent.setOnTouchListener(new OnDoubleClickListener(context, chatInfoList.get(position).getBody().getContent()));
                            } else {
                                viewHolder.tvConent.setVisibility(View.GONE);
                            }
                            break;
                        case 2: //图片
                            viewHolder.contentLayout.setVisibility(View.VISIBLE);
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.recommendLayout.setVisibility(View.GONE);

                            if (chatInfoList.get(position).getBody().getFiles() != null) {
                                if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))) {
                                    viewHolder.sdvPic.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(chatInfoList.get(position).getBody().getFiles().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.sdvPic);
                                    viewHolder.sdvPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))) {
                                                IntentTools.startImage(context, getChatImageListStr(chatInfoList.get(position).getBody().getFiles().get(0)), imageList);
                                            }
                                        }
                                    });
                                } else {
                                    viewHolder.sdvPic.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.sdvPic.setVisibility(View.GONE);
                            }
                            break;
                        case 3://语音
                            viewHolder.contentLayout.setVisibility(View.VISIBLE);
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.recommendLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            if (chatInfoList.get(position).getBody().getFiles() != null) {
                                if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))) {
                                    viewHolder.voiceLayout.setVisibility(View.VISIBLE);
                                    try {
                                        // Same duration display as the left row: "12.9" shows
                                        // 12''. A parse failure leaves this row without a tap
                                        // handler.
                                        float time = Float.valueOf(chatInfoList.get(position).getBody().getSpeakTime());
                                        viewHolder.tvVoice.setText((int) time + "''");


                                        // Shares the isPlaying toggle with left rows, so one flag
                                        // governs pause and start for every voice bubble.
                                        viewHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //点击语音
                                                if (isPlaying) {
                                                    if (uPlayer != null) {
                                                        uPlayer.pause();
                                                        uPlayer.stopAnimation(audioView);
                                                        isPlaying = false;

                                                    }
                                                } else {
                                                    startPlay(chatInfoList.get(position).getBody().getFiles().get(0), viewHolder.audioAnttView);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    viewHolder.voiceLayout.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.voiceLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 24://推荐商品
                            viewHolder.contentLayout.setVisibility(View.GONE);
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);

                            // Product card from a JSON string in content: titleMsg, then the name,
                            // image and price of goodsList[0]. A missing key or an empty goodsList
                            // throws JSONException, which leaves through the branch catch and also
                            // skips the send-status handling below.
                            if (chatInfoList.get(position).getBody().getContent() != null) {

                                JSONObject json = new JSONObject(chatInfoList.get(position).getBody().getContent());
                                String titleMsg = json.getString("titleMsg");
                                JSONArray goodsList = json.getJSONArray("goodsList");
                                JSONObject product = (JSONObject) goodsList.get(0);
                                String goodsName = product.getString("goodsName");
                                product.getString("goodsId");
                                String imgLogo = product.getString("goodsImg");
                                String titlePrice = (String) product.getString("goodsPrice");

                                viewHolder.recommendLayout.setVisibility(View.VISIBLE);
                                viewHolder.commentTv.setText(titleMsg);
                                viewHolder.detailTv.setVisibility(View.GONE);
                                viewHolder.productIv.setVisibility(View.VISIBLE);
                                // The corner radius is 50dp converted to pixels for the current
                                // screen density.
                                Glide.with(context).load(imgLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 50)))).into(viewHolder.productIv);
                                viewHolder.productTv.setText(goodsName);
                                // Rounded to two decimals with mode 4 (BigDecimal.ROUND_HALF_UP):
                                // "12.345" shows ￥12.35 and "8" shows ￥8.00. A non-numeric price
                                // throws NumberFormatException into the branch catch.
                                BigDecimal priceB = new BigDecimal(titlePrice).setScale(2, 4);
                                viewHolder.timeTv.setText("￥" + priceB);
                            } else {
                                viewHolder.recommendLayout.setVisibility(View.GONE);
                            }

                            break;
                        case 12: //推荐商品
                            viewHolder.contentLayout.setVisibility(View.GONE);
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.GONE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);

                            // Type 12 builds the card from the typed goods list in the body
                            // instead of JSON; the image, title, text and link all come from the
                            // first entry.
                            if (chatInfoList.get(position).getBody().getGoods() != null) {
                                viewHolder.recommendLayout.setVisibility(View.VISIBLE);
                                viewHolder.commentTv.setText(chatInfoList.get(position).getBody().getTitle());
                                viewHolder.detailTv.setText(chatInfoList.get(position).getBody().getJumpContent());

                                if (chatInfoList.get(position).getBody().getGoods() != null && chatInfoList.get(position).getBody().getGoods().size() > 0) {
                                    Glide.with(context).load(chatInfoList.get(position).getBody().getGoods().get(0).getImg()).into(viewHolder.productIv);
                                    viewHolder.productTv.setText(chatInfoList.get(position).getBody().getGoods().get(0).getTitle());
                                    viewHolder.timeTv.setText(chatInfoList.get(position).getBody().getGoods().get(0).getContent());
                                }

                                viewHolder.recommendLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getGoods().get(0).getUrl())) {
                                                // "&amp;" in the URL is turned back into "&" before
                                                // opening, so "a?x=1&amp;y=2" becomes "a?x=1&y=2".
                                                // An empty URL makes the tap do nothing.
                                                IntentTools.startWebService(context, chatInfoList.get(position).getBody().getGoods().get(0).getTitle(), chatInfoList.get(position).getBody().getGoods().get(0).getUrl().replace("&amp;", "&"));
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                viewHolder.recommendLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 15://文字提醒
                            viewHolder.contentLayout.setVisibility(View.GONE);
                            viewHolder.tvConent.setVisibility(View.GONE);
                            viewHolder.noticeLayout.setVisibility(View.VISIBLE);
                            viewHolder.sdvPic.setVisibility(View.GONE);
                            viewHolder.voiceLayout.setVisibility(View.GONE);
                            viewHolder.recommendLayout.setVisibility(View.GONE);
                            break;
                    }


                    // Send status runs after the type switch, inside the same try. Status 3 shows
                    // the retry icon, 5 shows the spinner and starts the failure timer, and any
                    // other value hides both.
                    if (chatInfoList.get(position).getHead().getMessageStatus() == 3) {//发送失败
                        viewHolder.sendError.setVisibility(View.VISIBLE);
                        viewHolder.sendIngBar.setVisibility(View.GONE);

                        if (viewHolder.sendError.getVisibility() == View.VISIBLE) {
                            // A tap hands the message at this position to listener.sendErrorAgain;
                            // with no listener registered, the tap is ignored.
                            viewHolder.sendError.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (listener != null && chatInfoList.get(position) != null) {
                                            listener.sendErrorAgain(chatInfoList.get(position));
                                        }

                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }

                    } else if (chatInfoList.get(position).getHead().getMessageStatus() == 5) {//发送中
                        viewHolder.sendIngBar.setVisibility(View.VISIBLE);
                        viewHolder.sendError.setVisibility(View.GONE);
                        // A new timer starts on every bind of a pending row; each timer checks the
                        // status again before acting.
                        startProgress(viewHolder, chatInfoList.get(position));
                    } else {
                        viewHolder.sendIngBar.setVisibility(View.GONE);
                        viewHolder.sendError.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.e("exception=" + e.getMessage());
                }
            } else if (holder instanceof ViewMiddleHolder) {
                try {
                    ViewMiddleHolder viewHolder = (ViewMiddleHolder) holder;
                    // A type of -1 from ChatInfoEnum hides the content layouts and returns before
                    // the time header and the type switch run.
                    if (ChatInfoEnum.getChatType(chatInfoList.get(position), (String) SaveUtils.get(context, "user_Id", "")) == -1) {
                        viewHolder.TitleLayout.setVisibility(View.GONE);
                        viewHolder.ideaLayout.setVisibility(View.GONE);
                        viewHolder.inquirySumLayout.setVisibility(View.GONE);
                        viewHolder.inquiryRefuseLayout.setVisibility(View.GONE);
                        viewHolder.noticeText.setVisibility(View.GONE);

                        return;
                    }

                    // Session-end rows (type 13) always format their time with getFirstTimeByDate.
                    // Other middle rows follow the same first-row and isShowTime rule as the side
                    // rows.
                    if (chatInfoList.get(position).getHead().getType() == 13) {
                        String stamestamp = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(), true);

                        if (!StringUtil.isEmpty(stamestamp)) {
                            viewHolder.timeLayout.setVisibility(View.VISIBLE);
                            viewHolder.timeLayout.setText(stamestamp);
                        } else {
                            viewHolder.timeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (position == 0) {
                            String stamestamp = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(), true);

                            if (!StringUtil.isEmpty(stamestamp)) {
                                viewHolder.timeLayout.setVisibility(View.VISIBLE);
                                viewHolder.timeLayout.setText(stamestamp);
                            } else {
                                viewHolder.timeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (DateUtils.isShowTime(chatInfoList.get(position - 1).getHead().getTime(), chatInfoList.get(position).getHead().getTime())) {
                                String stamestamp = DateUtils.getHxImChatRecordTime(chatInfoList.get(position).getHead().getTime(), true);

                                if (!StringUtil.isEmpty(stamestamp)) {
                                    viewHolder.timeLayout.setVisibility(View.VISIBLE);
                                    viewHolder.timeLayout.setText(stamestamp);
                                } else {
                                    viewHolder.timeLayout.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.timeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    switch (chatInfoList.get(position).getHead().getType()) {
                        case 6:
                            viewHolder.TitleLayout.setVisibility(View.GONE);
                            viewHolder.ideaLayout.setVisibility(View.GONE);
                            viewHolder.inquirySumLayout.setVisibility(View.GONE);
                            viewHolder.inquiryRefuseLayout.setVisibility(View.GONE);

                            if (!StringUtil.isEmpty(chatInfoList.get(position).getBody().getContent())) {
                                viewHolder.noticeText.setVisibility(View.VISIBLE);
                                // The content is HTML, and CommonUtils turns its links into spans
                                // whose callback receives a JSON string. Type "2" opens the
                                // comment detail by commentId and type "1" dials phone. Other
                                // types are ignored, and a parse error is only logged.
                                viewHolder.noticeText.setText(CommonUtils.getClickableHtml(chatInfoList.get(position).getBody().getContent(),new CommonUtils.TextClickListener() {
                                    @Override
                                    public void onClickListener(String result) {
                                        Logger.e("result====="+result);
                                        try{
                                         JSONObject json = new JSONObject(result);
                                         String type = json.getString("type");

                                         if(type.equals("2")){
                                             String commentId = json.getString("commentId");
                                             IntentTools.startImCommentDetail(context,commentId);
                                         }else if(type.equals("1")){
                                             String phone = json.getString("phone");
                                             IntentTools.callPhone(context,phone);
                                         }
                                        }catch (Exception e){
                                            Logger.e("Exception====="+e.getMessage());
                                        }
                                    }
                                }));

                                // Without LinkMovementMethod, the clickable spans would not
                                // receive taps.
                                viewHolder.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                viewHolder.noticeText.setVisibility(View.GONE);
                            }
                            break;
                        case 8:
                            viewHolder.noticeText.setVisibility(View.GONE);
                            viewHolder.TitleLayout.setVisibility(View.GONE);
                            viewHolder.inquiryRefuseLayout.setVisibility(View.GONE);
                            viewHolder.inquirySumLayout.setVisibility(View.GONE);
                            viewHolder.ideaLayout.setVisibility(View.VISIBLE);
                            viewHolder.ideaTitleTv.setText(chatInfoList.get(position).getBody().getTitle());
                            viewHolder.ideaTimeTv.setText(DateUtils.stampToDate(chatInfoList.get(position).getBody().getTime()));
                            // The patient line is "患者 " plus name, sex ("1" gives 男, anything else
                            // 女) and age, without the 岁 suffix used in type 7.
                            viewHolder.infoTv.setText("患者 " + chatInfoList.get(position).getBody().getName() + " " + (chatInfoList.get(position).getBody().getSex().equals("1") ? "男" : "女") + " " + chatInfoList.get(position).getBody().getAge());

                            viewHolder.inquiryBtn.setText(chatInfoList.get(position).getBody().getButtonContent());
                            viewHolder.inquiryBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    try {
                                        // The button always opens the order list, whatever text
                                        // getButtonContent supplied.
                                        IntentTools.startMyListOrder(context);
                                    } catch (Exception e) {
                                        Logger.e("exception=" + e.getMessage());
                                    }
                                }
                            });
                            viewHolder.infoDiaTv.setText("诊断 " + chatInfoList.get(position).getBody().getDiagnose());
                            viewHolder.descImText.setText(chatInfoList.get(position).getBody().getContent());


                            // preStatus values 1 to 6 each pick a status badge drawable. Other
                            // values set no badge here, so the row keeps whatever badge it had.
                            switch (chatInfoList.get(position).getBody().getPreStatus()) {
                                case 1://待审核
                                    viewHolder.statusTypeIm.setBackground(context.getResources().getDrawable(R.mipmap.achat_inquiry_wait_bg));
                                    break;
                                case 2://已审核
                                    viewHolder.statusTypeIm.setBackground(context.getResources().getDrawable(R.mipmap.achat_inquiry_sh_bg));

                                    break;
                                case 3://不通过
                                    viewHolder.statusTypeIm.setBackground(context.getResources().getDrawable(R.mipmap.achat_inquiry_refuse_bg));

                                    break;
                                case 4://未签署
                                    viewHolder.statusTypeIm.setBackground(context.getResources().getDrawable(R.mipmap.sign_undone));

                                    break;
                                case 5://已支付
                                    viewHolder.statusTypeIm.setBackground(context.getResources().getDrawable(R.mipmap.sign_yizhifu));
                                    break;
                                case 6://已取消
                                    viewHolder.statusTypeIm.setBackground(context.getResources().getDrawable(R.mipmap.sign_yiquxiao));

                                    break;
                            }

                            break;
                        case 9:
                            viewHolder.noticeText.setVisibility(View.GONE);
                            viewHolder.TitleLayout.setVisibility(View.GONE);
                            viewHolder.ideaLayout.setVisibility(View.GONE);
                            viewHolder.inquiryRefuseLayout.setVisibility(View.GONE);
                            viewHolder.inquirySumLayout.setVisibility(View.VISIBLE);

                            viewHolder.inSumTv.setText(chatInfoList.get(position).getBody().getTitle());
                            viewHolder.inDetailTv.setText(chatInfoList.get(position).getBody().getContent());
                            viewHolder.jumpTv.setText(chatInfoList.get(position).getBody().getJumpContent());

                            // Opens the publish-inquiry detail with phoneDetail; until
                            // setDateDetail has supplied one, the tap does nothing.
                            viewHolder.inquirySumLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if(phoneDetail == null){
                                            return;
                                        }
                                        IntentTools.startPublishInquiryDetail(context,phoneDetail);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            break;
                        case 11:
                            viewHolder.noticeText.setVisibility(View.GONE);
                            viewHolder.TitleLayout.setVisibility(View.GONE);
                            viewHolder.ideaLayout.setVisibility(View.GONE);
                            viewHolder.inquirySumLayout.setVisibility(View.GONE);
                            // The refusal block shows the body's title and content only; it gets
                            // no tap handler.
                            viewHolder.inquiryRefuseLayout.setVisibility(View.VISIBLE);

                            viewHolder.imRefuseTv.setText(chatInfoList.get(position).getBody().getTitle());
                            viewHolder.imRefuseContent.setText(chatInfoList.get(position).getBody().getContent());
                            break;
                        // Session end shows only TitleLayout, with endTv holding the body content.
                        case 13: //结束会话
                            viewHolder.noticeText.setVisibility(View.GONE);
                            viewHolder.ideaLayout.setVisibility(View.GONE);
                            viewHolder.inquirySumLayout.setVisibility(View.GONE);
                            viewHolder.inquiryRefuseLayout.setVisibility(View.GONE);
                            viewHolder.TitleLayout.setVisibility(View.VISIBLE);

                            viewHolder.endTv.setText(chatInfoList.get(position).getBody().getContent());
                            break;
                    }
                } catch (Exception e) {
                    Logger.e("exception=" + e.getMessage());
                }
            }
        } catch (Exception e) {
            Logger.e("exception===========" + e.getMessage());
        }

    }

    /**
     * Gives a pending message 10 seconds to leave status 5; the one-second ticks do nothing. When
     * the timer finishes, it looks the message up by messageId in the current list. If that entry
     * is still 5, it sets dateBean's status to 3 and swaps the spinner for the error icon on the
     * captured holder. If synchronizedDateList sets status 0 first, the finish changes nothing.
     */
    private void startProgress(ViewRightHolder progress, ChatImDateBean dateBean) {
        if (progress != null) {
            cdt = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        if (progress != null) {
                            // Searching the current list means a message removed by setDateList
                            // before the timer finishes is left untouched.
                            for (ChatImDateBean bean : chatInfoList) {
                                if (dateBean.getHead().getMessageId().equals(bean.getHead().getMessageId())) {
                                    if (bean.getHead().getMessageStatus() == 5) {
                                        progress.sendIngBar.setVisibility(View.GONE);
                                        progress.sendError.setVisibility(View.VISIBLE);
                                        dateBean.getHead().setMessageStatus(3);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("-Exception--" + e.getMessage());
                    }
                }
            };
            // Timers run on the thread that created them; onBindViewHolder calls this on the main
            // thread, so onFinish may touch the views.
            cdt.start();
        }
    }

    /**
     * Registers the receiver for retry taps, replacing any earlier one.
     */
    public void setOnClickListener(OnImChatClickListener listener) {

        this.listener = listener;

    }

    /**
     * Stops the animation of the previously playing row and rewinds it to frame 0, casting that
     * row's background to AnimationDrawable. It then starts a new AudioUPlayer for voiceUrl on
     * view and marks playback as active.
     */
    private void startPlay(String voiceUrl, View view) {
        if (audioView != null) {
            AnimationDrawable ad = (AnimationDrawable) audioView.getBackground();
            if (ad.isRunning()) {
                ad.stop();
                ad.selectDrawable(0);
            }
            audioView = null;
        }
        audioView = view;
        uPlayer = new AudioUPlayer(voiceUrl, view);
        uPlayer.start();
        isPlaying = true;

    }

    /**
     * Stops and releases the current clip and clears isPlaying, so the next voice tap starts its
     * clip again.
     */
    public void stopPlay() {
        if (uPlayer != null && isPlaying) {
            uPlayer.stop();
            if (audioView != null) {
                uPlayer.stopAnimation(audioView);
            }
            uPlayer = null;
            isPlaying = false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return chatInfoList == null ? 0 : chatInfoList.size();
    }

    /**
     * Holder for rows inflated from hx_item_chat_left. ButterKnife.bind in the constructor fills
     * the annotated fields through HxImChatAdapter$ViewLeftHolder_ViewBinding and throws if any id
     * is missing.
     */
    class ViewLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageNumTv)
        TextView imageNumTv;
        @BindView(R.id.timeLayout)
        TextView timeLayout;
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tvConent)
        TextView tvConent;
        /**
         * startPlay casts this view's background to AnimationDrawable when another clip starts
         * later.
         */
        @BindView(R.id.audio_antt_view)
        View audioAnttView;
        @BindView(R.id.tvVoice)
        TextView tvVoice;
        @BindView(R.id.voiceLayout)
        RelativeLayout voiceLayout;
        @BindView(R.id.sdvPic)
        ImageView sdvPic;
        @BindView(R.id.noticeTitle)
        TextView noticeTitle;
        @BindView(R.id.noticeline)
        View noticeline;
        @BindView(R.id.noticeLayout)
        RelativeLayout noticeLayout;
        @BindView(R.id.nameTsv)
        TextView nameTsv;
        @BindView(R.id.patientDescTv)
        TextView patientDescTv;
        @BindView(R.id.Image1)
        ImageView Image1;
        @BindView(R.id.Image2)
        ImageView Image2;
        @BindView(R.id.imageList)
        LinearLayout imageList;
        @BindView(R.id.DescPatientLayout)
        RelativeLayout DescPatientLayout;

        /**
         * Hidden by the patient-description case when the message has no files.
         */
        @BindView(R.id.ImageLayout)
        RelativeLayout ImageLayout;

        ViewLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows inflated from hx_item_chat_right, filled by
     * HxImChatAdapter$ViewRightHolder_ViewBinding when ButterKnife.bind runs.
     */
    class ViewRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeLayout)
        TextView timeLayout;
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        /**
         * Retry icon, shown for status 3 and after the startProgress timeout.
         */
        @BindView(R.id.sendError)
        ImageView sendError;
        /**
         * Spinner, shown while the status is 5.
         */
        @BindView(R.id.sendIngBar)
        ProgressBar sendIngBar;
        @BindView(R.id.tvConent)
        TextView tvConent;
        @BindView(R.id.audio_antt_view)
        View audioAnttView;
        @BindView(R.id.tvVoice)
        TextView tvVoice;
        @BindView(R.id.voiceLayout)
        RelativeLayout voiceLayout;
        @BindView(R.id.sdvPic)
        ImageView sdvPic;
        @BindView(R.id.noticeTitle)
        TextView noticeTitle;
        @BindView(R.id.noticeline)
        View noticeline;
        @BindView(R.id.noticeLayout)
        RelativeLayout noticeLayout;
        @BindView(R.id.detailTv)
        TextView detailTv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.productIv)
        ImageView productIv;
        @BindView(R.id.productTv)
        TextView productTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        /**
         * Product card used by types 24 and 12.
         */
        @BindView(R.id.recommendLayout)
        RelativeLayout recommendLayout;

        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;

        ViewRightHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows inflated from hx_item_chat_mid, which onCreateViewHolder also uses for any
     * view type other than 0 and 1.
     */
    class ViewMiddleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeLayout)
        TextView timeLayout;
        @BindView(R.id.noticeText)
        TextView noticeText;
        @BindView(R.id.endTv)
        TextView endTv;
        /**
         * Session-end block, shown only for type 13.
         */
        @BindView(R.id.TitleLayout)
        RelativeLayout TitleLayout;
        @BindView(R.id.statusTypeIm)
        ImageView statusTypeIm;
        @BindView(R.id.ideaIm)
        ImageView ideaIm;
        @BindView(R.id.ideaTitleTv)
        TextView ideaTitleTv;
        @BindView(R.id.ideaTimeTv)
        TextView ideaTimeTv;
        @BindView(R.id.infoTv)
        TextView infoTv;
        @BindView(R.id.infoDiaTv)
        TextView infoDiaTv;
        @BindView(R.id.inquiryBtn)
        Button inquiryBtn;
        /**
         * Card for type 8 messages, carrying the statusTypeIm badge and inquiryBtn.
         */
        @BindView(R.id.ideaLayout)
        RelativeLayout ideaLayout;
        @BindView(R.id.inSumPic)
        ImageView inSumPic;
        @BindView(R.id.inSumTv)
        TextView inSumTv;
        @BindView(R.id.inDetailTv)
        TextView inDetailTv;
        @BindView(R.id.inquirySumLayout)
        RelativeLayout inquirySumLayout;
        @BindView(R.id.imRefuseTv)
        TextView imRefuseTv;
        @BindView(R.id.inquiryRefuseLayout)
        RelativeLayout inquiryRefuseLayout;
        @BindView(R.id.jumpTv)
        TextView jumpTv;
        @BindView(R.id.imRefuseContent)
        TextView imRefuseContent;
        @BindView(R.id.descImText)
        TextView descImText;

        ViewMiddleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback from the adapter to its host: sendErrorAgain receives the failed message whose
     * error icon was tapped.
     */
    public interface OnImChatClickListener {
        void sendErrorAgain(ChatImDateBean dateBean);
    }

}
