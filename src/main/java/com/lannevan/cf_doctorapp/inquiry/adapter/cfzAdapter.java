/*
 * Binds BeanDrugs items to item_cfz rows. The mode set through setType decides which fields fill
 * the three text lines and which of the count box, price and count views appear. In mode 3,
 * channel also picks the drug's display name. The row's add and delete buttons pass the row's item
 * to the optional callBack, and the adapter changes no data itself. Type and channel are read at
 * each bind, so a change shows only on rows bound afterwards.
 */
package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

public class cfzAdapter  extends AbsAdapter<BeanDrugs> {
    public cfzAdapter(ArrayList<BeanDrugs> list, Context context) {
        super(list, context);
    }

    private cfzAdapter.callBack callBack;
    public void setCallBack(cfzAdapter.callBack callBack) {
        this.callBack = callBack;
    }
    public interface  callBack{
        void del(BeanDrugs info);
        void add(BeanDrugs info);
    }

    /**
     * Modes 0 to 3 each have a branch in setDate. Any other value shows tv_num, hides the count
     * box and sets no text.
     */
    private int type =0;
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only mode 3 reads this: channel 2 shows name, and any other value shows drugGMname.
     */
    private int channel =0;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    protected void setDate(View view, final BeanDrugs info, ViewHolder holder, int position) {
        LinearLayout lin_num=   holder.findView(view,R.id.lin_num);
        TextView tv_num=   holder.findView(view,R.id.tv_num);

        TextView tv_text1=  holder.findView(view,R.id.tv_text1);
        TextView tv_text2=  holder.findView(view,R.id.tv_text2);
        TextView tv_text3=  holder.findView(view,R.id.tv_text3);
        TextView tv_DrugNum=  holder.findView(view,R.id.tv_DrugNum);

        TextView tv_add=  holder.findView(view,R.id.tv_add);
        TextView tv_del=  holder.findView(view,R.id.tv_del);
        TextView tv_price=  holder.findView(view,R.id.tv_price);
        TextView tv_count=  holder.findView(view,R.id.tv_count);
        // Every branch sets the visibility of both lin_num and tv_num, since a recycled row may
        // carry either state from an earlier bind.
        if(type ==0){
            lin_num.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.GONE);

            tv_text1.setText(info.drugGMname);
            tv_text2.setText(info.specification);
            tv_DrugNum.setText(info.count+"");
            // A remark of three comma-separated parts, e.g. "a,b,c", shows "[a b c]"; any other
            // remark, or none, shows nothing.
            String [] remarks = TextUtils.isEmpty(info.remark) ? new String[0] : info.remark.split(",");
            tv_text3.setText(remarks.length >= 3 ? "["+remarks[0]+" "+remarks[1]+" "+remarks[2]+"]" : "");
        }else if(type == 1){
            lin_num.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);

            tv_text1.setText(info.name);
            tv_text2.setText(info.manufacturer);
            tv_text3.setText("余量：" +" "+info.repertoryCount);
        }else if(type ==2){
            lin_num.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.GONE);

            tv_text1.setText(info.drugGMname);
            tv_text2.setText(info.specification);
            tv_DrugNum.setText(info.count+"");
            String [] remarks = TextUtils.isEmpty(info.remark) ? new String[0] : info.remark.split(",");
            // Fewer than three parts clear the text a recycled row may still show.
            tv_text3.setText("");
            if(remarks !=null && remarks.length >=3)
                tv_text3.setText("["+remarks[0]+" "+remarks[1]+" "+remarks[2]+"]");

            tv_price.setVisibility(View.VISIBLE);
            // The price is concatenated as it is, so a price of 12.5 shows "￥ 12.5".
            tv_price.setText("￥ "+info.price);
        }else if(type==3){
            lin_num.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);

            if(channel == 2)
                tv_text1.setText(info.name);
            else tv_text1.setText(info.drugGMname);

            tv_text2.setText(info.specification);
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText("￥ "+info.price);
            // An empty or null remark shows nothing, as in types 0 and 2.
            tv_text3.setText("");
            if(!TextUtils.isEmpty(info.remark)) {
                String[] remarks = info.remark.split(",");
                // Parts after the third are dropped, so "a,b,c,d" shows "[a b c]", while "a,b"
                // keeps the cleared text.
                if (remarks == null || remarks.length < 3){

                }else
                    tv_text3.setText("[" + remarks[0] + " " + remarks[1] + " " + remarks[2] + "]");
            }
            tv_count.setVisibility(View.VISIBLE);
            // Count and unit are joined with no space between them: a count of 2 with unit "box"
            // shows "× 2box".
            tv_count.setText("× "+info.count+info.unit);
        }else{
            lin_num.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind, so each button reports the item now shown, and a
        // click while callBack is null does nothing.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null)
                    callBack.del(info);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null)
                    callBack.add(info);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.item_cfz;
    }
}
