/*
 * Shows collected items as rows of a recycler list, each with an optional selection checkbox, and
 * opens ArtDetailAct when a row is tapped. loadView inflates one row for each holder. prepareData
 * fills that row from the bound CollectionInfoBean and sets its click listeners. Two settings on
 * the adapter shape every row: type decides whether the doctor avatar and name appear, and
 * isShowChoose decides whether the checkbox area is visible. The selection is stored on each bean,
 * so it stays with the item when views are recycled.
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
import com.lannevan.cf_doctorapp.enumtype.EnumCollectionType;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;

/**
 * 我的收藏——文章
 */


public class MyCollectionArticleAdapter<T extends CollectionInfoBean> extends BaseRecyclerAdapter<T> {
    /**
     * Whether rows show the selection area; every holder reads it each time it binds.
     */
    boolean isShowChoose = false;
    /**
     * The kind of collection shown; only 文章 fills the doctor avatar and name.
     */
    EnumCollectionType type = EnumCollectionType.文章;

    /**
     * This does not rebind rows already on screen, so set it before data is shown or refresh
     * afterwards.
     */
    public void setType(EnumCollectionType type) {
        this.type = type;
    }

    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
        // Rebinds every row, so each selection area shows or hides at once.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the layout root's own size, so full width and
        // wrap-content height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycollecttion_article, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.sdvPic)
        SimpleDraweeView sdvPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCommitCount)
        TextView tvCommitCount;
        @BindView(R.id.tvGoodCount)
        TextView tvGoodCount;
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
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
            // ButterKnife finds the matching ViewHolder_ViewBinding class and fills the @BindView
            // fields from view.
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

            if (isShowChoose) {
                ll_choose.setVisibility(View.VISIBLE);
            } else {
                ll_choose.setVisibility(View.GONE);
            }
            // Any type other than 文章 hides the avatar and name views.
            switch (type) {
                case 文章:
                    sdvImg.setImageURI(bean.getDocImg());
                    tvName.setText(bean.getDoctorName());
                    break;
                default:
                    sdvImg.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                    break;
            }
            // Shows the bean's stored choice, because a recycled row may still show the previous
            // item's state.
            cb_choose.setChecked(bean.isChooseSelect());
            cb_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already holds the new state.
                    bean.setChooseSelect(cb_choose.isChecked());
                }
            });
            ll_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the container does not toggle the checkbox, so the code flips it
                    // here and stores the result in the same way.
                    cb_choose.setChecked(!cb_choose.isChecked());
                    bean.setChooseSelect(cb_choose.isChecked());
                }
            });
            sdvPic.setImageURI(bean.getImgUrl());
            tvTitle.setText(bean.getTitle());
            tvTime.setText(bean.getTimeDesc());
            tvGoodCount.setText(bean.getPraiseNum());
            tvCommitCount.setText(bean.getCommentNum());
            tvReadCount.setText(bean.getPageView());
            lin_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ArtDetailAct.class);
                    // Passes collectId under the key "id". The listener reads the holder's current
                    // bean at the moment of the tap.
                    intent.putExtra("id", bean.collectId);
                    getActivity().startActivity(intent);
                }
            });

        }
    }
}
