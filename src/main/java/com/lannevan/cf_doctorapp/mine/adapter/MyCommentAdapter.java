/*
 * RecyclerView adapter for the user's comments, built on BaseRecyclerAdapter. loadView inflates
 * the same item layout for every view type. The nested holder binds its two TextViews with
 * ButterKnife, then shows a category label and the comment text for its bean. Head and foot items
 * render nothing.
 */
package com.lannevan.cf_doctorapp.mine.adapter;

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
import com.lannevan.cf_doctorapp.mine.bean.MyCommentBean;

public class MyCommentAdapter<T extends MyCommentBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycommnet, null);
        // Inflating with a null parent drops the layout params declared in XML, so full width and
        // wrapped height are set here; otherwise the row takes the layout manager's defaults.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.tv_commnet_title)
        TextView tv_commnet_title;
        @BindView(R.id.tv_commnet_content)
        TextView tv_commnet_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // ButterKnife.bind creates MyCommentAdapter$ViewHolder_ViewBinding, which fills both
            // @BindView fields from view.
            ButterKnife.bind(ViewHolder.this, view);
        }

        @Override
        protected void prepareData() {
            String type = bean.getType();
            // Comparing against the constant first keeps a null type from throwing. Types 4 to 6
            // append the bean's show name, and a type outside 1 to 7 leaves the recycled holder's
            // old title.
            if ("1".equals(type)) {
                tv_commnet_title.setText("【商品订单】");
            } else if ("2".equals(type)) {
                tv_commnet_title.setText("【服务订单】");
            } else if ("3".equals(type)) {
                tv_commnet_title.setText("【医生评论】");
            } else if ("4".equals(type)) {
                tv_commnet_title.setText("【医院评论】" + bean.getShowName());
            } else if ("5".equals(type)) {
                tv_commnet_title.setText("【文章】" + bean.getShowName());
            } else if ("6".equals(type)) {
                tv_commnet_title.setText("【医讲堂】" + bean.getShowName());
            } else if ("7".equals(type)) {
                tv_commnet_title.setText("【讨论组】");
            }
            tv_commnet_content.setText(bean.getContent());
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }
    }
}
