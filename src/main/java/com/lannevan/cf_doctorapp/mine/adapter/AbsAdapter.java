/*
 * Base ListView adapter that holds a caller-supplied ArrayList and a Context; subclasses give the
 * row layout id and fill each row in setDate. getView inflates a row only when no recycled view is
 * offered, so each row's view lookups happen once. Each mutator changes the list in place and then
 * calls notifyDataSetChanged.
 */
package com.lannevan.cf_doctorapp.mine.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类
 *
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
    protected ArrayList<T> mList;
    protected Context mContext;

    public AbsAdapter(ArrayList<T> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /***
     * 更新数据
     *
     * @param list
     */
    public void setData(ArrayList<T> list) {
        // Clearing before addAll replaces the contents while keeping the very list object the
        // caller passed in.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void appendData(ArrayList<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData(T t) {
        mList.remove(t);
        notifyDataSetChanged();
    }

    public List<T> getListDate() {
        if (mList != null) {
            return mList;
        }
        return null;
    }

    public void clearDate() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(getViewId(), null);
            // The holder rides on the row through its tag, so a recycled row hands back the same
            // holder with its cached views.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setDate(convertView, mList.get(position), holder, position);
        return convertView;
    }


    /***
     * 获取条目布局
     */
    protected abstract int getViewId();

    protected abstract void setDate(View convertView, T t, ViewHolder holder, int position);


    /**
     * 复用ViewHolder
     */
    public final class ViewHolder {
        public SparseArray<View> views = new SparseArray<>();

        public <E extends View> E findView(View rootView, int resId) {
            View view = views.get(resId);
            // On a cache miss findViewById runs. A null result is stored but searched again next
            // time, because get returns null for it too.
            if (view == null) {
                view = rootView.findViewById(resId);
                views.put(resId, view);
            }
            return (E) view;
        }
    }
}
