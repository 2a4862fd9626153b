package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header methods for an adapter; getHeaderId maps each item position to the header it sits under.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
	long getHeaderId(int position);

	VH onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(VH holder, int position);

	int getItemCount();
}
