/*
 * Shows DefaultDialogBean names as clickable text rows. Tapping a row passes that row's name to
 * the listener given to setListener. loadView inflates each row, reflectionView binds the holder's
 * view with ButterKnife, and prepareData fills the text from the holder's bean. Head and foot
 * hooks do nothing here.
 */
package com.lannevan.cf_doctorapp.im.adapter;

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
import com.lannevan.cf_doctorapp.im.bean.DefaultDialogBean;

public class HxDefaultAdapter<T extends DefaultDialogBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(final Context context, int layoutId) {
        // Inflates with no parent, then sets full width and content height (-1, -2) so the row
        // spans the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.hx_default_msg,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.hx_message)
        TextView hx_message;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void prepareData() {
            hx_message.setText(bean.getName());
            // Both listener and bean are read at tap time, so a listener set after binding still
            // gets clicks.
            hx_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onListener(bean.getName());
                    }
                }
            });
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Null until setListener is called, and taps do nothing while it is null.
     */
    TextClickListener listener;

    public void setListener(TextClickListener listener) {
        this.listener = listener;
    }

    public interface TextClickListener{
        void onListener(String name);
    }


}
