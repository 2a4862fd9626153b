/*
 * Shows collected live items as recycler rows, each with doctor details, counts, a cover image and
 * an optional selection checkbox, and opens VideoSpeechActivity when a row is tapped. loadView
 * inflates the item_mycollection_video layout for each holder. Each time a row is bound,
 * prepareData fills it from the bound CollectionInfoBean and sets its click listeners. The
 * isShowChoose flag on the adapter, changed through setShowChoose, decides whether every row shows
 * its selection area.
 */
package com.lannevan.cf_doctorapp.mine.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;

public class MyCollectionLiveAdapter<T extends CollectionInfoBean> extends BaseRecyclerAdapter<T> {
    /**
     * Each holder reads this when it binds; a change shows up on screen only through the refresh
     * in setShowChoose.
     */
    boolean isShowChoose = false;

    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
        // Makes every row rebind, so the selection area appears or disappears at once.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // With a null parent the layout root's size is lost, hence the explicit full-width,
        // wrap-content params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycollection_video, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tv_time;
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;
        @BindView(R.id.tvGoodCount)
        TextView tvGoodCount;
        @BindView(R.id.sdvPic)
        SimpleDraweeView sdvPic;
        @BindView(R.id.ll_choose)
        LinearLayout ll_choose;
        @BindView(R.id.cb_choose)
        CheckBox cb_choose;
        @BindView(R.id.lin_item)
        LinearLayout lin_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // ButterKnife finds MyCollectionLiveAdapter$ViewHolder_ViewBinding and fills the
            // annotated fields from view.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initFoot(BaseFootBean foot) {

        }

        @Override
        protected void initHead(BaseHeadBean head) {

        }

        @Override
        protected void prepareData() {


            // Visibility is set in both branches because a recycled row may still carry the other
            // state.
            if (isShowChoose) {
                ll_choose.setVisibility(View.VISIBLE);
            } else {
                ll_choose.setVisibility(View.GONE);
            }
            tvTitle.setText(bean.getTitle());
            tv_time.setText(bean.getTimeDesc());
            tvGoodCount.setText(bean.getPraiseNum());
            tvReadCount.setText(bean.getPageView());
            // Joins three parts with hyphens: name A, hospital B and title C give "A-B-C". A null
            // part shows as the text "null".
            tvName.setText(bean.getDoctorName() + "-" + bean.getHospitalName() + "-" + bean.getTitleName());
            sdvPic.setImageURI(bean.getImgUrl());
            sdvImg.setImageURI(bean.getDocImg());

            // Both the checkbox and its row container flip the state and store it on the bean,
            // which outlives recycled views; the checkbox shows the bean's state.
            cb_choose.setChecked(bean.isChooseSelect());
            cb_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled when this runs, so isChecked holds the new
                    // state.
                    bean.setChooseSelect(cb_choose.isChecked());
                }
            });
            ll_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on the container don't toggle the checkbox, so it is flipped by hand
                    // before the state is saved.
                    cb_choose.setChecked(!cb_choose.isChecked());
                    bean.setChooseSelect(cb_choose.isChecked());
                }
            });
            lin_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), VideoSpeechActivity.class);
                    // The live id goes under the key "id". bean is read at tap time, so it is the
                    // row's current item.
                    intent.putExtra("id", bean.getLiveId());
                    getActivity().startActivity(intent);
                }
            });
        }
    }
}
