/*
 * Renders order beans as list rows, using the same row layout as the financial records list.
 * loadView wraps each inflated row in ViewHolder. Its reflectionView binds the four text views,
 * and prepareData writes the title, code, price and creation time from bean.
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
import com.lannevan.cf_doctorapp.mine.bean.financial.OrderListBean;

import java.text.DecimalFormat;

public class MyFreezeRecordsAdapter<T extends OrderListBean> extends BaseRecyclerAdapter<T> {


    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {

        // With a null parent the inflated root gets no layout params, so they are set on the next
        // line to fill the list width and wrap the content height.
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


        DecimalFormat df = new DecimalFormat("#0.00");

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void prepareData() {

            tv_desc.setText(bean.getTitle());
            tv_orderno.setText(bean.getCode());
            // The price is shown without a sign and with two decimals, so 3 becomes 3.00, unlike
            // the signed amounts in the records list.
            tv_money.setText(df.format(bean.getPrice()));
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
