/*
 * Lists User entries as doctor rows and shows each entry's isCheck flag as a selected or default
 * image. notifyItemChanged finds the entry whose id matches the given user, clears its flag and
 * refreshes the whole list. setDate fills one row from its User.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;
import com.lannevan.cf_doctorapp.utils.GlideEngine;

import java.util.ArrayList;

public class DoctorListAdapter extends AbsAdapter<User>{
    public DoctorListAdapter(ArrayList<User> list, Context context) {
        super(list, context);
    }
    public void notifyItemChanged(User userModel) {
        int position = getPoistionById(userModel);
        Log.i("tag","position: "+position);
        // getPoistionById returns -1 when no id matches, and then nothing is refreshed.
        if (position > -1){
            mList.get(position).isCheck=false;
            notifyDataSetChanged();
        }
    }
    private int getPoistionById(User userModel){
        for (int i = 0 ; i < mList.size() ; i++){
            User model = mList.get(i);
            // Only the first entry with a matching id is cleared and returned. Because the search
            // itself clears the flag, the assignment in notifyItemChanged just repeats it.
            if (model.id == userModel.id){
                model.isCheck = false ;
                return i ;
            }
        }
        return -1;
    }

    @Override
    protected void setDate(View convertView, User t, ViewHolder alder, int position) {
        ImageView iv_quan = (ImageView) alder.findView(convertView,R.id.iv_quan);
        ImageView iv_head = (ImageView) alder.findView(convertView,R.id.iv_head);
        TextView tv_name = (TextView) alder.findView(convertView,R.id.tv_name);
        TextView tv_titname = (TextView) alder.findView(convertView,R.id.tv_titname);
        TextView tv_hospital = (TextView) alder.findView(convertView,R.id.tv_hospital);
        // Prefixing an empty string makes a null imgurl the text "null". The default_circle
        // resource is passed along with it.
        GlideEngine.getInstance().loadImageCircle(mContext,""+t.imgurl,iv_head,R.mipmap.default_circle);
        tv_name.setText(t.name);
        tv_titname.setText(t.titname);
        // Hospital and department are joined with no separator, and a null part shows as "null".
        tv_hospital.setText(t.hospital+t.department);
        if(t.isCheck){
            iv_quan.setImageResource(R.mipmap.btn_pre);
        }else{
            iv_quan.setImageResource(R.mipmap.btn_def);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.item_doctor_list;
    }
}
