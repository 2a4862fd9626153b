/*
 * Renders a group chat as a RecyclerView list of ChatImDateBean messages in three row kinds: left
 * and right bubbles carrying text, an image or a voice clip, and middle notice rows with clickable
 * HTML. getItemViewType picks the kind from the message and the stored user_Id, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the time header, the
 * sender avatar and name (looked up in the detail from setDateDetail), the content and, on right
 * rows, the send status. Voice playback state is shared by all rows. A right row left in status 5
 * for ten seconds is switched to status 3, and retries go to OnGroupImChatClickListener.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.AudioUPlayer;
import com.lannevan.cf_doctorapp.groupinquiry.bean.ChatMemberBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupChatDetailBean;
import com.lannevan.cf_doctorapp.im.adapter.ChatInfoEnum;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.photoView.OnDoubleClickListener;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupImChatAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    //判断接收，还是发送
    public static final int LEFT = 0;
    /**
     * View-type codes, together with LEFT. onCreateViewHolder maps each to a layout, and any other
     * value from getItemViewType falls back to the left layout.
     */
    public static final int RIGHT = 1;
    public static final int MIDDLE = 2;

    /**
     * Held by reference: the constructor and setDateList keep the list they are given, and
     * addDateList appends to it in place. May be null until addDateList creates one.
     */
    private List<ChatImDateBean> chatInfoList;
    private Context context;

    /**
     * Animation view of the voice bubble started last. startPlay resets its animation before
     * switching bubbles, and a pause tap stops the animation on it.
     */
    private View audioView;
    /**
     * The single player for the whole list. startPlay replaces it and stopPlay nulls it.
     */
    private AudioUPlayer uPlayer;
    /**
     * Set by startPlay and cleared by a pause tap or stopPlay. While it is true, a tap on any
     * voice bubble pauses instead of starting playback.
     */
    private boolean isPlaying;

    //分析图片的集合
    private String imageList = "";

    /**
     * Group detail whose member list getUserImageUrl searches. Until it is set, every row skips
     * the avatar and name step.
     */
    private GroupChatDetailBean phoneDetail;

    /**
     * Takes effect on the next bind only. No notify call is made here, so rows already on screen
     * are not redrawn.
     */
    public void setDateDetail(GroupChatDetailBean bean){
        this.phoneDetail = bean;
    }

    /**
     * The list may be null: getItemCount then reports zero, and addDateList creates a new list.
     */
    public GroupImChatAdapter(Context context, List<ChatImDateBean> chatInfoList) {
        super();
        this.context = context;
        this.chatInfoList = chatInfoList;
    }

    /**
     * Swaps the list reference and redraws every row. Any exception is swallowed without logging.
     */
    public void setDateList(List<ChatImDateBean> chatInfoList) {
        try {
            this.chatInfoList = chatInfoList;
            notifyDataSetChanged();
        }catch (Exception e){

        }

    }

    /**
     * Appends a message unless one with the same head messageId is already listed, so a message
     * delivered twice is shown once. Example: ids [a, b]; adding b returns early with no redraw,
     * while adding c gives [a, b, c] and a full redraw. A null head or id met in the loop throws;
     * the throw is logged and the list is left unchanged.
     */
    public void addDateList(ChatImDateBean bean){
        try {
            if(null == chatInfoList){
                chatInfoList = new ArrayList<>();
            }
            for(ChatImDateBean dateBean : chatInfoList){
                if(dateBean.getHead().getMessageId().equals(bean.getHead().getMessageId())){
                    return;
                }
            }
            chatInfoList.add(bean);
            notifyDataSetChanged();
        }catch (Exception e){
            Logger.e("exce="+e.getMessage());
        }
    }
    /**
     * Sets status 0 on every listed message whose head messageId equals the incoming bean's body
     * messageId. Status 0 falls to the final branch of the right-row status check, so the redraw
     * hides both the progress bar and the error icon. The redraw runs even when the list is null.
     * Exceptions are swallowed.
     */
    public void synchronizedDateList(ChatImDateBean bean){
        try {
            if(null != chatInfoList){
                for(ChatImDateBean dateBean : chatInfoList){
                    if(bean.getBody().getMessageId().equals(dateBean.getHead().getMessageId())){
                        dateBean.getHead().setMessageStatus(0);
                    }
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    /**
     * Rebuilds imageList as the comma-joined first file of each type-2 message, in list order, and
     * returns imageTxt's index in it. Example: images a, b, c give "a,b,c,", which split turns
     * into [a, b, c] because trailing empty strings are dropped; imageTxt b returns 1. Empty first
     * files are skipped, so indices count only non-empty images. No match, or an exception such as
     * a type-2 message without files, returns 1.
     */
    public int getChatImageListStr(String imageTxt){
        try {
            imageList = "";
            int index = 0;
            for(ChatImDateBean dateBean : chatInfoList){
                if(dateBean.getHead().getType().equals(2)){
                    if(!StringUtil.isEmpty(dateBean.getBody().getFiles().get(0))){
                        imageList += dateBean.getBody().getFiles().get(0)+",";
                    }
                }
            }
            String[] imageArr = imageList.split(",");
            for(int i=0;i<imageArr.length;i++){
                if(imageArr[i].equals(imageTxt)){
                    index = i;
                    return index;
                }
            }
            return 1;
        }catch (Exception e){
            return 1;
        }
    }

    /**
     * Linear search of the group members by userId. Returns null when no detail is set, when no
     * member matches, or when the lookup throws, for example on a null userId or a null member
     * list.
     */
    public ChatMemberBean getUserImageUrl(String userId){
        if(null == phoneDetail){
            return null;
        }
        try {
            for(ChatMemberBean bean : phoneDetail.getMemberList()){
                if(userId.equals(bean.getUserId())){
                    return bean;
                }
            }
            return null;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView attaches item views itself.
     * The parent is still passed so that the layout params resolve.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case LEFT:
                return new ViewLeftHolder(
                        LayoutInflater.from(context).inflate(R.layout.group_adapter_item_chat_left, parent, false));
            case RIGHT:
                return new ViewRightHolder(
                        LayoutInflater.from(context).inflate(R.layout.group_adapter_item_chat_right, parent, false));
            case MIDDLE:
                return new ViewMiddleHolder(
                        LayoutInflater.from(context).inflate(R.layout.group_item_chat_mid, parent, false));
            default:
                return new ViewLeftHolder(
                        LayoutInflater.from(context).inflate(R.layout.group_adapter_item_chat_left, parent, false));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the stored user_Id on every call, with an empty string as the default. It passes
        // the id with the message to ChatInfoEnum.getImChatType, whose result onCreateViewHolder
        // maps to a layout.
        return ChatInfoEnum.getImChatType(chatInfoList.get(position),(String)SaveUtils.get(context,"user_Id",""));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // Marks each bound holder as not recyclable, so RecyclerView keeps it out of the
            // shared pool instead of handing it to another position.
            holder.setIsRecyclable(false);
            if(holder instanceof ViewLeftHolder){
                try {
                    ViewLeftHolder viewLeftHolder = (ViewLeftHolder) holder;
                    //显示时间
                    if(position == 0){
                        // The first row always gets a header from its own time. Later rows get one
                        // only when DateUtils.isShowTime returns true for the previous and current
                        // times. An empty formatted date hides the header either way.
                        String chatDate = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(),true);
                        if(!StringUtil.isEmpty(chatDate)){
                            viewLeftHolder.timeLayout.setVisibility(View.VISIBLE);
                            viewLeftHolder.timeLayout.setText(chatDate);
                        }else {
                            viewLeftHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }else {
                        // Reads the previous message's time, which is why position 0 needs the
                        // separate branch above.
                        boolean showTime = DateUtils.isShowTime(chatInfoList.get(position-1).getHead().getTime(),chatInfoList.get(position).getHead().getTime());
                        if(showTime){
                            String chatDate = DateUtils.getHxImChatRecordTime(chatInfoList.get(position).getHead().getTime(),true);
                            if(!StringUtil.isEmpty(chatDate)){
                                viewLeftHolder.timeLayout.setVisibility(View.VISIBLE);
                                viewLeftHolder.timeLayout.setText(chatDate);
                            }else {
                                viewLeftHolder.timeLayout.setVisibility(View.GONE);
                            }
                        }else {
                            viewLeftHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }


                    //加载头像
                    ChatMemberBean userImageUrl = getUserImageUrl(chatInfoList.get(position).getHead().getSender());
                    // A sender not found in the group detail leaves both avatar and name as
                    // inflated.
                    if(null != userImageUrl){
                        if(!StringUtil.isEmpty(userImageUrl.getImg())){
                            Glide.with(context)
                                    .load(userImageUrl.getImg())
                                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                                    .into(viewLeftHolder.sdvImg);
                        }else {
                            try {
                                // Without an avatar URL, platform 1 gets the patient placeholder
                                // and any other platform the helper placeholder. Both use the same
                                // 10-pixel rounded crop as real avatars. A failing platform lookup
                                // only skips the placeholder.
                                if(chatInfoList.get(position).getHead().getPlatform()==1){
                                    Glide.with(context)
                                            .load(R.mipmap.icon_patient_bg)
                                            .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                                            .into(viewLeftHolder.sdvImg);
                                }else {
                                    Glide.with(context)
                                            .load(R.mipmap.helper_bg)
                                            .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                                            .into(viewLeftHolder.sdvImg);
                                }
                            }catch (Exception e){

                            }

                        }
                        viewLeftHolder.groupNameTv.setText(userImageUrl.getPrefixName()+" "+userImageUrl.getName());
                    }

                    //文本类型 1文本，2.图片，3.语音
                    switch (chatInfoList.get(position).getHead().getType()){
                        //文本消息
                        case 1:
                            // Each known type shows its own view and hides the other two. A type
                            // outside 1 to 3 changes none of them. The touch listener is built
                            // with the message text, and empty text hides tvConent.
                            viewLeftHolder.voiceLayout.setVisibility(View.GONE);
                            viewLeftHolder.sdvPic.setVisibility(View.GONE);
                            if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getContent())){
                                viewLeftHolder.tvConent.setVisibility(View.VISIBLE);
                                viewLeftHolder.tvConent.setText(chatInfoList.get(position).getBody().getContent());
                                viewLeftHolder.tvConent.setOnTouchListener(new OnDoubleClickListener(context,chatInfoList.get(position).getBody().getContent()));
                            }else {
                                viewLeftHolder.tvConent.setVisibility(View.GONE);
                            }
                            break;
                        //图片消息
                        case 2:
                            // Only the first file is shown. A null list or an empty first entry
                            // hides the picture. An empty list throws on get(0), and the catch
                            // below logs it.
                            viewLeftHolder.tvConent.setVisibility(View.GONE);
                            viewLeftHolder.voiceLayout.setVisibility(View.GONE);
                            if(null != chatInfoList.get(position).getBody().getFiles()){
                                if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))){
                                    viewLeftHolder.sdvPic.setVisibility(View.VISIBLE);
                                    Glide.with(context)
                                            .load(chatInfoList.get(position).getBody().getFiles().get(0))
                                            .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                                            .into(viewLeftHolder.sdvPic);
                                    viewLeftHolder.sdvPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))){
                                                // Java evaluates arguments left to right, so
                                                // getChatImageListStr rebuilds imageList before the
                                                // third argument reads it. The viewer therefore gets
                                                // the tapped image's index together with a fresh
                                                // list.
                                                IntentTools.startImage(context,getChatImageListStr(chatInfoList.get(position).getBody().getFiles().get(0)),imageList);
                                            }
                                        }
                                    });

                                }else {
                                    viewLeftHolder.sdvPic.setVisibility(View.GONE);
                                }
                            }else {
                                viewLeftHolder.sdvPic.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            viewLeftHolder.tvConent.setVisibility(View.GONE);
                            viewLeftHolder.sdvPic.setVisibility(View.GONE);
                            if(null != chatInfoList.get(position).getBody().getFiles()){
                                if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))){
                                    viewLeftHolder.voiceLayout.setVisibility(View.VISIBLE);
                                    try {
                                        // speakTime is parsed as a float and truncated: "3.7"
                                        // shows 3'' and anything under one second, such as "0.4",
                                        // shows 1''. A value that fails to parse skips both the
                                        // label and the click listener, since both come after the
                                        // parse in this try.
                                        float speakTime = Float.valueOf(chatInfoList.get(position).getBody().getSpeakTime());
                                        int speakNum = (int)speakTime;
                                        if(speakNum == 0){
                                            viewLeftHolder.tvVoice.setText(1 + "''");
                                        }else {
                                            viewLeftHolder.tvVoice.setText(speakNum + "''");
                                        }
                                        viewLeftHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                               // isPlaying is shared by every row. A tap on any
                                               // voice bubble while a clip plays therefore pauses
                                               // the shared player and stops the animation on the
                                               // last started bubble. The following tap starts the
                                               // tapped bubble's clip.
                                               if(isPlaying){
                                                   if(null != uPlayer){
                                                       uPlayer.pause();
                                                       uPlayer.stopAnimation(audioView);
                                                       isPlaying = false;
                                                   }
                                               }else {
                                                   // A new player is created for this file each time,
                                                   // so a paused clip restarts rather than resumes.
                                                   startPlay(chatInfoList.get(position).getBody().getFiles().get(0),viewLeftHolder.audioAnttView);
                                               }
                                            }
                                        });
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }else {
                                    viewLeftHolder.voiceLayout.setVisibility(View.GONE);
                                }
                            }else {
                                viewLeftHolder.voiceLayout.setVisibility(View.GONE);
                            }
                            break;

                    }
                }catch (Exception e){
                    // A failure here is logged, and the row keeps whatever was set before the
                    // throw.
                    Logger.e("exception"+e.getMessage());
                }
            }else if(holder instanceof ViewRightHolder){
                try {
                    ViewRightHolder viewRightHolder = (ViewRightHolder)holder;
                    //显示时间
                    if(position == 0){
                        String chatDate = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(),true);
                        if(!StringUtil.isEmpty(chatDate)){
                            viewRightHolder.timeLayout.setVisibility(View.VISIBLE);
                            viewRightHolder.timeLayout.setText(chatDate);
                        }else {
                            viewRightHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }else {
                        // Same header rule as left rows: its own time at position 0, otherwise
                        // only when isShowTime holds.
                        boolean showTime = DateUtils.isShowTime(chatInfoList.get(position-1).getHead().getTime(),chatInfoList.get(position).getHead().getTime());
                        if(showTime){
                            String chatDate = DateUtils.getHxImChatRecordTime(chatInfoList.get(position).getHead().getTime(),true);
                            if(!StringUtil.isEmpty(chatDate)){
                                viewRightHolder.timeLayout.setVisibility(View.VISIBLE);
                                viewRightHolder.timeLayout.setText(chatDate);
                            }else {
                                viewRightHolder.timeLayout.setVisibility(View.GONE);
                            }
                        }else {
                            viewRightHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }


                    //加载头像
                    ChatMemberBean userImageUrl = getUserImageUrl(chatInfoList.get(position).getHead().getSender());
                    // Right rows have no placeholder: without an avatar URL, the image view keeps
                    // its inflated content.
                    if(null != userImageUrl){
                        if(!StringUtil.isEmpty(userImageUrl.getImg())){
                            Glide.with(context)
                                    .load(userImageUrl.getImg())
                                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                                    .into(viewRightHolder.sdvImg);
                        }
                        viewRightHolder.docNameTv.setText(userImageUrl.getPrefixName()+" "+userImageUrl.getName());
                    }

                    //文本类型 1文本，2.图片，3.语音
                    switch (chatInfoList.get(position).getHead().getType()){
                        //文本消息
                        case 1:
                            // Right rows also make contentLayout visible for each known type. A
                            // type outside 1 to 3 leaves it as inflated.
                            viewRightHolder.contentLayout.setVisibility(View.VISIBLE);
                            viewRightHolder.voiceLayout.setVisibility(View.GONE);
                            viewRightHolder.sdvPic.setVisibility(View.GONE);
                            if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getContent())){
                                viewRightHolder.tvConent.setVisibility(View.VISIBLE);
                                viewRightHolder.tvConent.setText(chatInfoList.get(position).getBody().getContent());
                                viewRightHolder.tvConent.setOnTouchListener(new OnDoubleClickListener(context,chatInfoList.get(position).getBody().getContent()));
                            }else {
                                viewRightHolder.tvConent.setVisibility(View.GONE);
                            }
                            break;
                        //图片消息
                        case 2:
                            viewRightHolder.contentLayout.setVisibility(View.VISIBLE);
                            viewRightHolder.tvConent.setVisibility(View.GONE);
                            viewRightHolder.voiceLayout.setVisibility(View.GONE);
                            if(null != chatInfoList.get(position).getBody().getFiles()){
                                if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))){
                                    viewRightHolder.sdvPic.setVisibility(View.VISIBLE);
                                    Glide.with(context)
                                            .load(chatInfoList.get(position).getBody().getFiles().get(0))
                                            .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                                            .into(viewRightHolder.sdvPic);
                                    viewRightHolder.sdvPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))){
                                                // The argument order rebuilds imageList before it is
                                                // read, as in left rows.
                                                IntentTools.startImage(context,getChatImageListStr(chatInfoList.get(position).getBody().getFiles().get(0)),imageList);
                                            }
                                        }
                                    });

                                }else {
                                    viewRightHolder.sdvPic.setVisibility(View.GONE);
                                }
                            }else {
                                viewRightHolder.sdvPic.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            viewRightHolder.contentLayout.setVisibility(View.VISIBLE);
                            viewRightHolder.tvConent.setVisibility(View.GONE);
                            viewRightHolder.sdvPic.setVisibility(View.GONE);
                            if(null != chatInfoList.get(position).getBody().getFiles()){
                                if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getFiles().get(0))){
                                    viewRightHolder.voiceLayout.setVisibility(View.VISIBLE);
                                    try {
                                        // Same truncation as left rows: "0.4" shows 1'', and a
                                        // parse failure leaves the bubble without a click
                                        // listener.
                                        float speakTime = Float.valueOf(chatInfoList.get(position).getBody().getSpeakTime());
                                        int speakNum = (int)speakTime;
                                        if(speakNum == 0){
                                            viewRightHolder.tvVoice.setText(1 + "''");
                                        }else {
                                            viewRightHolder.tvVoice.setText(speakNum + "''");
                                        }
                                        viewRightHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                               if(isPlaying){
                                                   if(null != uPlayer){
                                                       uPlayer.pause();
                                                       uPlayer.stopAnimation(audioView);
                                                       isPlaying = false;
                                                   }
                                               }else {
                                                   // Passes this row's own animation view, which
                                                   // startPlay records as the one to stop on the next
                                                   // switch.
                                                   startPlay(chatInfoList.get(position).getBody().getFiles().get(0),viewRightHolder.audioAnttView);
                                               }
                                            }
                                        });
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }else {
                                    viewRightHolder.voiceLayout.setVisibility(View.GONE);
                                }
                            }else {
                                viewRightHolder.voiceLayout.setVisibility(View.GONE);
                            }
                            break;

                    }

                    // Send status drives the indicators. Status 3 shows the error icon with a
                    // retry tap, and status 5 shows the progress bar and starts the ten-second
                    // timeout. Any other value, such as 0 from synchronizedDateList, hides both.
                    if(chatInfoList.get(position).getHead().getMessageStatus()==3){
                        viewRightHolder.sendError.setVisibility(View.VISIBLE);
                        viewRightHolder.sendIngBar.setVisibility(View.GONE);
                        if(viewRightHolder.sendError.getVisibility()==View.VISIBLE){
                            viewRightHolder.sendError.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // The retry hands the whole message to the registered
                                        // listener. With no listener set, the tap does nothing.
                                        if(null != listener){
                                            if(null != chatInfoList.get(position)){
                                                listener.sendErrorAgain(chatInfoList.get(position));
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                }
                            });
                        }
                    }else if(chatInfoList.get(position).getHead().getMessageStatus()==5){
                        viewRightHolder.sendIngBar.setVisibility(View.VISIBLE);
                        viewRightHolder.sendError.setVisibility(View.GONE);
                        // Each bind of a status-5 row starts a new timer. Only the latest timer is
                        // kept in cdt.
                        startProgress(viewRightHolder,chatInfoList.get(position));
                    }else {
                        viewRightHolder.sendIngBar.setVisibility(View.GONE);
                        viewRightHolder.sendError.setVisibility(View.GONE);
                    }


                }catch (Exception e){
                    Logger.e("exception="+e.getMessage());
                }
            }else if(holder instanceof ViewMiddleHolder){
                // Unlike the other two kinds, this branch has no inner try, so its errors reach
                // the outer catch.
                ViewMiddleHolder viewMiddleHolder = (ViewMiddleHolder)holder;
                //显示时间
                if(position == 0){
                    String chatDate = DateUtils.getFirstTimeByDate(chatInfoList.get(position).getHead().getTime(),true);
                    if(!StringUtil.isEmpty(chatDate)){
                        viewMiddleHolder.timeLayout.setVisibility(View.VISIBLE);
                        viewMiddleHolder.timeLayout.setText(chatDate);
                    }else {
                        viewMiddleHolder.timeLayout.setVisibility(View.GONE);
                    }
                }else {
                    boolean showTime = DateUtils.isShowTime(chatInfoList.get(position-1).getHead().getTime(),chatInfoList.get(position).getHead().getTime());
                    if(showTime){
                        String chatDate = DateUtils.getHxImChatRecordTime(chatInfoList.get(position).getHead().getTime(),true);
                        if(!StringUtil.isEmpty(chatDate)){
                            viewMiddleHolder.timeLayout.setVisibility(View.VISIBLE);
                            viewMiddleHolder.timeLayout.setText(chatDate);
                        }else {
                            viewMiddleHolder.timeLayout.setVisibility(View.GONE);
                        }
                    }else {
                        viewMiddleHolder.timeLayout.setVisibility(View.GONE);
                    }
                }

                //显示内容
                if(!StringUtil.isEmpty(chatInfoList.get(position).getBody().getContent())){
                    viewMiddleHolder.noticeText.setVisibility(View.VISIBLE);
                    viewMiddleHolder.noticeText.setText(CommonUtils
                            .getClickableHtml(chatInfoList.get(position).getBody().getContent(), new CommonUtils.TextClickListener() {
                        @Override
                        public void onClickListener(String result) {
                            Logger.e("result====="+result);
                            try {
                                // The link payload is parsed as JSON. Type "2" opens the comment
                                // detail for commentId, and type "1" calls phone. Any other type
                                // does nothing. A parse error or a missing key is logged.
                                JSONObject jsonObject = new JSONObject(result);
                                String type = jsonObject.getString("type");
                                if(type.equals("2")){
                                    String commentId = jsonObject.getString("commentId");
                                    IntentTools.startImCommentDetail(context, commentId);
                                }else if(type.equals("1")){
                                    String phone = jsonObject.getString("phone");
                                    IntentTools.callPhone(context, phone);
                                }
                            }catch (Exception e){
                                Logger.e("Exception====="+e.getMessage());
                            }
                        }
                    }));
                    // LinkMovementMethod lets the clickable spans in a TextView receive taps.
                    // Without it, the links would show but not respond.
                    viewMiddleHolder.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    viewMiddleHolder.noticeText.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // Covers the middle-row branch and anything thrown before a branch runs. The row stays
            // partly bound.
            Logger.e("exception==========="+e.getMessage());
        }
    }

    /**
     * Holds only the most recently started send timeout. Earlier timers are not cancelled and
     * still run to their end.
     */
    CountDownTimer cdt;
    /**
     * After 10000 ms (with 1000 ms ticks that do nothing), looks up the message with the same id
     * in the current list. If that message is still at status 5, the progress bar on the captured
     * holder becomes the error icon and the passed bean's status becomes 3. A later redraw then
     * attaches the retry tap. If the status changed first, for example to 0 through
     * synchronizedDateList, the timer does nothing.
     */
    private void startProgress(ViewRightHolder rightHolder, ChatImDateBean dateBean){
        if(null != rightHolder){
            cdt = new CountDownTimer(10000, 1000){
                @Override
                public void onTick(long millis) {
                }
                @Override
                public void onFinish() {
                    try {
                        if(null != rightHolder){
                            for(ChatImDateBean chatDateBean : chatInfoList){
                                if(dateBean.getHead().getMessageId().equals(chatDateBean.getHead().getMessageId())){
                                    if(chatDateBean.getHead().getMessageStatus()==5){
                                        rightHolder.sendIngBar.setVisibility(View.GONE);
                                        rightHolder.sendError.setVisibility(View.VISIBLE);
                                        dateBean.getHead().setMessageStatus(3);
                                    }
                                }

                            }
                        }
                    }catch (Exception e){
                        Logger.e("-Exception--"+e.getMessage());
                    }

                }
            };
            // The timer runs on the calling thread's looper, so onFinish touches the views on that
            // same thread.
            cdt.start();
        }
    }

    /**
     * Receives retry requests from error icons. May stay null, and retries are then ignored.
     */
    OnGroupImChatClickListener listener;
    /**
     * Callback for resending a message whose row shows the error icon (status 3).
     */
    public interface OnGroupImChatClickListener {
        void sendErrorAgain(ChatImDateBean dateBean);

    }
    // 回调对象
    public void setOnClickListener(OnGroupImChatClickListener listener) {
        this.listener = listener;
    }

    /**
     * The previous bubble's animation is stopped and reset to its first frame, so it stops
     * animating before the new one starts. Both bubble views need an AnimationDrawable background,
     * or the cast throws. A new AudioUPlayer then plays the URL, and isPlaying makes the next
     * bubble tap pause it.
     */
    private void startPlay(String audioUrl,View audioAnttView){
        if(audioView!=null){
            final AnimationDrawable mAnimation = (AnimationDrawable)audioView.getBackground();
            if (mAnimation.isRunning()) {
                mAnimation.stop();
                mAnimation.selectDrawable(0);
            }

            audioView = null;
        }
        audioView = audioAnttView;
        uPlayer = new AudioUPlayer(audioUrl, audioView);
        uPlayer.start();
        isPlaying = true;
    }

    /**
     * This only acts while a clip is marked as playing. It clears uPlayer and isPlaying, so a
     * later tap on a bubble starts its clip again.
     */
    public void stopPlay(){
        // A player already paused by a bubble tap has isPlaying false, so this call leaves it as
        // is.
        if(null != uPlayer && isPlaying){
            uPlayer.stop();
            if(audioView!=null)
                uPlayer.stopAnimation(audioView);
            uPlayer = null;
            isPlaying = false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (chatInfoList == null) ? 0 : chatInfoList.size();
    }

    /**
     * Holder for left rows. ButterKnife.bind fills the annotated fields by resource id, and
     * onBindViewHolder reads them.
     */
    class ViewLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeLayout)
        TextView timeLayout;
        @BindView(R.id.sdvImg)
        ImageView sdvImg;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.groupNameTv)
        TextView groupNameTv;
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

        ViewLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds docNameTv, the send-status views and contentLayout to the views that left rows also
     * have. It has no rl or groupNameTv.
     */
    class ViewRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeLayout)
        TextView timeLayout;
        @BindView(R.id.sdvImg)
        ImageView sdvImg;
        @BindView(R.id.docNameTv)
        TextView docNameTv;
        @BindView(R.id.sendError)
        ImageView sendError;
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
        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;
        ViewRightHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Middle rows carry only a time header and the notice text.
     */
    class ViewMiddleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeLayout)
        TextView timeLayout;
        @BindView(R.id.noticeText)
        TextView noticeText;
        ViewMiddleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
