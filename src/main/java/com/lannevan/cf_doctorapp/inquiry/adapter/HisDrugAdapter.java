package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanHisDrag;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * Read-only row for one drug of a past prescription. The quantity stepper is always hidden, and
 * count, price, specification and dosing text are shown instead.
 */
public class HisDrugAdapter extends AbsAdapter<BeanHisDrag> {

    public interface callBack {
        void add(BeanDrugs drugs);

        void del(BeanDrugs drugs);
    }

    private HisDrugAdapter.callBack callBack;

    private int type = 0;

    public void setType(int type) {
        this.type = type;

    }

    public HisDrugAdapter(ArrayList<BeanHisDrag> mList, Context mContext) {
        super(mList, mContext);
    }

    public void setCallBack(HisDrugAdapter.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getViewId() {
        return R.layout.item_cfz;
    }

    @Override
    protected void setDate(View convertView, final BeanHisDrag s, ViewHolder position, int p) {
        LinearLayout lin_num = (LinearLayout) position.findView(convertView, R.id.lin_num);
        final TextView tv_num = (TextView) position.findView(convertView, R.id.tv_num);
        final TextView tv_name = (TextView) position.findView(convertView, R.id.tv_text1);
        TextView tv_text2 = (TextView) position.findView(convertView, R.id.tv_text2);
        TextView tv_text3 = (TextView) position.findView(convertView, R.id.tv_text3);
        TextView tv_DrugNum = (TextView) position.findView(convertView, R.id.tv_DrugNum);

        TextView tv_add = (TextView) position.findView(convertView, R.id.tv_add);
        TextView tv_del = (TextView) position.findView(convertView, R.id.tv_del);
        TextView tv_price = (TextView) position.findView(convertView, R.id.tv_price);
        TextView tv_count = (TextView) position.findView(convertView, R.id.tv_count);

        // The layout carries a quantity stepper; hiding it keeps this row from offering count
        // changes.
        lin_num.setVisibility(View.GONE);
        tv_name.setText(s.drugName);
        tv_count.setVisibility(View.VISIBLE);
        // Count and unit are joined with no separator, e.g. count 2 and unit "box" give "× 2box".
        tv_count.setText("× " + s.count + s.unit);

        StringBuilder builder = new StringBuilder();
        //有备注时只显示备注，否则显示频次、剂量、用法
        if(!StringUtil.isEmpty(s.getRemark())) {
            builder.append("[");
            builder.append(s.getRemark());
            builder.append("]");
        }else {
            // Dose and usage each get two leading spaces, so a missing frequency leaves a gap such
            // as "[  10mg  oral]"; all three empty gives "[]".
            builder.append("[");
            if (!StringUtil.isEmpty(s.getFrequency())) {//频次
                builder.append(s.getFrequency());
            }
            if (!StringUtil.isEmpty(s.getDose())) {//剂量
                builder.append("  " + s.getDose());
            }
            if (!StringUtil.isEmpty(s.getUsage())) {//用法
                builder.append("  " + s.getUsage());
            }
            builder.append("]");
        }

        tv_text3.setText(builder);
        tv_price.setVisibility(View.VISIBLE);
        // Price is appended as it is, with no rounding or formatting.
        tv_price.setText( "￥" + s.price);
        tv_text2.setText(s.specification );
    }
}
