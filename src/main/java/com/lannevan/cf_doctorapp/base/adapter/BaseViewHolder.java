package com.lannevan.cf_doctorapp.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;

/**
 * Row holder of BaseRecyclerAdapter. The constructor hands the row view to reflectionView, where
 * subclasses bind their views. Before each prepareData the adapter sets bean to the row's item and
 * position to its index; head and foot rows go to initHead and initFoot instead.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected T bean;
    /**
     * The row index at the last prepareData.
     */
    protected int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // This runs before the subclass constructor body and its field initialisers; a field
        // assigned in reflectionView that also has an initialiser is overwritten.
        reflectionView(itemView);
    }

    protected abstract void prepareData();

    protected abstract void reflectionView(View view);

    protected abstract void initHead(BaseHeadBean headBean);

    protected abstract void initFoot(BaseFootBean footBean);
}
