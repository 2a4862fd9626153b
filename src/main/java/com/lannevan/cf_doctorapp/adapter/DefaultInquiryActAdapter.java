/*
 * Shows patient inquiries in a RecyclerView, one row per InquiryBean, and opens the chat screen
 * for an inquiry when its row is tapped. loadView inflates each row. The holder binds its views
 * through ButterKnife in reflectionView, then fills them in prepareData from its bean and
 * position. The status and type given to the constructor are shared by every row. status decides
 * whether a real-time inquiry may be opened, and type is passed to the chat screen unchanged.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.beans.InquiryBean;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;

public class DefaultInquiryActAdapter<T extends InquiryBean> extends BaseRecyclerAdapter<T> {


    /**
     * Order status shared by all rows. When it is empty or "4", tapping a real-time inquiry shows
     * the cancelled toast instead of opening chat.
     */
    private  String status="";
    /**
     * Sent unchanged as the "type" extra to every chat screen opened from this list.
     */
    private  int type=0;

    public DefaultInquiryActAdapter(String status,int type) {
        this.status=status;
        this.type=type;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the root's layout params. The next line therefore
        // sets full width and wrap-content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.default_pic_inquiry, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new DefaultInquiryActAdapter.ViewHolder(view);
    }


    /**
     * The fields have package access so the binding class can assign them directly.
     */
    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.headImg)
        SimpleDraweeView headImg;
        @BindView(R.id.readNumTv)
        TextView readNumTv;
        @BindView(R.id.nameInquiryTV)
        TextView nameInquiryTV;
        @BindView(R.id.ageOrSexInquiryTV)
        TextView ageOrSexInquiryTV;
        @BindView(R.id.creTimeTv)
        TextView creTimeTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.descLayout)
        TextView descLayout;
        @BindView(R.id.BaseLayout)
        RelativeLayout BaseLayout;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View view) {
            // Runs the binding class for this holder. The @BindView fields stay null until this
            // call.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {


        }


        @Override
        protected void prepareData() {
            // Any exception while filling the row is swallowed; missing fields are bound with
            // defaults so the row does not keep text from earlier binding.
            try {
                headImg.setImageURI(bean.getUserImg());
                nameInquiryTV.setText(bean.getPatientName());
                // Any sex value other than "1", including a missing one, is shown as female.
                ageOrSexInquiryTV.setText(("1".equals(bean.getSex()) ? "男" : "女") + "  " + bean.getAge() + "岁");
                creTimeTv.setText(bean.getCreateTime());
                descLayout.setText(bean.getDescribe());

                // isInsurance "2" is labelled self-pay (自费), and any other value, including null,
                // is labelled insurance (医保). askMode "6" adds the real-time tag (实时). For
                // example, isInsurance "2" with askMode "1" shows [自费], and isInsurance "1" with
                // askMode "6" shows [医保][实时].
                if ("2".equals(bean.isInsurance)) {
                    if ("6".equals(bean.askMode)) {
                        typeTv.setText("[自费][实时]");
                    } else {
                        typeTv.setText("[自费]");
                    }
                } else {
                    if ("6".equals(bean.askMode)) {
                        typeTv.setText("[医保][实时]");
                    } else {
                        typeTv.setText("[医保]");
                    }
                }
                // Unread message count for this inquiry's session, as kept by InquiryCountUtils. A
                // count of zero or less hides the badge. Because visibility is set in both
                // branches, a recycled row never keeps an old count.
                int count = InquiryCountUtils.getInstance().getInquiryCountBySessionId(bean.getSessionId());
                if (count > 0) {
                    readNumTv.setVisibility(View.VISIBLE);
                    readNumTv.setText(count + "");
                } else {
                    readNumTv.setVisibility(View.GONE);
                }
                // The listener reads bean, status and type when the row is tapped, not when it is
                // bound. It therefore acts on whatever bean the holder holds at that moment.
                BaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Only real-time inquiries (askMode "6") are checked against status. An
                        // empty or "4" status shows the toast "order cancelled" and stops there.
                        // Otherwise, and for every other askMode, the chat activity starts with
                        // the arrange id and the list type.
                        if("6".equals(bean.askMode)) {
                            if(StringUtil.isEmpty(status)||status.equals("4")){
                                ToastUtils.show("该问诊订单已取消！");
                                return ;
                            }

                            Intent intent = new Intent(getActivity(), HxImActivity.class);
                            intent.putExtra("consultaid", bean.getArrangeId());
                            intent.putExtra("type",type);
                            getActivity().startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), HxImActivity.class);
                            intent.putExtra("consultaid", bean.getArrangeId());
                            intent.putExtra("type",type);
                            getActivity().startActivity(intent);
                        }

                    }
                });

                // Hides the divider only on the last row. With 5 items, position 4 hides it and
                // positions 0 to 3 show it. Both branches are needed because rows are recycled.
                if(position==getCount()-1){
                    lineBottom.setVisibility(View.GONE);
                }else{
                    lineBottom.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }


    }
}
