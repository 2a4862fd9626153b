/*
 * Shows GroupAssistantBean items in a RecyclerView through BaseRecyclerAdapter, with one row per
 * entry showing a title, hospital and department, user name and avatar. loadView inflates a
 * full-width row and wraps it in ViewHolder. In the holder, reflectionView binds the fields with
 * ButterKnife and saves the row's own background, and prepareData fills the views from bean.
 * Because rows are recycled, every branch in prepareData sets a value, so nothing from an earlier
 * item stays on screen.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupAssistantBean;
import com.lannevan.cf_doctorapp.utils.Logger;

public class GroupInquiryTeamDetailAdapter<T extends GroupAssistantBean> extends BaseRecyclerAdapter<T> {


    /**
     * The holders use this for resources and for Glide, so it must not be null.
     */
    Context context;

    public GroupInquiryTeamDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with no parent drops the root's layout params, so full-width, wrap-height
        // RecyclerView params are set here by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.group_inquiry_adapter_detail_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }


    /**
     * A non-static inner class, so it can read the adapter's context.
     */
    protected class ViewHolder extends BaseViewHolder<T> {

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @BindView(R.id.teamHead)
        ImageView teamHead;


        @BindView(R.id.teamNameTV)
        TextView teamNameTV;

        @BindView(R.id.TeamNameTv)
        TextView TeamNameTv;

        @BindView(R.id.TeamDescTv)
        TextView TeamDescTv;

        @BindView(R.id.BaseLayout)
        RelativeLayout BaseLayout;
        @BindView(R.id.rootLayout)
        LinearLayout rootLayout;

        /**
         * The row layout's own background, saved once at bind time; without it, a recycled row
         * that was highlighted for an earlier item could not be put back.
         */
        private Drawable rootBackground;

        /**
         * Header and footer rows need no setup in this adapter.
         */
        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

        @Override
        protected void prepareData() {

            // Errors while filling the row are logged, and the row keeps whatever values it was
            // given before the error.
            try {
                // The highlight background is set only when doc is "1"; otherwise the layout's
                // own background is restored.
                if(!StringUtil.isEmpty(bean.getDoc()) && bean.getDoc().equals("1")){
                    rootLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_group_doc_btn));
                } else {
                    rootLayout.setBackground(rootBackground);
                }
                teamNameTV.setText(bean.getTitleName());
                // When both are present they are joined as "A | B", one alone is shown bare, and
                // when neither is present the text is set to empty, which clears text left on a
                // recycled row.
                if(!StringUtil.isEmpty(bean.getHospitalName()) && !StringUtil.isEmpty(bean.getDepartName())){
                    TeamDescTv.setText(bean.getHospitalName()+ " | " + bean.getDepartName());
                }else if(!StringUtil.isEmpty(bean.getHospitalName())){
                    TeamDescTv.setText(bean.getHospitalName());
                }else if(!StringUtil.isEmpty(bean.getDepartName())){
                    TeamDescTv.setText(bean.getDepartName());
                }else{
                    TeamDescTv.setText("");
                }

                TeamNameTv.setText(bean.getUserName());
                // The avatar is cropped and then corner-rounded with radius 10, in the same way as
                // the member list.
                if (!StringUtil.isEmpty(bean.getUserImg())) {
                    Glide.with(context)
                            .load(bean.getUserImg())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                            .into(teamHead);

                } else {
                    // The placeholder goes on the background and any previous image is cleared.
                    Glide.with(context).clear(teamHead);
                    teamHead.setBackground(context.getResources().getDrawable(R.mipmap.helper_bg));
                }

            }catch (Exception e){
                Logger.e("Exception="+e.getMessage());
            }

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
            // Saved right after binding, before prepareData can replace the background.
            rootBackground = rootLayout.getBackground();
        }

    }
}
