/*
 * Drives a grid of icon-and-label tiles from one ItemBean list split across two pages. Page 0
 * shows at most the first 8 items. Any other page value shows the items from index 8 on, by adding
 * 8 to each position. Only page 0 shows a badge, and only for the item named "暂存处方" when its
 * notice flag is set. setNoticeRead clears every flag in the list and redraws.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;

import java.util.List;

public class GroupBottomTabAdapter extends BaseAdapter {

    private Context ctx;
    private List<ItemBean> itemBeanList;
    //0 显示前8个格子，否则显示第8个之后的格子
    private int page = 0;

    public GroupBottomTabAdapter(Context ctx, List<ItemBean> itemBeanList, int page) {
        this.ctx = ctx;
        this.itemBeanList = itemBeanList;
        this.page = page;
    }

    public void  setNoticeRead(){
        try {
            if(itemBeanList == null){
                return;
            }
            // Clears the flag on every item in the list, including those shown on the other page.
            for(ItemBean itemBean :  itemBeanList){
                itemBean.setNotice(false);
            }
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    @Override
    public int getCount() {
        // Example: with 11 items, page 0 counts 8 and page 1 counts 3. With 5 items, page 0 counts
        // 5.
        if(page == 0){
            if(itemBeanList.size() > 8){
                return 8;
            }else{
                return itemBeanList.size();
            }
        }else{
            return itemBeanList.size() - 8;
        }
    }

    @Override
    public ItemBean getItem(int position) {
        if(itemBeanList == null){
            return null;
        }
        if(page == 0){
            return itemBeanList.get(position);
        }else{
            // Page 1 position 0 maps to list index 8.
            return itemBeanList.get(position+8);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the views in a tag only for a new row, and reuses the holder when a
        // row is recycled.
        if(convertView==null){
            convertView = View.inflate(ctx, R.layout.item_grideview_my,null);
            viewHolder = new ViewHolder();
            viewHolder.iv_head_pic = (ImageView) convertView.findViewById(R.id.iv_head_pic);
            viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.noticeNumTv = convertView.findViewById(R.id.noticeNumTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Any exception while filling the row is swallowed, and the view is returned as it stands.
        try {
            if(page == 0){
                viewHolder.tv_nickname.setText(itemBeanList.get(position).getName());
                viewHolder.iv_head_pic.setImageResource(itemBeanList.get(position).getResId());
                // The name must match the literal exactly, and the badge is hidden for every other
                // tile on page 0.
                if(itemBeanList.get(position).getName().equals("暂存处方") && itemBeanList.get(position).isNotice()){
                    viewHolder.noticeNumTv.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.noticeNumTv.setVisibility(View.GONE);
                }

            }else{
                // The page-1 branch never touches noticeNumTv.
                viewHolder.tv_nickname.setText(itemBeanList.get(position+8).getName());
                viewHolder.iv_head_pic.setImageResource(itemBeanList.get(position+8).getResId());
            }
        }catch (Exception e){

        }
        return convertView;
    }
    private class ViewHolder {
        private TextView tv_nickname;
        private ImageView iv_head_pic;
        private TextView noticeNumTv;
    }
}
