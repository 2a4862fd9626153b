/*
 * Renders message rows in one of two modes chosen by setType: mode 0 for system messages and mode
 * 1 for consultation requests. Mode 0 shows title, content and an unread marker, plus an icon
 * picked by message types 1 to 6. Mode 1 hides the marker and lays the row out for message type 4,
 * 1 or 3; type 4 also gets an action label whose text and color follow operatetype. Rows are
 * recycled, so any view the chosen branch leaves alone keeps the previous row's state. setType
 * does not notify, so a new mode reaches only rows bound afterwards.
 */
package com.lannevan.cf_doctorapp.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanSysMess;
import com.lannevan.cf_doctorapp.utils.GlideEngine;

import java.util.ArrayList;

/**
 * 系统消息
 */
public class MessAdapter extends AbsAdapter<BeanSysMess> {

    private int type=0;//type:0 系统消息    1：接诊申请
    public MessAdapter(ArrayList<BeanSysMess> mList, Context mContext) {
        super(mList, mContext);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getViewId() {
        return R.layout.item_mess;
    }

    @Override
    protected void setDate(View convertView, BeanSysMess mess, ViewHolder holder, int position) {
        TextView tvType = (TextView) holder.findView(convertView, R.id.tv_ty);

        TextView ivNewMsg=(TextView) holder.findView(convertView, R.id.ivNewMsg);
        TextView tv_title=(TextView) holder.findView(convertView, R.id.tv_title);
        TextView tv_content=(TextView)  holder.findView(convertView, R.id.tv_content);
        ImageView iv_head=(ImageView) holder.findView(convertView, R.id.iv_head);
        if(type==0){
            tv_title.setText(mess.title);
            tv_content.setText(mess.content);
            tvType.setVisibility(View.GONE);

            // Only status 1 shows the new-message marker; INVISIBLE keeps its space so the row
            // layout does not shift.
            if(mess.status==1){
                ivNewMsg.setVisibility(View.VISIBLE);
            }else{
                ivNewMsg.setVisibility(View.INVISIBLE);
            }
            // A type outside 1 to 6 matches no case and leaves the icon from the recycled row.
            switch (mess.type){
            case 1://1.系统公告
                iv_head.setImageResource(R.mipmap.icon_xt);
                break;
            case 2://2.订单消息
                iv_head.setImageResource(R.mipmap.icon_dd);
                break;
            case 3://3.活动消息
                iv_head.setImageResource(R.mipmap.icon_hd);
                break;
            case 4://4.提醒消息
                iv_head.setImageResource(R.mipmap.icon_tx);
                break;
            case 5://5.新增活动
                iv_head.setImageResource(R.mipmap.icon_hd1);
                break;
            case 6://6.通知消息
                iv_head.setImageResource(R.mipmap.icon_tz);
                break;

        }
        }else if(type==1){
            ivNewMsg.setVisibility(View.GONE);

            if(mess.type==4){//接诊
                tv_title.setText(mess.realName);
                tv_content.setText(mess.content);
                // A null imgUrl is passed to the loader as the text "null".
                GlideEngine.getInstance().loadImageCircle(mContext, ""+mess.imgUrl, iv_head,R.mipmap.text_head);
                tvType.setVisibility(View.VISIBLE);

                // operatetype 0 shows the agree action in mainColor, and 1 and 2 show the settled
                // states in c99. Any other value keeps the label and color from the recycled row.
                if(mess.operatetype==0){//同意
                    tvType.setText("同意");
                    tvType.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                }else if(mess.operatetype==1){//已同意
                    tvType.setText("已同意");
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c99));
                }else if(mess.operatetype==2){//已拒绝
                    tvType.setText("已拒绝");
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c99));
                }
            }else if(mess.type==1){
                tv_title.setText(mess.title);
                tv_content.setText(mess.content);
                iv_head.setImageResource(R.mipmap.default_circle);
                tvType.setVisibility(View.INVISIBLE);
            }else if(mess.type==3){
                tv_title.setText(mess.realName+" "+mess.content);
                tv_content.setText(mess.sendtime);
                iv_head.setImageResource(R.mipmap.default_circle);
                tvType.setVisibility(View.INVISIBLE);
            }else{
                tvType.setVisibility(View.INVISIBLE);
            }

        }

    }

}
