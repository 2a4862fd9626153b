/*
 * Binds group members into rows for BaseRecyclerAdapter. loadView inflates one row and wraps it in
 * a ViewHolder. The holder finds its two views in reflectionView and fills them from its bean in
 * prepareData. The header and footer hooks are left empty, so they add no content.
 */
package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.inquiry.bean.GroupDetailsBean;

/**
 * Members of a group chat room in the details grid: head picture and nickname.
 */
public class GroupDetailsAdapter<T extends GroupDetailsBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with no parent, so the layout's own root size is dropped; the params set next
        // make each row as wide as the list and as tall as its content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_details, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * An inner class rather than a static one, so it can use the adapter's T as its bean type.
     */
    class ViewHolder extends BaseViewHolder<T> {
        SimpleDraweeView sdv_head;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            sdv_head = view.findViewById(R.id.sdv_head);
            tv_name = view.findViewById(R.id.tv_name);
        }

        @Override
        protected void prepareData() {
            // "" turns a missing picture into the text "null" rather than a null url.
            sdv_head.setImageURI(bean.getImgurl() + "");
            // A null nickname shows as empty text.
            tv_name.setText(bean.getNickname());
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }
    }
}
