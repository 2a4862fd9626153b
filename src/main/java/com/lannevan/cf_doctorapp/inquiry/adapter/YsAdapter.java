/*
 * Binds each BeanDoctor in the list to an item_ys row: pharmacistName and hospitalName as text, a
 * circle-cropped userImg loaded through Glide, and a tv_yq button that hands the row's doctor to
 * the registered CallBack. The callback is optional, and clicks made while it is null are ignored.
 */
package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDoctor;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

public class YsAdapter extends AbsAdapter<BeanDoctor> {
    public YsAdapter(ArrayList<BeanDoctor> list, Context context) {
        super(list, context);
    }
    public interface CallBack{
        void apply(BeanDoctor info);
    }
    /**
     * Each click reads this field at that moment, so calling setCallBack later also affects rows
     * that were already bound.
     */
    public YsAdapter.CallBack callBack;
    public void setCallBack(YsAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void setDate(View view, final BeanDoctor doctor, ViewHolder holder, int position) {
        TextView name = holder.findView(view, R.id.tv_name);
        TextView hos = holder.findView(view, R.id.tv_hos);
        TextView apply = holder.findView(view, R.id.tv_yq);
        ImageView iv= holder.findView(view,R.id.iv_head);
        name.setText(doctor.pharmacistName);
        hos.setText(doctor.hospitalName);
        // Disk and memory caching are both turned off, so every bind of a row requests userImg
        // again instead of reusing an earlier copy.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(mContext).load(doctor.userImg).apply(options).into(iv);
        // A new listener replaces the old one on each bind, so a recycled row always reports the
        // doctor it currently shows.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    callBack.apply(doctor);
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.item_ys;
    }
}
