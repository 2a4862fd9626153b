/*
 * Shows group-chat team records as list rows, each with the team name, the lead expert's name and
 * the doctor's picture. loadView inflates a row and wraps it in ViewHolder. The holder's
 * reflectionView binds the fields and prepareData fills them from the bound bean. A tap on a row
 * passes that bean to the callback set through setOnClickListener, and containSessionId lets
 * callers check whether a session is already listed.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.utils.Logger;

/*
 * 作用：群聊团队
 * */
public class GroupInquiryTeamAdapter<T extends GroupImRecordsBean> extends BaseRecyclerAdapter<T> {

    Context context;
    public GroupInquiryTeamAdapter(Context context,int dataType){
        this.context = context;
    }

    /**
     * Scans the list in order and returns true at the first bean whose session id equals the
     * argument; a null list or any exception during the scan gives false.
     */
    public boolean containSessionId(String sessionId){
        try {
            if (list==null)
                return false;

            for (GroupImRecordsBean bean : list) {
                if (bean.getSessionId().equals(sessionId))
                    return true;
            }

            return false;
        }catch (Exception e){
            return false;
        }
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with no parent drops the layout's root size attributes, so full width and
        // wrapped height are set by hand on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.group_inquiry_adapter_item,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.teamHead) ImageView teamHead;
        @BindView(R.id.unreadTxtTv) TextView unreadTxtTv;
        @BindView(R.id.teamNameTV) TextView teamNameTV;
        @BindView(R.id.TeamTimeTv) TextView TeamTimeTv;
        @BindView(R.id.TeamDescTv) TextView TeamDescTv;
        @BindView(R.id.BaseLayout) RelativeLayout BaseLayout;
        @BindView(R.id.nextIv) ImageView nextIv;
        @BindView(R.id.bottomLine) View bottomLine;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

        @Override
        protected void reflectionView(View itemview) {
            ButterKnife.bind(this,itemview);
        }

        @Override
        protected void prepareData() {
            try{
                // Visibility is reset on every bind because a recycled row may carry state from
                // another record: the time and unread count are hidden here and the arrow is
                // shown.
                TeamTimeTv.setVisibility(View.GONE);
                nextIv.setVisibility(View.VISIBLE);
                unreadTxtTv.setVisibility(View.GONE);
                teamNameTV.setText(bean.getTeamName());
                TeamDescTv.setText("领衔专家:  "+bean.getDoctorName());

                if (!StringUtil.isEmpty(bean.getDoctorImg())) {
                    // CenterCrop runs before RoundedCorners(10), so the picture is first cropped
                    // to fill the view and then given 10-pixel corners.
                    Glide.with(context).load(bean.getDoctorImg())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                            .into(teamHead);
                }else{
                    // Clearing the Glide request first stops an earlier load for a recycled row
                    // from landing after the placeholder background is set.
                    Glide.with(context).clear(teamHead);
                    teamHead.setImageDrawable(null);
                    teamHead.setBackground(context.getResources().getDrawable(R.mipmap.helper_bg));
                }

                // The listener is replaced on each bind so it reports this row's current bean;
                // back is read at click time, so a callback set later still applies.
                BaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (back != null)
                            back.OnClickListener(bean);
                    }
                });
            }catch (Exception e){
                Logger.e("Exception="+e.getMessage());
                // On failure the divider step below is skipped.
                return;
            }

            try{
                // The divider is hidden only under the last row; with a count of 5, only position
                // 4 has no line.
                if (position==getCount()-1)
                    bottomLine.setVisibility(View.GONE);
                else
                    bottomLine.setVisibility(View.VISIBLE);

            }catch (Exception e){

            }
        }
    }

    OnClickDateBack back;
    public void setOnClickListener(OnClickDateBack back){
        this.back = back;
    }

    public interface OnClickDateBack{
        void OnClickListener(GroupImRecordsBean bean);
    }
}
