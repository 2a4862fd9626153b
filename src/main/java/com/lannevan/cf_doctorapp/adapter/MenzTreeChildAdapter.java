/*
 * Fills a list of MenzTreeBean.MenzhenlistBean items. Each row shows the item's name and a
 * checkbox that mirrors the item's checked flag. loadView inflates one row per holder, Butter
 * Knife binds the holder's fields in reflectionView, and prepareData copies the current bean into
 * them. The header and footer hooks do nothing.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.beans.MenzTreeBean;

public class MenzTreeChildAdapter<T extends MenzTreeBean.MenzhenlistBean> extends BaseRecyclerAdapter<T> {


    /**
     * Stores the index and asks the list to rebind every row through notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    private int position;

        @Override
        protected BaseViewHolder loadView(Context context, int viewType) {
            //加载你的 viewholder
            View view =   LayoutInflater.from(context).inflate(R.layout.item_depart, null);
            // Inflating with a null parent drops the layout's own root size, so the row is given
            // full width (-1, MATCH_PARENT) and a height that wraps its content (-2,
            // WRAP_CONTENT).
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new ViewHolder(view);
        }

        class ViewHolder extends BaseViewHolder<T> {
            @BindView(R.id.tv_docname)
            TextView tv_docname;
            @BindView(R.id.choose_doctitle)
            CheckBox choose_doctitle;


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
                tv_docname.setText(bean.getMenzhenname());
                // Both branches set the box, so a reused row never keeps the checked state of the
                // bean it showed before.
                if (bean.isChecked()){
                    choose_doctitle.setChecked(true);
                }else {
                    choose_doctitle.setChecked(false);
                }
            }
        }

}
