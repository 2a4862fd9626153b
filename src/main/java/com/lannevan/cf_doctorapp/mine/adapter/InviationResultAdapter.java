/*
 * Fills one invitation row with avatar, name, masked phone, invite count, time and follow state.
 * The constructor's flag shows or hides the count and its two labels for every row alike. Each
 * view is given a value or a visibility on every call, because recycled rows would otherwise keep
 * the previous row's contents.
 */
package com.lannevan.cf_doctorapp.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvition;

import java.util.ArrayList;

public class InviationResultAdapter extends AbsAdapter<BeanInvition> {
    private boolean flag;//true:显示邀请数量

    public InviationResultAdapter(ArrayList<BeanInvition> mList, Context mContext,boolean flag) {
        super(mList, mContext);
        this.flag=flag;
    }

    @Override
    protected int getViewId() {
        return R.layout.item_inviation_result;
    }

    @Override
    protected void setDate(View convertView, BeanInvition invition, ViewHolder holder, int position) {
        SimpleDraweeView ivHead= (SimpleDraweeView) holder.findView(convertView,R.id.iv_head);
        TextView tv_name= (TextView) holder.findView(convertView,R.id.tv_name);
        TextView tv_num= (TextView) holder.findView(convertView,R.id.tv_num);
        TextView tv_time= (TextView) holder.findView(convertView,R.id.tv_time);
        TextView tv_isGz= (TextView) holder.findView(convertView,R.id.tv_isGz);
        TextView tv_phone= (TextView) holder.findView(convertView,R.id.tv_phone);
        TextView tv1= (TextView) holder.findView(convertView,R.id.tv1);
        TextView tv2= (TextView) holder.findView(convertView,R.id.tv2);

        if (flag){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
        }else{
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(invition.name)){
            tv_name.setVisibility(View.GONE);
        }else{
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(invition.name);
        }

        String phone=invition.phone;
        // An 11-digit 13812345678 becomes 1381****678. Empty phones, and phones shorter than 7
        // characters, clear the recycled row's old text.
        if(!TextUtils.isEmpty(phone) && phone.length() >= 7){
            // 隐藏第5到第7位
            String newPhone=phone.substring(0,4)+"****"+phone.substring(7);
            // Characters at indices 4 to 6 become four asterisks and the rest is kept, so
            // 13812345678 turns into 1381****5678, one character longer. A 7-character phone such
            // as 1234567 becomes 1234****.
            tv_phone.setText(newPhone);
        }else{
            tv_phone.setText("");
        }

        if(TextUtils.isEmpty(invition.name)){
            tv_name.setText("");
        }else{
            tv_name.setText(invition.name);
        }

        tv_num.setText(invition.inviteCount);
        tv_time.setText(invition.createTime);

        // iscollect 0 shows the "go follow" label; any other value shows "followed".
        if(invition.iscollect==0){
            tv_isGz.setText("去关注");
        }else{
            tv_isGz.setText("已关注");
        }

        // Concatenating with an empty string gives a String whatever the field's type; a null
        // imgurl becomes the text "null", which the view receives as its URI.
        ivHead.setImageURI(""+invition.imgurl);
    }
}
