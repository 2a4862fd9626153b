/*
 * Binds BeanDrugs items to item_cfz2 rows in the same modes 0 to 3 as cfzAdapter, chosen by
 * setType, and adds edit and remove icons. Four row controls forward the row's item to four
 * different methods of the optional callBack: tv_del, tv_add, iv_edit and iv_del. The text fields
 * are filled inside a try with an empty catch, so the listeners are still attached when filling
 * the fields throws.
 */
package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

public class cfzAdapter2 extends AbsAdapter<BeanDrugs> {
    public cfzAdapter2(ArrayList<BeanDrugs> list, Context context) {
        super(list, context);
    }

    private cfzAdapter2.callBack callBack;

    public void setCallBack(cfzAdapter2.callBack callBack) {
        this.callBack = callBack;
    }

    /**
     * del and add come from the count buttons, and edit and delItem come from the icons. The
     * adapter changes no data, so updating the list is left to the receiver.
     */
    public interface callBack {
        void del(BeanDrugs info);

        void add(BeanDrugs info);

        void edit(BeanDrugs info);

        void delItem(BeanDrugs info);
    }

    /**
     * Selects a branch in setDate and is read on every bind, so a change reaches only rows bound
     * later. Values other than 0 to 3 show tv_num and set no text.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void setDate(View view, final BeanDrugs info, ViewHolder holder, int position) {
        LinearLayout lin_num = holder.findView(view, R.id.lin_num);
        TextView tv_num = holder.findView(view, R.id.tv_num);
        TextView tv_text1 = holder.findView(view, R.id.tv_text1);
        //生产商或者药品规格
        TextView tv_text2 = holder.findView(view, R.id.tv_text2);
        TextView tv_text3 = holder.findView(view, R.id.tv_text3);
        //药品剂量
        TextView tv_DrugNum = holder.findView(view, R.id.tv_DrugNum);

        TextView tv_add = holder.findView(view, R.id.tv_add);
        TextView tv_del = holder.findView(view, R.id.tv_del);
        TextView tv_price = holder.findView(view, R.id.tv_price);
        TextView tv_count = holder.findView(view, R.id.tv_count);
        ImageView iv_edit = holder.findView(view, R.id.iv_edit);
        ImageView iv_del = holder.findView(view, R.id.iv_del);
        // In modes 0, 2 and 3, a null remark makes split throw, and the empty catch ends the
        // branch at that point. Fields after the split, such as the price in mode 2 and the price
        // and count in mode 3, are then not updated, but the listeners below are still attached.
        try {
            if (type == 0) {
                lin_num.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.GONE);

                tv_text1.setText(info.drugGMname);
                tv_text2.setText(info.specification);
                tv_DrugNum.setText(info.count + "");
                String[] remarks = info.remark.split(",");
                // Only three or more parts set tv_text3, for example "a,b,c,d" shows "[a b c]";
                // with fewer parts tv_text3 is left untouched.
                if (remarks != null && remarks.length >= 3)
                    tv_text3.setText("[" + remarks[0] + " " + remarks[1] + " " + remarks[2] + "]");
            } else if (type == 1) {
                lin_num.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);

                tv_text1.setText(info.name);
                tv_text2.setText(info.manufacturer);
                // Mode 1 shows name, manufacturer and repertoryCount after a label, with the count
                // box hidden.
                tv_text3.setText("余量：" + " " + info.repertoryCount);
            } else if (type == 2) {
                lin_num.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.GONE);

                tv_text1.setText(info.drugGMname);
                tv_text2.setText(info.specification);
                tv_DrugNum.setText(info.count + "");
                String[] remarks = info.remark.split(",");
                if (remarks != null && remarks.length >= 3)
                    tv_text3.setText("[" + remarks[0] + " " + remarks[1] + " " + remarks[2] + "]");

                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("￥ " + info.price);
            } else if (type == 3) {
                lin_num.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);

                tv_text1.setText(info.drugGMname);
                tv_text2.setText(info.specification);

                String[] remarks = info.remark.split(",");
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("￥ " + info.price);
                if (remarks == null || remarks.length < 3) {

                } else
                    tv_text3.setText("[" + remarks[0] + " " + remarks[1] + " " + remarks[2] + "]");
                tv_count.setVisibility(View.VISIBLE);
                // Only the count is shown, with no unit, so a count of 2 gives "× 2".
                tv_count.setText("× " + info.count);
            } else {
                lin_num.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // These are attached after the try, so every row gets all four listeners whatever the bind
        // did. Each listener is replaced on rebind and does nothing while callBack is null.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.del(info);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.add(info);
            }
        });
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.edit(info);
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.delItem(info);
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.item_cfz2;
    }
}
