package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.bean.DrugListBean;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * Row for one drug in a prescription. Binding runs inside a catch-all, so a failing item is logged
 * and the row may stay partly filled instead of the list crashing.
 */
public class HisProDrugAdapter extends AbsAdapter<DrugListBean> {

    public interface callBack {
        void add(BeanDrugs drugs);

        void del(BeanDrugs drugs);
    }

    public HisProDrugAdapter(ArrayList<DrugListBean> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_cfz_pro_adapter;
    }

    @Override
    protected void setDate(final View view, final DrugListBean beanDrugs, ViewHolder position, final int p) {
        try{
            TextView tv_name = (TextView) position.findView(view, R.id.tv_text1);
            TextView tv_text2 = (TextView) position.findView(view, R.id.tv_text2);
            TextView tv_text3 = (TextView) position.findView(view, R.id.tv_text3);
            tv_name.setText(beanDrugs.getDrugName());
            // Count follows the specification after four spaces, e.g. "10mg*12    x2".
            tv_text2.setText(beanDrugs.getSpecification() + "    x" + beanDrugs.getCount());

            StringBuilder builder = new StringBuilder();
            //tochannel为"1"时显示备注，为"2"时显示频次、剂量、用法
            if (beanDrugs.getTochannel()!=null && beanDrugs.getTochannel().equals("1")) {
                builder.append("[");
                builder.append(beanDrugs.getRemark());
                builder.append("]");
            }else if (beanDrugs.getTochannel()!=null && beanDrugs.getTochannel().equals("2")) {
                builder.append("[");
                if (!StringUtil.isEmpty(beanDrugs.getFrequency())) {//频次
                    builder.append(beanDrugs.getFrequency());
                }
                if (!StringUtil.isEmpty(beanDrugs.getDose())) {//剂量
                    builder.append("  " + beanDrugs.getDose());
                }
                if (!StringUtil.isEmpty(beanDrugs.getUsage())) {//用法
                    builder.append("  " + beanDrugs.getUsage());
                }
                builder.append("]");
            }
            // An empty builder still gets set, which clears any text the view already held.
            tv_text3.setText(builder);
        }catch (Exception e){
            Log.e("Exception",":"+e.getMessage());
        }
    }
}
