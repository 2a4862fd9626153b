/*
 * Shows a prescription as a RecyclerView list in which entries flagged isTitle() render as a
 * header row and all others as drug rows, both read from the same bannerList of DrugListBean.
 * getItemViewType turns the flag into TITLEVIEW or ITEMVIEW, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it by checking the holder's class. Header
 * rows pick a background by channel and delivery type, show a status text and, for status "4", a
 * reason panel. Drug rows show name, specification with count, and a bracketed instruction line
 * built per channel. Clicks go to the listener given to setOnClickListener, if one is set.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.DrugListBean;

import java.util.ArrayList;

/**
 * 处方详情适配器
 *
 */

public class PrescriptActAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<DrugListBean> bannerList;
    private Context context;
    /**
     * Null until setOnClickListener is called; both click handlers check it first, so taps do
     * nothing while it is unset.
     */
    OnItemClickListener clickListener;
    /**
     * These two values only need to differ; getItemViewType returns them and onCreateViewHolder
     * compares against them.
     */
    private  static final int TITLEVIEW = 101;//头布局
    private  static final int ITEMVIEW = 102;//内容布局

    public PrescriptActAdapter(Context context, ArrayList<DrugListBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must call a notify method
     * afterwards for the new entries to appear.
     */
    public void setBannerList(ArrayList<DrugListBean> bannerList) {
        this.bannerList = bannerList;
    }


    /**
     * Any type other than TITLEVIEW gets the drug-row layout. Inflating with a null parent means
     * the XML root's layout params are not applied.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder =null;
        if(i==TITLEVIEW) {//头布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_prescript_pro_adapter, null);
            holder = new TitleViewHolder(view);
        }else{//其他内容
            View view = LayoutInflater.from(context).inflate(R.layout.item_yaoshi_pro_adapter, null);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        // Positions index bannerList directly, so header and drug rows share one index space. All
        // header steps sit in one try, so an exception at any step skips the remaining steps for
        // this row.
        if(holder instanceof TitleViewHolder) {//头布局
            try {
                //生成时间
                ((TitleViewHolder) holder).proNumTv.setText("电子处方：" + bannerList.get(i).getHisCreateRecipeTime());
                //头部背景
                if(bannerList.get(i).getTochannel()!=null&&bannerList.get(i).getTochannel().equals("2")){
                    // Only channel "2" chooses the background by delivery type: 1, 2 and 3 each
                    // map to a drawable, any other number leaves the current background, and a
                    // non-numeric value makes parseInt throw into the catch. Every other channel,
                    // null included, uses the same drawable as delivery type 2.
                    if(Integer.parseInt(bannerList.get(i).getDeliveryType())==1){
                        ((TitleViewHolder) holder).derIm.setBackground(context.getResources().getDrawable(R.mipmap.chuf_med_adapter_bg));
                    }else if(Integer.parseInt(bannerList.get(i).getDeliveryType())==2){
                        ((TitleViewHolder) holder).derIm.setBackground(context.getResources().getDrawable(R.mipmap.chuf_adapter_bg));
                    }else if(Integer.parseInt(bannerList.get(i).getDeliveryType())==3){
                        ((TitleViewHolder) holder).derIm.setBackground(context.getResources().getDrawable(R.mipmap.chuf_self_adapter_bg));
                    }
                }else{
                    ((TitleViewHolder) holder).derIm.setBackground(context.getResources().getDrawable(R.mipmap.chuf_adapter_bg));
                }
                //处方状态
                if(StringUtil.isEmpty(bannerList.get(i).getRecipeStatus())){
                    ((TitleViewHolder) holder).stateTv.setText("已审核");
                }else{
                    // Codes "2" to "6" each set their own text; any other non-empty code leaves
                    // stateTv showing whatever it held from its last binding.
                    switch (bannerList.get(i).getRecipeStatus()) {
                        case "2":
                            ((TitleViewHolder) holder).stateTv.setText("审核中");
                            break;
                        case "3":
                            ((TitleViewHolder) holder).stateTv.setText("已通过");
                            break;
                        case "4":
                            ((TitleViewHolder) holder).stateTv.setText("未通过");
                            break;
                        case "5":
                            ((TitleViewHolder) holder).stateTv.setText("超时未审核");
                            break;
                        case "6":
                            ((TitleViewHolder) holder).stateTv.setText("已作废");
                            break;
                    }
                }

                //是否显示不通过原因
                if(!StringUtil.isEmpty(bannerList.get(i).getRecipeStatus())&&bannerList.get(i).getRecipeStatus().equals("4")){
                    ((TitleViewHolder) holder).backLayout.setVisibility(View.VISIBLE);
                    ((TitleViewHolder) holder).reasonTv.setText("不通过原因："+bannerList.get(i).getReason());
                }else{
                    ((TitleViewHolder) holder).backLayout.setVisibility(View.GONE);
                }
                //不通过原因点击
                ((TitleViewHolder) holder).backLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reason is read again at tap time from bannerList.get(i), with the
                        // position captured at bind time, so it reflects the list's current entry
                        // at that index. The listener is attached even when the panel is hidden.
                        if (clickListener != null) {
                            clickListener.backReason(bannerList.get(i).getReason());
                        }
                    }
                });
            }catch (Exception e){
            }
        }else if(holder instanceof ItemViewHolder){//内容
            try {
                ((ItemViewHolder) holder).tv_text1.setText(bannerList.get(i).getDrugName());
                ((ItemViewHolder) holder).tv_text2.setText(bannerList.get(i).getSpecification()+"   x"+bannerList.get(i).getCount()+"");
                // Channel "1" gives "[remark]"; channel "2" gives frequency, then dose and usage
                // each after two spaces, skipping empty ones, inside brackets; any other channel
                // leaves the line empty. Example: frequency "A", empty dose, usage "B" gives "[A
                // B]", and all three empty gives "[]".
                StringBuilder textBuilder = new StringBuilder();
                if(bannerList.get(i).getTochannel()!=null&&bannerList.get(i).getTochannel().equals("1")){
                    textBuilder.append("[");
                    textBuilder.append(bannerList.get(i).getRemark());
                    textBuilder.append("]");
                }else if(bannerList.get(i).getTochannel()!=null&&bannerList.get(i).getTochannel().equals("2")){
                    textBuilder.append("[");
                    if(!StringUtil.isEmpty(bannerList.get(i).getFrequency())){
                        textBuilder.append(bannerList.get(i).getFrequency());
                    }
                    if(!StringUtil.isEmpty(bannerList.get(i).getDose())){
                        textBuilder.append("  "+bannerList.get(i).getDose());
                    }
                    if(!StringUtil.isEmpty(bannerList.get(i).getUsage())){
                        textBuilder.append("  "+bannerList.get(i).getUsage());
                    }
                    textBuilder.append("]");
                }
                ((ItemViewHolder) holder).tv_text3.setText(textBuilder+"");

                ((ItemViewHolder) holder).baseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            // Passes the whole bean, so the listener gets every field of the
                            // tapped drug row.
                            clickListener.onClickListener(bannerList.get(i));
                        }
                    }
                });
            }catch (Exception e){
                Log.e("rr", "Exception=="+e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (bannerList.size() > 0) {
            return bannerList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag comes from each bean, so headers may sit at any position and the list
        // may hold several.
        if(bannerList.get(position).isTitle()){
            return TITLEVIEW;
        }else{
            return ITEMVIEW;
        }
    }

    //标题
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView derIm;//头部背景
        TextView proNumTv;//生成时间
        LinearLayout baseLayout;//头部布局
        TextView stateTv;//处方状态
        RelativeLayout backLayout;//不通过原因布局
        TextView reasonTv;//不通过原因

        public TitleViewHolder(@NonNull View view) {
            super(view);
            derIm=(ImageView) view.findViewById(R.id.derIm);
            proNumTv = (TextView) view.findViewById(R.id.proNumTv);
            baseLayout = (LinearLayout) view.findViewById(R.id.baseLayout);
            stateTv=(TextView) view.findViewById(R.id.stateTv);
            reasonTv=(TextView) view.findViewById(R.id.reasonTv);
            backLayout=(RelativeLayout) view.findViewById(R.id.backLayout);
        }
    }

    //内容
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_text1 gets the drug name, tv_text2 the specification followed by "   x" and the
         * count, and tv_text3 the bracketed instruction line.
         */
        TextView tv_text1;
        TextView tv_text2;
        TextView tv_text3;
        LinearLayout baseLayout;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
            tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
            tv_text3 = (TextView) view.findViewById(R.id.tv_text3);
            baseLayout = (LinearLayout) view.findViewById(R.id.baseLayout);
        }
    }

    //接口
    interface OnItemClickListener {
        //点击
        void onClickListener(DrugListBean item);
        //不通过原因点击
        void backReason(String reason);
    }

    //实现点击
    public void setOnClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null stops clicks from being forwarded.
        this.clickListener = listener;
    }
}
