/*
 * Shows video rows from ArticleListsBean items in the item_mycollection_video layout, with a
 * title, time, like and read counts and a picture. setShowChoose switches a checkbox column for
 * all rows at once, and each checkbox's state is read from its bean on every bind. Row taps and
 * long presses are passed with the row position to the ItemLiveClickListener set through
 * setOnClick.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class LiveListAdapter<T extends ArticleListsBean> extends BaseRecyclerAdapter<T> {

    /**
     * Null until setOnClick is called, and taps are ignored while it is null.
     */
    ItemLiveClickListener listener;

    boolean isShowChoose = false;

    /**
     * notifyDataSetChanged rebinds the rows, so prepareData applies the new checkbox visibility to
     * each one.
     */
    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the layout root's size attributes, so the next line
        // sets full width and content height itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_mycollection_video, null);
        convertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewHolder v = new ViewHolder(convertView);
        return v;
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
        @BindView(R.id.cb_choose)
        CheckBox cb_choose;
        @BindView(R.id.ll_choose)
        LinearLayout ll_choose;
        @BindView(R.id.BaseVideoLayout)
        LinearLayout BaseVideoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View itemView) {
            // Fills the @BindView fields below from this row's view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initHead(BaseHeadBean bean) {

        }

        @Override
        protected void prepareData() {
            if (isShowChoose) {
                ll_choose.setVisibility(View.VISIBLE);
            } else {
                ll_choose.setVisibility(View.GONE);
            }
            // The checkbox only mirrors the bean here; nothing in this holder writes the selection
            // back.
            if (bean.isChooseSelect()) {
                cb_choose.setChecked(true);
            } else {
                cb_choose.setChecked(false);
            }
            // sdvImg and tvName are hidden on every row, which leaves sdvPic as the only image
            // shown.
            sdvImg.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvTitle.setText(bean.getTitle());
            tv_time.setText(bean.getTimedesc());
            tvGoodCount.setText(bean.getFabulouscount()+"");
            tvReadCount.setText(bean.getBrowsecount()+"");
            // The concatenation turns a null image url into the text null rather than passing null
            // on.
            sdvPic.setImageURI(""+bean.getImgurl());
            BaseVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onItemClickListener(position);
                }
            });
            BaseVideoLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) listener.onItemLongClickListener(position);
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }
    }

    public void setOnClick(ItemLiveClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the position of the row that was pressed.
     */
    public interface ItemLiveClickListener {

        void onItemClickListener(int position);

        void onItemLongClickListener(int position);

    }
}
