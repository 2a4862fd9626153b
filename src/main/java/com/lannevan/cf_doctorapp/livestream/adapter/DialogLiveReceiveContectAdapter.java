/*
 * Lists chat participants as avatars. Glide loads the user image URL, or the bundled head image
 * when that URL is empty. Only the first row shows its selection view.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.widget.ImageView;

import com.aliyun.vod.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.GetChatListBean;

import java.util.List;

/**
 * 接收医生或者现场对话的page
 */
public class DialogLiveReceiveContectAdapter extends BaseQuickAdapter<GetChatListBean.DataDTO, BaseViewHolder> {
    public DialogLiveReceiveContectAdapter(List<GetChatListBean.DataDTO> data) {
        super(R.layout.item_dialog_live_receive_contect, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetChatListBean.DataDTO item) {
        try {
            //患者头像
            if (!StringUtils.isEmpty(item.getUserImg())) {
                Glide.with(mContext).load(item.getUserImg()).into((ImageView) holder.getView(R.id.patient_photo));
            } else {
                Glide.with(mContext).load(R.mipmap.head).into((ImageView) holder.getView(R.id.patient_photo));
            }

            // Only adapter position 0 shows select_view. Every other row sets it to GONE, so a
            // recycled holder never keeps the marker.
            holder.setGone(R.id.select_view, holder.getAdapterPosition() == 0 ? true : false);
        } catch (Exception e) {
        }
    }
}
