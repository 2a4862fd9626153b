/*
 * Shows ArticleListsBean video entries, each with an optional selection checkbox. setShowChoose
 * turns the checkbox area on or off for all rows and redraws them. Each bind sets the checkbox
 * from the item's chooseSelect flag and fills the title, time, counts and cover. It also forwards
 * taps and long presses on the row, as positions, to the ItemVideoClickListener set with
 * setOnClick.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.content.Context;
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
import com.lannevan.cf_doctorapp.expert.bean.ArticleListsBean;

public class VideoListAdapter <T extends ArticleListsBean> extends BaseRecyclerAdapter<T> {
    /**
     * Read in every prepareData, so a change applies to all rows on the next redraw.
     */
    boolean isShowChoose=false;
    /**
     * Optional; without a listener, taps do nothing, and long presses are still consumed.
     */
    ItemVideoClickListener listener;


    public void setShowChoose(boolean isShowChoose) {
        this.isShowChoose = isShowChoose;
        // Redraws every row so each one shows or hides its checkbox area at once.
        notifyDataSetChanged();
    }


    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with no parent drops the XML root's layout params, so explicit RecyclerView
        // params give a full-width, content-height row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycollection_video, null);
        RecyclerView.LayoutParams lps = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lps);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        /**
         * The field name differs from the id: this field holds the tvTime view.
         */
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

        @BindView(R.id.BaseVideoLayout)
        LinearLayout BaseVideoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            if (isShowChoose) {
                ll_choose.setVisibility(View.VISIBLE);
            } else {
                ll_choose.setVisibility(View.GONE);
            }

            // The checked state is set both ways, so a recycled row never keeps the previous
            // item's tick.
            if (bean.isChooseSelect()) {
                cb_choose.setChecked(true);
            }else {
                cb_choose.setChecked(false);
            }

            // The avatar and doctor name are hidden for every item in this list.
            sdvImg.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvTitle.setText(bean.getTitle());
            tv_time.setText(bean.getTimedesc());
            tvGoodCount.setText("" + bean.getFabulouscount());
            tvReadCount.setText("" + bean.getBrowsecount());
            // The "" prefix turns a null image URL into the text "null" rather than passing null.
            sdvPic.setImageURI("" + bean.getImgurl());

            //item点击
            BaseVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this holder's position, and the host decides what a tap does.
                    if (listener != null){
                        listener.onItemClickListener(position);
                    }
                }
            });
            //item长按
            BaseVideoLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null){
                        listener.onItemLongClickListener(position);
                    }
                    // Returning true consumes the long press, so the click listener does not fire
                    // for the same touch.
                    return true;
                }
            });
        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }

        @Override
        protected void initHead(BaseHeadBean bean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Fills every @BindView field from the row view, and prepareData needs them set.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnClick(ItemVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the row that was tapped or long-pressed.
     */
    public interface ItemVideoClickListener {
        void onItemClickListener(int position);
        void onItemLongClickListener(int position);
    }
}
