/*
 * Binds BeanVideoInfo items to cards showing a cover, title, doctor line, time, view and like
 * counts, and a hot badge. The type field, set before binding, decides whether the doctor avatar
 * shows. For type 2 it also tints the cover and labels it with the live-broadcast status. The
 * constructor's list is stored as given and read on each bind, so changes to it appear once the
 * caller notifies the adapter.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;
import com.lannevan.cf_doctorapp.utils.CommonUtils;

import java.util.List;

public class SpeechItemAdapter extends RecyclerView.Adapter<SpeechItemAdapter.MyViewHolder> {
    private Context context;
    /**
     * 0：不显示医生头像；1、2：显示医生头像；2：直播
     */
    private int type;
    private LayoutInflater mLayoutInflater;
    private List<BeanVideoInfo> expertSpeechList;

    public void setType(int type) {
        this.type = type;
    }

    public SpeechItemAdapter(Context context, List<BeanVideoInfo> expertSpeechList) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.expertSpeechList = expertSpeechList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for correct layout params but does not attach, since
        // RecyclerView adds the view itself.
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_home_video2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Types 1 and 2 show the avatar and 0 hides it with INVISIBLE, so it keeps its space; any
        // other type leaves the visibility unchanged.
        if (type == 1 || type == 2) {
            holder.sdvImg.setVisibility(View.VISIBLE);
            // The "" prefix turns a null docimg into the text "null", so Uri.parse never receives
            // null; the cover URL below works the same way.
            holder.sdvImg.setImageURI(Uri.parse("" + expertSpeechList.get(position).docimg));
        } else if (type == 0) {
            holder.sdvImg.setVisibility(View.INVISIBLE);
        }
        holder.sdvPic.setImageURI(Uri.parse("" + expertSpeechList.get(position).imgurl));
        holder.tvTitle.setText(expertSpeechList.get(position).title);
        // With an empty doctitle the line is just the name; otherwise a name "A" and a title "B"
        // give "A | B".
        if (TextUtils.isEmpty(expertSpeechList.get(position).doctitle))
            holder.tvName.setText(expertSpeechList.get(position).doctorname);
        else
            holder.tvName.setText(expertSpeechList.get(position).doctorname + " | " + expertSpeechList.get(position).doctitle);
        // The line is hidden whenever doctorname is empty, even if a title exists, and keeps its
        // space.
        holder.tvName.setVisibility(TextUtils.isEmpty(expertSpeechList.get(position).doctorname) ? View.INVISIBLE : View.VISIBLE);
        holder.tvTime.setText(expertSpeechList.get(position).timedesc);
        holder.tvReadCount.setText("" + expertSpeechList.get(position).browsecount);
        holder.tvGoodCount.setText("" + expertSpeechList.get(position).fabulouscount);
        // The hot badge shows for any nonzero ishot.
        holder.tvHot.setVisibility(expertSpeechList.get(position).ishot == 0 ? View.INVISIBLE : View.VISIBLE);
        int status = expertSpeechList.get(position).status;
        // Only in live mode. Status 0 shows a countdown label built from updatetime, and 1 shows a
        // live label; both tint the cover with color660. Status 2 tints it with tm in SCREEN mode
        // and clears the label. Any other status changes nothing.
        if (type == 2) {
            switch (status) {
                case 0://未开始
                    holder.sdvPic.setColorFilter(ContextCompat.getColor(context, R.color.color660));
                    holder.tv_time.setText("距开播：" + CommonUtils.getDate(expertSpeechList.get(position).updatetime));
                    break;
                case 1://进行中
                    holder.sdvPic.setColorFilter(ContextCompat.getColor(context, R.color.color660));
                    holder.tv_time.setText("正在直播中");
                    break;
                case 2://已结束
                    holder.sdvPic.setColorFilter(ContextCompat.getColor(context, R.color.tm), PorterDuff.Mode.SCREEN);
                    holder.tv_time.setText("");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return expertSpeechList == null ? 0 : expertSpeechList.size();
    }

    /**
     * Looks up each child once when the holder is created, so binding never searches the view
     * tree; tvTime and tv_time are separate views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvImg;
        SimpleDraweeView sdvPic;
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvReadCount;
        TextView tvGoodCount;
        TextView tv_time;
        TextView tvHot;

        MyViewHolder(View convertView) {
            super(convertView);
            sdvImg = (SimpleDraweeView) convertView.findViewById(R.id.sdvImg);
            sdvPic = (SimpleDraweeView) convertView.findViewById(R.id.sdvPic);
            tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            tvReadCount = (TextView) convertView.findViewById(R.id.tvReadCount);
            tvGoodCount = (TextView) convertView.findViewById(R.id.tvGoodCount);
            tvHot = (TextView) convertView.findViewById(R.id.tvHot);
            tvName = (TextView) convertView.findViewById(R.id.tvName);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        }
    }
}
