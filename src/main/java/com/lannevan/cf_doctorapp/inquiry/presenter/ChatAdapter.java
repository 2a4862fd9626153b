/*
 * Binds a list of ChatDataBean chat messages to a RecyclerView. Each message goes on the left or
 * right layout by its user type and shows text, a voice clip, a picture or an inquiry-summary link
 * according to its message type. Voice clips play through UPlayer; the adapter keeps the last
 * player and an isPlaying flag, so a later tap stops the previous player before starting a new
 * one. Picture and summary taps open PicDetailAc and InquiryDetailsUI through the constructor's
 * context, which also inflates the rows. setType decides whether the marker icon appears on
 * user-type "2" rows.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.UPlayer;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryDetailsUI;
import com.lannevan.cf_doctorapp.inquiry.activity.PicDetailAc;
import com.lannevan.cf_doctorapp.inquiry.bean.ChatDataBean;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder to choose the row
     * layout.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * A value of 1 shows the marker icon on rows whose user type is "2"; any other value hides it
     * on every row.
     */
    private int type = 0;
    private Context context;
    private List<ChatDataBean> chatInfoList;
    /**
     * The last started player; it is replaced on every tap, and once isPlaying is set it is
     * stopped before the replacement starts.
     */
    private UPlayer uPlayer;
    /**
     * Set by the first play and never cleared in this class, so every later tap goes through the
     * stop branch.
     */
    private boolean isPlaying;

    public void setType(int type) {
        this.type = type;
    }

    public ChatAdapter(Context context, List<ChatDataBean> list) {
        this.context = context;
        this.chatInfoList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for a view type other than LEFT or RIGHT; getItemViewType only ever returns
        // those two.
        MyViewHolder myViewHolder = null;
        switch (viewType) {
            case LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_left, parent, false);
                myViewHolder = new MyViewHolder(view, viewType);
                break;
            case RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_right, parent, false);
                myViewHolder = new MyViewHolder(view, viewType);
                break;
        }
        return myViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // User type "1" goes to the right layout; any other value, including null, goes left
        // because equals is called on the literal.
        return "1".equals(chatInfoList.get(position).getUsertype()) ? RIGHT : LEFT;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.sdvImg.setImageURI(Uri.parse(chatInfoList.get(position).getImgurl()));
//判断账号是否为复诊,控制方子的显示
        if (type == 1 && "2".equals(chatInfoList.get(position).getUsertype())) {
            holder.iv_fz.setVisibility(View.VISIBLE);
        } else {
            holder.iv_fz.setVisibility(View.GONE);
        }

        // Rows are recycled, so the text is cleared before the switch; a message type outside "1"
        // to "4" leaves the other views as the previous row set them.
        holder.tvConent.setText("");
        switch (chatInfoList.get(position).getType()) {
            case "1":
                holder.tvConent.setVisibility(View.VISIBLE);
                holder.sdvPic.setVisibility(View.GONE);
                holder.tvVoice.setVisibility(View.GONE);
                holder.tvConent.setText(chatInfoList.get(position).getContent());
                // Removes a summary-link listener that a type "4" row may have left on this
                // recycled text view.
                holder.tvConent.setOnClickListener(null);
                break;
            case "2":
                holder.tvVoice.setVisibility(View.VISIBLE);
                holder.tvConent.setVisibility(View.GONE);
                holder.sdvPic.setVisibility(View.GONE);
                try {
                    // The duration arrives as a string and is truncated toward zero, so "12.7"
                    // becomes 12 and is shown as 12''. A null or non-numeric value throws, is
                    // caught below and leaves the voice view without new text or listener.
                    int duration = (int) Float.parseFloat(chatInfoList.get(position).getDuration());
                    holder.tvVoice.setText(duration + "''");
                    holder.tvVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches play the clip at the position captured when the row
                            // was bound; the isPlaying branch first stops the earlier player so
                            // two clips don't overlap.
                            if (isPlaying) {
                                if (uPlayer != null) uPlayer.stop();
                                startPlay(chatInfoList.get(position).getUrl());
                            } else {
                                startPlay(chatInfoList.get(position).getUrl());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "3":
                holder.tvVoice.setVisibility(View.GONE);
                holder.tvConent.setVisibility(View.GONE);
                holder.sdvPic.setVisibility(View.VISIBLE);
                holder.sdvPic.setImageURI(Uri.parse(chatInfoList.get(position).getUrl()));
                holder.sdvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PicDetailAc.class);
                        // The picture URL is handed to the detail screen under the "picUrl" extra.
                        intent.putExtra("picUrl", chatInfoList.get(position).getUrl());
                        context.startActivity(intent);
                    }
                });
                break;
            case "4":
                holder.tvConent.setVisibility(View.VISIBLE);
                holder.sdvPic.setVisibility(View.GONE);
                holder.tvVoice.setVisibility(View.GONE);
                holder.tvConent.setText("问诊小结");
                holder.tvConent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, InquiryDetailsUI.class);
                        // The arrange id is concatenated into a string and sent under the
                        // "consultaid" extra, the same key the summary screen is opened with.
                        intent.putExtra("consultaid",""+chatInfoList.get(position).getArrangeId());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    private void startPlay(String voicePath) {
        // Each play builds a new player for the clip's URL; the caller has already stopped the
        // previous one when isPlaying was set.
        uPlayer = new UPlayer(voicePath);
        uPlayer.start();
        isPlaying = true;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any messages arrive.
        return chatInfoList == null ? 0 : chatInfoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvImg;
        TextView tvVoice;//语音
        TextView tvConent;//文本
        SimpleDraweeView sdvPic;//图片
        ImageView iv_fz;

        /**
         * The same holder is built for LEFT and RIGHT rows, so both layouts must contain every id
         * looked up here.
         */
        public MyViewHolder(View itemView, int viewtype) {
            super(itemView);
            this.sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdvImg);
            this.iv_fz = (ImageView) itemView.findViewById(R.id.iv_fz);
            this.tvVoice = (TextView) itemView.findViewById(R.id.tvVoice);
            this.tvConent = (TextView) itemView.findViewById(R.id.tvConent);
            this.sdvPic = (SimpleDraweeView) itemView.findViewById(R.id.sdvPic);
        }
    }
}
