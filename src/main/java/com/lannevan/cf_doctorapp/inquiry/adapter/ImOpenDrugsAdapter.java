package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

/**
 * IM开处方
 */
public class ImOpenDrugsAdapter extends AbsAdapter<ImOpenDrugsDetailBean> {

    /**
     * editDrugList receives the tapped drug and its row position. updateDrugList is sent after a
     * delete and after every tap on either stepper button.
     */
    public interface drugUpdateCallBack{
        void editDrugList(ImOpenDrugsDetailBean bean,int p);
        void updateDrugList();
    }

    private drugUpdateCallBack callBack;

    /**
     * 0 shows the editable row with stepper, edit and delete buttons and the remark. 1 shows a
     * read-only row with the manufacturer. Any other value leaves visibility as the view already
     * had it.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;

    }

    public ImOpenDrugsAdapter(ArrayList<ImOpenDrugsDetailBean> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.im_open_item_cfz;
    }

    public void setUpdateCallBack(drugUpdateCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void setDate(View convertView, final ImOpenDrugsDetailBean drug, ViewHolder position, final int p) {
        try{
        LinearLayout lin_num = (LinearLayout) position.findView(convertView, R.id.lin_num);
        TextView nameDrugTv = (TextView) position.findView(convertView, R.id.nameDrugTv);//名字
        TextView priceDrugTv = (TextView) position.findView(convertView, R.id.priceDrugTv);//删除按钮

        TextView EditDrugTv = (TextView) position.findView(convertView, R.id.EditDrugTv);//修改按钮
        TextView productTv = (TextView) position.findView(convertView, R.id.productTv);//单价及库存
        TextView itemTv = (TextView) position.findView(convertView, R.id.itemTv);//备注或厂家

        TextView tv_DrugNum = (TextView) position.findView(convertView, R.id.tv_DrugNum);
        TextView tv_del = (TextView) position.findView(convertView, R.id.tv_del);
        TextView tv_add = (TextView) position.findView(convertView, R.id.tv_add);

        nameDrugTv.setText(drug.productName);

        // The stock suffix appears only for positive stock. Zero, negative stock, or an exception
        // from getStock all show just price and unit.
        try {
            if (drug.getStock() == 0) {
                productTv.setText(drug.price + drug.priceUnit);
            } else {
                if (drug.getStock() > 0) {
                    productTv.setText(drug.price + drug.priceUnit + "    (剩余库存" + drug.getStock() + ")");
                } else {
                    productTv.setText(drug.price + drug.priceUnit);
                }
            }
        }catch (Exception e){
            productTv.setText(drug.price + drug.priceUnit);
        }

        if (type == 0){//编辑
            lin_num.setVisibility(View.VISIBLE);
            tv_DrugNum.setText(drug.count+"");
            itemTv.setText(drug.remark);

            priceDrugTv.setVisibility(View.VISIBLE);
            EditDrugTv.setVisibility(View.VISIBLE);
        }else if (type ==1){//展开查看
            lin_num.setVisibility(View.GONE);
            priceDrugTv.setVisibility(View.GONE);
            EditDrugTv.setVisibility(View.GONE);
            itemTv.setText(drug.manufacturerName);//生产厂家
        }

        EditDrugTv.setOnClickListener(new View.OnClickListener() {//处方详情编辑按钮
            @Override
            public void onClick(View v) {
                try {
                    if (callBack != null) {
                        callBack.editDrugList(drug,p);
                    }
                }catch (Exception e){
                }
            }
        });

        // The item is removed from the adapter's list before the host is told, so the host sees
        // the shortened list.
        priceDrugTv.setOnClickListener(new View.OnClickListener() {//删除药品
            @Override
            public void onClick(View v) {
                try {
                    removeData(drug);
                    if (callBack != null) {
                        callBack.updateDrugList();
                        }
                }catch (Exception e){
                }
            }
        });

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // count is kept as a string; a non-numeric value throws, the exception is
                    // swallowed and the tap changes nothing.
                    int num = Integer.parseInt(drug.count);
                    // The floor is 1: at 1 only a toast is shown, yet the host is still notified.
                    if (num > 1) {
                        num--;
                        tv_DrugNum.setText(num + "");
                        drug.count = num + "";
                    } else {
                        ToastUtils.show("药品数量不能少于1");
                    }
                        if (callBack != null) {
                            callBack.updateDrugList();
                        }
                }catch (Exception e){
                }
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int num = Integer.parseInt(drug.count);
                    num++;
                    // Stock is the upper bound. With count 5 and stock 5, the step gives 6 > 5 and
                    // is undone back to 5 with a toast. With stock 0 the count can never rise, and
                    // the host is notified either way.
                    if (num>drug.getStock()){
                        num--;
                        ToastUtils.show(drug.getProductName()+"暂无库存，请您更换药材后再进行");
                    }
                    tv_DrugNum.setText(num + "");
                    drug.count = num + "";
                        if (callBack != null) {
                            callBack.updateDrugList();
                        }
                }catch (Exception e){
                }
            }
        });

        }catch (Exception e){
            Logger.e("Exception="+e.getMessage());
        }
    }
}
