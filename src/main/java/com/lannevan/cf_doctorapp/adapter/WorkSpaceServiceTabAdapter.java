/*
 * Supplies the workbench shortcut tiles of an AdapterView, filtered by the permissions SaveUtils
 * reports, and draws unread badges on the three inquiry tiles. The constructor fixes the tile set
 * once: type 0 gives up to seven service tiles and any other type up to two personal tiles, always
 * in the order written. setInquiryNumber only stores three counts that getView reads the next time
 * a tile is drawn.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkSpaceServiceTabAdapter extends BaseAdapter {
    /**
     * Filled only in the constructor, in display order. The third ItemBean argument is the
     * permission key that getView matches to choose a badge count.
     */
    private List<ItemBean> itemBeanList= new ArrayList<>();
    private Context ctx;

    /**
     * twNumber, dhNumber and shNumber feed the badges of the picInquiry, phoneInquiry and
     * videoInquiry tiles in that order. A value of 0 hides the badge.
     */
    int twNumber =0;
    int dhNumber =0;
    int shNumber =0;
    public WorkSpaceServiceTabAdapter(Context context,int type) {
        ctx = context;
        // A tile is added only when its key is held. A doctor who holds none of them gets getCount
        // of 0 and no rows.
        if (type == 0) {
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_picInquiry")) {
                itemBeanList.add(new ItemBean("图文问诊", R.mipmap.ic_pic_2,"Auth_Doctor_btn_workbench_picInquiry"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_phoneInquiry")) {
                itemBeanList.add(new ItemBean("电话问诊", R.mipmap.ic_pic_3,"Auth_Doctor_btn_workbench_phoneInquiry"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_videoInquiry")) {
                itemBeanList.add(new ItemBean("视频问诊", R.mipmap.ic_pic_4,"Auth_Doctor_btn_workbench_videoInquiry"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_register")) {
                itemBeanList.add(new ItemBean("门诊挂号", R.mipmap.ic_pic_5,"Auth_Doctor_btn_workbench_register"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_doctorPrescription")) {
                itemBeanList.add(new ItemBean("我的处方",R.mipmap.btn_cf,"Auth_Doctor_btn_workbench_doctorPrescription"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_checkPrescription")) {
                itemBeanList.add(new ItemBean("药方审核",R.mipmap.btn_sh,"Auth_Doctor_btn_workbench_checkPrescription"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_teamService")) {
                itemBeanList.add(new ItemBean("团队服务",R.mipmap.btn_group, "Auth_Doctor_btn_workbench_teamService"));
            }

        } else {
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_doctorEvaluate")) {
                itemBeanList.add(new ItemBean("我的评价", R.mipmap.ic_pic_8,"Auth_Doctor_btn_workbench_doctorEvaluate"));
            }
            if (SaveUtils.hasAuthority("Auth_Doctor_btn_workbench_doctorPatient")) {
                itemBeanList.add(new ItemBean("我的患者", R.mipmap.ic_pic_7,"Auth_Doctor_btn_workbench_doctorPatient"));
            }

        }
    }


    /**
     * Nothing redraws here. New counts appear only when the views are requested again, for example
     * after notifyDataSetChanged.
     */
    public void setInquiryNumber(int twNumber, int dhNumber, int shNumber) {

        this.twNumber = twNumber;
        this.dhNumber = dhNumber;
        this.shNumber = shNumber;


    }

    @Override
    public int getCount() {
        return itemBeanList.size();
    }

    @Override
    public ItemBean getItem(int position) {
        // An out-of-range position throws from get.
        if (itemBeanList == null) {
            return null;
        }
        return itemBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its three child views are cached in the tag. A reused
        // convertView skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_work_space_my, null);
            holder = new ViewHolder();
            holder.iv_head_pic = (ImageView) convertView.findViewById(R.id.iv_head_pic);
            holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.unreadNumTv= convertView.findViewById(R.id.unreadNumTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_nickname.setText(itemBeanList.get(position).getName());
        holder.iv_head_pic.setImageResource(itemBeanList.get(position).getResId());
        // The tile's key picks the count for the badge: with twNumber 3 the picInquiry tile shows
        // "3", and with 0 the badge is hidden. A negative count matches neither branch and leaves
        // the badge as it was.
        if (itemBeanList.get(position).getType().equals("Auth_Doctor_btn_workbench_picInquiry")){
            if (twNumber==0){
                holder.unreadNumTv.setVisibility(View.GONE);
            }else if (twNumber>0){
                holder.unreadNumTv.setVisibility(View.VISIBLE);
                holder.unreadNumTv.setText(""+twNumber);
            }
        }
        if (itemBeanList.get(position).getType().equals("Auth_Doctor_btn_workbench_phoneInquiry")){
            if (dhNumber==0){
                holder.unreadNumTv.setVisibility(View.GONE);
            }else if (dhNumber>0){
                holder.unreadNumTv.setVisibility(View.VISIBLE);
                holder.unreadNumTv.setText(""+dhNumber);
            }
        }
        if (itemBeanList.get(position).getType().equals("Auth_Doctor_btn_workbench_videoInquiry")){
            if (shNumber==0){
                holder.unreadNumTv.setVisibility(View.GONE);
            }else if (shNumber>0){
                holder.unreadNumTv.setVisibility(View.VISIBLE);
                holder.unreadNumTv.setText(""+shNumber);
            }
        }

        // The same view is returned whether new or reused, so the AdapterView can recycle it.
        return convertView;
    }

    private class ViewHolder {
        private ImageView iv_head_pic;
        private TextView tv_nickname;
        private TextView unreadNumTv;
    }
}
