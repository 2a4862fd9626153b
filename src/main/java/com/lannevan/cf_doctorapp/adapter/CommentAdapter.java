/*
 * Lists doctor comments in a RecyclerView through BaseRecyclerAdapter, using one row layout for
 * every view type. Each ViewHolder binds its views with ButterKnife. In prepareData it shows the
 * bean's comment text, a label for the consultation kind and the star rating. Any exception during
 * that sequence is logged, and the steps after it are skipped.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.beans.CommentBean;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.widget.RatingBar;

public class CommentAdapter<T extends CommentBean> extends BaseRecyclerAdapter<T> {
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent keeps no params, so the row gets full-width, content-height
        // RecyclerView params explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_commentlist, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.ratingbar)
        RatingBar ec_ratingbar;
        @BindView(R.id.tv_stars)
        TextView tv_stars;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {
        }

        @Override
        protected void prepareData() {
            try {
                tv_content.setText(bean.getContent());
                // ask must be a decimal integer string. Anything else throws and is caught below,
                // after the content text has already been set, so the type label, bar and stars
                // are left as they were.
                int type = Integer.parseInt(bean.getAsk());
                if (type == 1) {
                    tv_type.setText("图文问诊");
                } else if (type == 2) {
                    tv_type.setText("电话问诊");
                } else if (type == 3) {
                    tv_type.setText("视频问诊");
                } else if (type == 4) {
                    tv_type.setText("挂号");
                } else if (type == 6) {
                    tv_type.setText("实时问诊");
                }
                // For a star value of "4", the bar is set to 4.0 and tv_stars then reads "4".
                ec_ratingbar.setStar(Float.valueOf(bean.getLiveStars()));
                // throws for non-integer star values, leaving tv_stars unchanged
                Integer.parseInt(bean.getLiveStars());
                tv_stars.setText(bean.getLiveStars() + "");
            } catch (Exception exce) {
                Logger.e("exce" + exce.getMessage());
            }
        }
    }
}
