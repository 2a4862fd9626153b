/*
 * Lists service messages, each row showing a MessageBean's content and send time. loadView builds
 * rows from the service message layout, Butter Knife binds their labels in reflectionView, and
 * prepareData fills them from the bean. The header and footer hooks are left empty.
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
import com.lannevan.cf_doctorapp.beans.MessageBean;

@SuppressWarnings("all")
public class MsgServiceAdapter<T extends MessageBean> extends BaseRecyclerAdapter<T> {
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // These are the same inflate and size steps as in the other message adapters, with a
        // different row layout. The explicit params give the row full width and content height.
        View view =   LayoutInflater.from(context).inflate(R.layout.item_service_msg, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_msg_title)
        TextView tv_msg_title;
        @BindView(R.id.tv_msg_time)
        TextView tv_msg_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean bean) {

        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }

        @Override
        protected void prepareData() {//这里进行初始化设置
            tv_msg_time.setText(bean.getSendtime());
            // The title label shows the bean's content, not its title, unlike the order and system
            // message rows.
            tv_msg_title.setText(bean.getContent());

        }
    }

}
