/*
 * Shows article rows in a RecyclerView through BaseRecyclerAdapter, filling each row from an
 * ArticleListsBean with a picture, title, summary, time and comment, like and read counts. An
 * optional checkbox column, switched for every row at once by setShowChoose, lets the user mark
 * articles, and each mark is stored on its bean. Row taps and long presses are forwarded with the
 * row position to the ItemClickListener set through setOnClick.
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

public class ArticleListAdapter<T extends ArticleListsBean> extends BaseRecyclerAdapter<T> {

    /**
     * Null until setOnClick is called, and taps are ignored while it is null.
     */
    ItemClickListener listener;

    /**
     * Shared by every row; prepareData reads it to show or hide the checkbox area.
     */
    boolean isShowChoose = false;

    /**
     * notifyDataSetChanged rebinds the rows, so prepareData applies the new visibility to each
     * one.
     */
    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the layout root's size attributes, which is why the
        // next line sets full width and content height explicitly.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_articlelist, null);
        convertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewHolder v = new ViewHolder(convertView);
        return v;
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.sdvPic)
        SimpleDraweeView sdvPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCommitCount)
        TextView tvCommitCount;
        @BindView(R.id.tvGoodCount)
        TextView tvGoodCount;
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.cb_choose)
        CheckBox cb_choose;
        @BindView(R.id.ll_choose)
        LinearLayout ll_choose;
        @BindView(R.id.baseLayout)
        LinearLayout baseLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void reflectionView(View itemView) {
            // Fills the @BindView fields below from this row's view.
            ButterKnife.bind(this,itemView);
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
            if (bean.isChooseSelect()) {
                cb_choose.setChecked(true);
            } else {
                cb_choose.setChecked(false);
            }
            // A tap on the checkbox area toggles the box and copies the new state into the bean,
            // so the mark survives the row being reused.
            ll_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cb_choose.setChecked(!cb_choose.isChecked());
                    bean.setChooseSelect(cb_choose.isChecked());
                }
            });
            baseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onItemClickListener(position);
                }
            });
            baseLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) listener.onItemLongClickListener(position);
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
            // The concatenation turns a null image url into the text null rather than passing null
            // on.
            sdvPic.setImageURI(""+bean.getImgurl());
            tvTitle.setText(bean.getTitle());
            tvTime.setText(bean.getTimedesc());
            // Each count is appended to an empty string so it reaches setText as text.
            tvGoodCount.setText(bean.getFabulouscount()+"");
            tvCommitCount.setText(bean.getCommentcount()+"");
            tvReadCount.setText(bean.getBrowsecount()+"");
            tvContent.setText(bean.getContent());
        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }
    }

    public void setOnClick(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the position of the row that was pressed.
     */
    public interface ItemClickListener {

        void onItemClickListener(int position);

        void onItemLongClickListener(int position);

    }
}
