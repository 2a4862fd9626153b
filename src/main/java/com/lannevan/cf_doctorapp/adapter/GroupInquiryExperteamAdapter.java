package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.Logger;

/**
 * Recycler adapter for group consultation sessions, with an unread count and a divider on every
 * row but the last.
 */
public class GroupInquiryExperteamAdapter<T extends GroupImRecordsBean> extends BaseRecyclerAdapter<T> {

    Context context;
    OnClickDateBack back;

    public GroupInquiryExperteamAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns false on a null list and on any exception, such as an item whose session id is null.
     */
    public boolean containSessionId(String sessionId) {
        try {
            if (list == null) {
                return false;
            }
            for (GroupImRecordsBean document : list) {
                if (document.getSessionId().equals(sessionId)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the layout's root params, so full-width RecyclerView
        // params are set here.
        View view = LayoutInflater.from(context).inflate(R.layout.group_inquiry_adapter_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void setOnClickListener(OnClickDateBack back) {
        this.back = back;
    }

    public interface OnClickDateBack {
        void OnClickListener(GroupImRecordsBean bean);
    }

    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.teamHead)
        ImageView teamHead;
        @BindView(R.id.unreadTxtTv)
        TextView unreadTxtTv;
        @BindView(R.id.teamNameTV)
        TextView teamNameTV;
        @BindView(R.id.TeamTimeTv)
        TextView TeamTimeTv;
        @BindView(R.id.TeamDescTv)
        TextView TeamDescTv;
        @BindView(R.id.BaseLayout)
        RelativeLayout BaseLayout;
        @BindView(R.id.nextIv)
        ImageView nextIv;
        @BindView(R.id.bottomLine)
        View bottomLine;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void prepareData() {
            try {
                TeamTimeTv.setVisibility(View.VISIBLE);
                nextIv.setVisibility(View.GONE);
                teamNameTV.setText(bean.getTitle());
                // With no image, a background drawable is set; a Glide image loaded earlier into
                // this recycled view is not cleared.
                if (!StringUtil.isEmpty(bean.getImg())) {
                    Glide.with(GroupInquiryExperteamAdapter.this.context).load(bean.getImg()).apply(new RequestOptions().transforms(new
                            CenterCrop(), new RoundedCorners(10))).into(teamHead);
                } else {
                    teamHead.setBackground(GroupInquiryExperteamAdapter.this.context.getResources().getDrawable(R.mipmap.patient_bg));
                }
                if (!StringUtil.isEmpty(bean.getGroupCreateTime())) {
                    // The create time must be a numeric timestamp string; a value that does not
                    // parse throws and skips the rest of the row.
                    TeamTimeTv.setText(DateUtils.stampToItemDate(Long.valueOf(Long.parseLong(bean.getGroupCreateTime()))));
                }
                unreadTxtTv.setVisibility(View.VISIBLE);
                // Unread counts are looked up per session id on every bind, so the badge shows the
                // latest stored count.
                int count = InquiryCountUtils.getInstance().getInquiryCountBySessionId(bean.getSessionId());
                if (count > 0) {
                    unreadTxtTv.setVisibility(View.VISIBLE);
                    unreadTxtTv.setText(count + "");
                } else {
                    unreadTxtTv.setVisibility(View.GONE);
                }
                // The click listener is set last, so an exception earlier leaves a recycled row
                // with the previous item's listener.
                BaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (back != null) {
                            back.OnClickListener(bean);
                        }
                    }
                });
            } catch (Exception e) {
                Logger.e("Exception=" + e.getMessage());
                // Returning here also skips the divider update below.
                return;
            }

            try {
                // Hides the divider on the last row only; a later insert does not rebind the old
                // last row on its own.
                if (position == getCount() - 1) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }


        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

    }
}
