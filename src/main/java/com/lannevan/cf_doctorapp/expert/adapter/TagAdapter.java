/*
 * Supplies TagBean names to an adapter-backed view, one text view per tag. Row views are reused
 * through a holder kept in each view's tag. It also reports a per-position selection flag through
 * OnInitSelectedPosition.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.expert.bean.TagBean;
import com.lannevan.cf_doctorapp.widget.OnInitSelectedPosition;

import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    //数据源
    private List<TagBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public TagAdapter(Context context, List<TagBean> datas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public Object getItem(int arg0) {
        return mDatas == null ? 0 : mDatas.get(arg0);
    }

    public long getItemId(int arg0) {
        // The id is simply the position.
        return mDatas != null ? arg0 : 0;
    }

    class ViewHolder {
        TextView evaluate_tv;
    }

    public View getView(int arg0, View arg1, ViewGroup arg2) {

        ViewHolder viewHolder = null;
        // A view is inflated only when nothing is offered for reuse; otherwise the holder saved
        // with setTag is reused, which avoids another findViewById.
        if (arg1 == null) {
            viewHolder = new ViewHolder();
            //设置显示的布局
            arg1 = mInflater.inflate(R.layout.item_tag_view, null);
            viewHolder.evaluate_tv = (TextView) arg1.findViewById(R.id.tv_tag);
            arg1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) arg1.getTag();
        }
        // The item is cast to TagBean, and its name fills the single text view.
        TagBean bean = (TagBean) getItem(arg0);
        viewHolder.evaluate_tv.setText(bean.getName());
        return arg1;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // The result depends only on parity: positions 0, 2 and 4 give true, and 1 and 3 give
        // false, whatever the data holds.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }
}
