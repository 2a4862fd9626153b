/*
 * Lists DoctorTitleBean entries as a name next to a checkbox that shows each bean's checked flag.
 * It inflates the same row layout as DocTeachAdapter. The holder binds its views in reflectionView
 * and fills them in prepareData.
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
import com.lannevan.cf_doctorapp.beans.DoctorTitleBean;

public class DocTitleAdapter<T extends DoctorTitleBean> extends BaseRecyclerAdapter<T> {



    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // A null parent drops the root's layout params, so full-width, wrap-content params are set
        // explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctitlelist, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_docname)
        TextView tv_docname;
        @BindView(R.id.choose_doctitle)
        CheckBox choose_doctitle;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View view) {
            // Runs the binding class, which fills tv_docname and choose_doctitle. Both stay null
            // until this call.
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

            tv_docname.setText(bean.getName());

            // The checkbox is set in both branches so a recycled row cannot keep the previous
            // bean's state. It only reflects isChecked() and never writes back to the bean.
            if(bean.isChecked()){
                choose_doctitle.setChecked(true);
            }else{
                choose_doctitle.setChecked(false);
            }




        }


    }
}
