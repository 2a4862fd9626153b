/*
 * Renders financial record beans as list rows. loadView inflates the same row layout for every
 * view type and wraps it in ViewHolder. ViewHolder's reflectionView binds the row's text views
 * through ButterKnife, and prepareData fills them from bean with description, number, a signed
 * two-decimal amount and the creation time.
 */
package com.lannevan.cf_doctorapp.mine.adapter.financial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.enumtype.EnumFcType;
import com.lannevan.cf_doctorapp.mine.bean.financial.MyFcRecordsBean;

import java.text.DecimalFormat;

public class MyFcRecordsAdapter<T extends MyFcRecordsBean> extends BaseRecyclerAdapter<T> {


    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {

        // With a null parent the inflated root gets no layout params, so the next line sets them
        // explicitly. This makes the row span the list width and wrap its height.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_myfcrecords, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }


    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.tv_orderno)
        TextView tv_orderno;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_time)
        TextView tv_time;


        /**
         * The pattern keeps at least one integer digit and exactly two decimals: 5 becomes 5.00
         * and 0.5 becomes 0.50.
         */
        DecimalFormat df = new DecimalFormat("#0.00");

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void prepareData() {

            tv_desc.setText(bean.getDescription());

            tv_orderno.setText(bean.getNumber());

            // valueOf throws if the type string does not exactly match a constant name. Any
            // constant outside both case groups leaves tv_money with whatever text it already had.
            switch (EnumFcType.valueOf(bean.getType())){
                case 余额转冻结金额:
                case 冻结金额扣除:
                case 退款扣除:
                case 提现对消:
                   // These types are shown as outflows, so a money value of 12.5 reads -12.50.
                   tv_money.setText("-"+df.format(bean.getMoney()));
                    break;
                case 冻结金额增加:
                case 解冻:
                case 冻结金额转余额:
                    // These types get an explicit plus sign, so 12.5 reads +12.50.
                    tv_money.setText("+"+df.format(bean.getMoney()));
                    break;
            }

            tv_time.setText(bean.getCreatetime());

        }

        @Override
        protected void reflectionView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }
    }
}
