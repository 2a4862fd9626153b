/*
 * Shows DefaultDialogBean names as text rows with the current search key highlighted. Each tap
 * passes the row's name to the listener from setListener. It uses the same row layout and binding
 * path as the plain dialog adapter. The difference is that prepareData marks the key with an HTML
 * font tag and renders the result with Html.fromHtml.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.im.bean.DefaultDialogBean;

public class HxDefaultSearchAdapter<T extends DefaultDialogBean> extends BaseRecyclerAdapter<T>  {

    @Override
    protected BaseViewHolder loadView(final Context context, int layoutId) {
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

            // Any exception while building the text, such as a null name, is swallowed, and the
            // click listener is still attached below.
            try {
                // Text is set only when searchKey has content. searchKey is read from the base
                // adapter.
                if(!StringUtils.isNullOrEmpty(searchKey)){
                    // Every occurrence is wrapped, and the match is literal and case-sensitive.
                    // Example: name "headache" with key "head" becomes "<font
                    // color=#1478FF>head</font>ache", so "head" shows in blue.
                    hx_message.setText(Html.fromHtml(bean.getName().replace(searchKey,"<font color=#1478FF>"+searchKey+"</font>")));
                }
            }catch (Exception e){

            }

            hx_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the plain name, not the highlighted markup.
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
