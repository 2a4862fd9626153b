/*
 * Lists mall products with picture, name, price and a selection toggle. Tapping the toggle flips
 * the bean's selected flag, redraws the toggle and calls setPrice. setPrice totals all selected
 * beans and reports the count and sum to OnPriceOnclickListener. Tapping the row opens the product
 * link as a web page through IntentTools. getOnSelectDate collects the selected beans. Selection
 * lives in the beans, so it survives scrolling and rebinding.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lannevan.cf_doctorapp.im.bean.MallProductBean;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MallProductAdapter<T extends MallProductBean> extends BaseRecyclerAdapter<T> {
    /**
     * Set in loadView and used by every holder for Glide and drawables, so it is null until the
     * first row is created.
     */
    Context context;

    @Override
    protected BaseViewHolder loadView(final Context context, int layoutId) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.mall_product_msg,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
        return new ViewHolder(view);
    }


    protected class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.medIv)
        RadiuImageView medIv;
        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.selectImLayout)
        RelativeLayout selectImLayout;
        @BindView(R.id.medNameTv)
        TextView medNameTv;
        @BindView(R.id.priceFlagTv)
        TextView priceFlagTv;
        @BindView(R.id.priceTv)
        TextView priceTv;

        @BindView(R.id.baseLayout)
        RelativeLayout baseLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }


        @Override
        protected void prepareData() {
            try {
                // Any exception in this block stops the rest of the setup, so the listeners after
                // the failing step are not attached.
                Glide.with(context).load(bean.getPicture()).into(medIv);
                medNameTv.setText(bean.getName());
                priceTv.setText(bean.getPrice());
                // The image is chosen from the bean on every bind, so a recycled row shows its own
                // bean's state.
                selectIv.setBackground(bean.isSelectEd() ? context.getResources().getDrawable(R.mipmap.achat_select_bg) : context.getResources().getDrawable(R.mipmap.achat_unselect_bg));
                //是否选中
                selectImLayout.setOnClickListener(new View.OnClickListener() {
                    // Flips the flag first, then redraws from the new value and recomputes totals
                    // over the whole list, not just this row.
                    @Override
                    public void onClick(View v) {
                        bean.setSelectEd(!bean.isSelectEd());
                        selectIv.setBackground(bean.isSelectEd() ? context.getResources().getDrawable(R.mipmap.achat_select_bg) :
                                context.getResources().getDrawable(R.mipmap.achat_unselect_bg));
                        setPrice();
                    }
                });
                //跳转商城详情
                baseLayout.setOnClickListener(new View.OnClickListener() {
                    // Replaces "&amp;" with "&" before opening; a null link throws inside the
                    // click.
                    @Override
                    public void onClick(View view) {
                        // Turns "&amp;" in the link back into "&" before opening it.
                        IntentTools.startWebService(context,bean.getName(),bean.getLink().replace("&amp;","&"));
                    }
                });
            }catch (Exception e){
                Logger.e("ex="+e.getMessage());
            }
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 获取选中数据
     */
    public List<MallProductBean> getOnSelectDate(){
        // A null or empty list returns null, but a list with nothing selected returns an empty
        // list, so callers must handle both.
        List<MallProductBean> mallProductBeans = new ArrayList<MallProductBean>();
        if(getList() == null || getList().size() == 0){
            return null;
        }
        for(T productBean : getList()){
            if(productBean.isSelectEd()){
                mallProductBeans.add(productBean);
            }
        }
        return mallProductBeans;
    }

    /**
     * 获取商品价格的计算
     */
    public void setPrice(){
        try {
            // A null or empty list returns without calling the listener.
            if(getList() == null || getList().size() == 0){
                return;
            }
            int count = 0;
            float priceSum = 0;
            for(T bean : getList()){
                if(bean.isSelectEd()){
                    count++;
                    // Prices are strings parsed here. Example: selected prices "12.5" and "7" give
                    // count 2 and priceSum 19.5. A non-numeric price throws, is logged below, and
                    // the listener is not called.
                    priceSum += Float.parseFloat(bean.getPrice());
                }
            }

            if(listener != null){
                listener.onClickListener(count,priceSum);
            }
        }catch (Exception e){
            Logger.e("Exception"+e.getMessage());

        }
    }



    /**
     * Public and also settable through setListener. While it is null, totals are computed but not
     * reported.
     */
    public OnPriceOnclickListener listener;

    public void setListener(OnPriceOnclickListener listener) {
        this.listener = listener;
    }

    public interface OnPriceOnclickListener {
        void onClickListener(int count,float priceSum);
    }


}
