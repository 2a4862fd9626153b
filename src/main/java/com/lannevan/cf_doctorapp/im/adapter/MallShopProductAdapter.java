/*
 * Shows shop products as selectable rows and reports how many are selected and their summed price.
 * Each row holder loads the product's picture, name, price and stock. Tapping the row or its check
 * area toggles the product's selected flag, but only while stock is above zero. After each toggle,
 * setPrice walks the whole list, adds up the selected prices and passes the count and the
 * two-decimal total to the registered listener. getOnSelectDate returns the selected products
 * themselves.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.im.activity.RadiuImageView;
import com.lannevan.cf_doctorapp.im.bean.MallShopListBean;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public class MallShopProductAdapter<T extends MallShopListBean.DataBean> extends BaseRecyclerAdapter<T> {

    /**
     * Set on each loadView call and used by every holder for Glide and drawables, so it is only
     * valid once a row has been created.
     */
    Context context;
    public OnPriceOnclickListener listener;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        this.context = context;
        // Inflated without a parent, so the next line sets layout params explicitly to make the
        // row fill the list's width.
        View view = LayoutInflater.from(context).inflate(R.layout.mall_product_msg, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    // 获取多选中的数据
    public ArrayList<MallShopListBean.DataBean> getOnSelectDate() {
        ArrayList<MallShopListBean.DataBean> onSelectData = new ArrayList<>();
        // Returns null rather than an empty list when there are no products; with products but
        // none selected, the result is an empty list in list order.
        if (getList() == null || getList().size() == 0)
            return null;
        for (MallShopListBean.DataBean data : getList()) {
            if (data.isSelectEd()) {
                onSelectData.add(data);
            }
        }
        return onSelectData;
    }

    /**
     * Recomputes the count and total from scratch on every call instead of adjusting a running
     * sum; nothing is reported when the list is null or empty.
     */
    public void setPrice() {
        try {
            if (getList() == null || getList().size() == 0) {
                return;
            }
            float aaPlay = 0;
            int i = 0;
            for (Iterator it = getList().iterator(); it.hasNext(); ) {
                MallShopListBean.DataBean data = (MallShopListBean.DataBean) it.next();
                if (data.isSelectEd()) {
                    i++;
                    // Each price string is parsed as a double and the sum is stored back as float;
                    // a non-numeric price throws, the catch below logs it, and the listener is not
                    // called. Example: selected prices "12.5" and "3.25" give 15.75.
                    aaPlay = (float) (aaPlay + Double.parseDouble(data.getPrice()));
                }
            }
            if (listener != null) {
                // The total is rounded half up to two places, so 15.75 is reported as "15.75" and
                // a single price "10" as "10.00".
                BigDecimal bd = new BigDecimal(aaPlay);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                listener.onClickListener(i, String.valueOf(bd));
            }
        } catch (Exception ex) {
            Logger.e("Exception" + ex.getMessage());
        }
    }

    public void setListener(OnPriceOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the number of selected products and their total price as a two-decimal string.
     */
    public interface OnPriceOnclickListener {
        void onClickListener(int num, String price);
    }


    /**
     * The annotated fields are filled by ButterKnife in reflectionView through the generated
     * binding class and stay null until then.
     */
    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.baseLayout)
        RelativeLayout baseLayout;
        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.selectImLayout)
        RelativeLayout selectImLayout;
        @BindView(R.id.stockTv)
        TextView stockTv;
        @BindView(R.id.medIv)
        RadiuImageView medIv;
        @BindView(R.id.medNameTv)
        TextView medNameTv;
        @BindView(R.id.priceFlagTv)
        TextView priceFlagTv;
        @BindView(R.id.priceTv)
        TextView priceTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void prepareData() {
            try {
                // bean is the product for this row; any exception stops the remaining binding
                // steps and is only logged.
                Glide.with(context).load(bean.getPic()).into(medIv);
                medNameTv.setText(bean.getGoodsName());
                priceTv.setText(bean.getPrice());
                stockTv.setVisibility(View.VISIBLE);
                Logger.e(getList().toString());
                stockTv.setText("库存：" + bean.getStock());
                // The icon is set from the flag stored on the bean, so a reused row shows the
                // state of its current product.
                selectIv.setBackground(bean.isSelectEd() ? context.getResources().getDrawable(R.mipmap.achat_select_bg) : context.getResources().getDrawable(R.mipmap.achat_unselect_bg));
                selectImLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stock is parsed as an int; for example, stock "0" shows the shortage
                        // message and leaves the flag unchanged.
                        if (Integer.valueOf(bean.getStock()) > 0) {
                            bean.setSelectEd(!bean.isSelectEd());
                            selectIv.setBackground(bean.isSelectEd() ? context.getResources().getDrawable(R.mipmap.achat_select_bg) : context.getResources().getDrawable(R.mipmap.achat_unselect_bg));
                            // Called after the flag changes so the listener sees the updated count
                            // and total.
                            setPrice();
                        } else {
                            makeText("库存不足");
                        }

                    }
                });
                // A tap anywhere on the row does the same stock check and toggle as the selection
                // area.
                baseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.valueOf(bean.getStock()) > 0) {
                            bean.setSelectEd(!bean.isSelectEd());
                            selectIv.setBackground(bean.isSelectEd() ? context.getResources().getDrawable(R.mipmap.achat_select_bg) : context.getResources().getDrawable(R.mipmap.achat_unselect_bg));
                            setPrice();
                        } else {
                            makeText("库存不足");
                        }

                    }
                });
            } catch (Exception ex) {
                Logger.e("ex=" + ex.getMessage());
            }
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }


    }

}
