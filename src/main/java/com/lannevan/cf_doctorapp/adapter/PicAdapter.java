/*
 * A RecyclerView adapter that loads each picture URL of the list into an ImageView with Glide. A
 * tap passes the tapped index and the whole list, joined with commas, to IntentTools.startImage.
 * The list is held by reference.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import java.util.List;

/**
 * The patient's pictures of a consultation (urls), side by side; a tap opens them all full screen
 * at the tapped one.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {

    private Context context;
    /**
     * URLs must not contain commas, since the viewer receives them as one comma-joined string.
     */
    private List<String> list;

    public PicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The empty-string concatenation turns a null entry into the text "null", which Glide then
        // tries to load.
        Glide.with(context).load("" + list.get(position)).into(holder.iv_pic);
        // The listener keeps the position the row was bound with and sends it as the index to
        // open.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer takes all pictures joined by commas and the index to open at.
                IntentTools.startImage(context, position, TextUtils.join(",", list));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pictures.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
