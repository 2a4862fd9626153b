/*
 * Binds a list of chat entries to a RecyclerView, using one of two row layouts chosen by each
 * entry's sender type. Each bound row shows one of four panels by the entry's type code: text, a
 * voice clip with a duration label, a picture that opens PicDetailAc when tapped, or a notice.
 * Voice clips play through AudioUPlayer. The adapter remembers the player it started last and the
 * view that player animates, so a new clip can stop the old player and reset its animation.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.AudioUPlayer;
import com.lannevan.cf_doctorapp.inquiry.activity.PicDetailAc;

import java.util.List;

public class RealChatAdapter extends RecyclerView.Adapter<RealChatAdapter.MyViewHolder> {
    private Context context;
    private List<RealkChatEntry.DataBean> chatInfoList;
    /**
     * The view animated for the clip started last; startPlay resets its animation before moving to
     * a new view.
     */
    private View audioView;
    private AudioUPlayer uPlayer;
    /**
     * Set to true by startPlay; the click handler reads it to decide whether to stop uPlayer
     * first.
     */
    private boolean isPlaying;
    /**
     * View type codes returned by getItemViewType: RIGHT for usertype "1", LEFT for anything else.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    public RealChatAdapter(Context context, List<RealkChatEntry.DataBean> chatInfoList) {
        this.context = context;
        this.chatInfoList = chatInfoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        // getItemViewType yields only LEFT or RIGHT, so one of these two cases runs and the holder
        // is not left null.
        switch (viewType) {
            case LEFT:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.real_item_chat_left, parent, false),viewType);
                break;

            case RIGHT:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.real_item_chat_right, parent, false),viewType);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int left_right = RIGHT;
        // Only a usertype of exactly "1" goes right; any other value, including null, goes left,
        // because "1".equals(null) is false.
        if("1".equals(chatInfoList.get(position).getUsertype())){
            left_right=RIGHT;
        }else {
            left_right=LEFT;
        }
        return left_right;
    }

    /**
     * The click listeners capture the position passed at bind time and read chatInfoList with it
     * when tapped, and the annotation silences the lint check on that use.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try{
            if(!chatInfoList.get(position).getImgurl().equals("")){
                holder.sdvImg.setImageURI(Uri.parse(chatInfoList.get(position).getImgurl()));
            }
            holder.tvConent.setText("");
            // Each case sets the visibility of all four panels, because holders are reused across
            // entries of different types.
            switch (chatInfoList.get(position).getType()) {
                case "1":
                    holder.tvConent.setVisibility(View.VISIBLE);
                    holder.sdvPic.setVisibility(View.GONE);
                    holder.voiceLayout.setVisibility(View.GONE);
                    holder.noticeLayout.setVisibility(View.GONE);
                    holder.tvConent.setText((chatInfoList.get(position).getContent()));
                    break;
                case "2":
                    holder.voiceLayout.setVisibility(View.VISIBLE);
                    holder.tvConent.setVisibility(View.GONE);
                    holder.sdvPic.setVisibility(View.GONE);
                    holder.noticeLayout.setVisibility(View.GONE);
                    try {
                        // The duration is parsed as a float and truncated for display, so "12.7"
                        // shows as 12''.
                        float time = Float.valueOf((chatInfoList.get(position).getDuration()));
                        holder.tvVoice.setText(((int) time) + "''");
                        holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When a clip is marked as playing, the current player is stopped
                                // first; both branches then play this entry's URL on this row's
                                // animation view.
                                if (isPlaying) {
                                    if (uPlayer != null) {
                                        uPlayer.stop();
                                    }
                                    startPlay(chatInfoList.get(position).getUrl(), holder.audioview);
                                } else {
                                    startPlay(chatInfoList.get(position).getUrl(), holder.audioview);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "3":
                    holder.voiceLayout.setVisibility(View.GONE);
                    holder.tvConent.setVisibility(View.GONE);
                    holder.sdvPic.setVisibility(View.VISIBLE);
                    holder.noticeLayout.setVisibility(View.GONE);
                     // Prefixing an empty string turns a null URL into the text "null" instead of
                     // passing null to Uri.parse, and the same string goes to PicDetailAc under
                     // the extra "picUrl".
                     Uri uri = Uri.parse(""+chatInfoList.get(position).getUrl());
                    holder.sdvPic.setImageURI(uri);
                    holder.sdvPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PicDetailAc.class);
                            intent.putExtra("picUrl",""+chatInfoList.get(position).getUrl());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "5":
                    holder.tvConent.setVisibility(View.GONE);
                    holder.sdvPic.setVisibility(View.GONE);
                    holder.voiceLayout.setVisibility(View.GONE);
                    holder.noticeLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception e){

        }


    }
    /**
     * If the previous row's animation is running, it is stopped and rewound to its first frame. v
     * then becomes the new animation view, a player for url is started on it and playback is
     * marked active. The background of a stored audioView must be an AnimationDrawable, or the
     * cast throws.
     */
    private void startPlay(String url, View v) {
        if (audioView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) audioView.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
            audioView = null;
        }
        audioView = v;
        uPlayer = new AudioUPlayer(url, v);
        uPlayer.start();
        isPlaying = true;
    }
    @Override
    public int getItemCount() {
        return chatInfoList == null ? 0 : chatInfoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvImg;
        ImageView iv_fz;
        RelativeLayout voiceLayout;
        TextView tvConent, tvVoice;
        SimpleDraweeView sdvPic;
        RelativeLayout noticeLayout;
        View audioview;

        /**
         * Both row layouts are read with the same ids, so each layout must define all of them.
         */
        MyViewHolder(View view,int viewType) {
            super(view);
            sdvImg = view.findViewById(R.id.sdvImg);
            iv_fz = view.findViewById(R.id.iv_fz);
            voiceLayout = view.findViewById(R.id.voiceLayout);
            audioview = view.findViewById(R.id.audio_antt_view);
            tvVoice = view.findViewById(R.id.tvVoice);
            tvConent =  view.findViewById(R.id.tvConent);
            sdvPic =view.findViewById(R.id.sdvPic);
            noticeLayout =  view.findViewById(R.id.noticeLayout);
        }
    }

}
