package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors picked so far, as round heads in front of the search text (widget.SearchView). A tap
 * on a head, or the delete key on an empty search text (onActionDel, the last head), takes the
 * doctor out and reports it through OnCheckChangeListener.onDelete.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    /**
     * Set through setContext or, if not, taken from the parent at the first onCreateViewHolder.
     */
    private Context context;
    private final List<User> list = new ArrayList<>();
    private OnCheckChangeListener onCheckChangeListener;

    public interface OnCheckChangeListener {
        void onDelete(User user);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public void add(User user) {
        list.add(user);
        // The new head is always last, at size minus one.
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Doctors are matched by userid: a reloaded list holds new User objects for the same doctors.
     */
    public void remove(User user) {
        // Removing by the caller does not call onDelete; only a tap or the delete key report. A
        // doctor who is not in the list is ignored.
        int index = indexOf(user);
        if (index > -1) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * The delete key on an empty search text: the last picked doctor goes.
     */
    public void onActionDel() {
        // With no heads, nothing is removed and onDelete is not called.
        if (list.size() > 0) {
            delete(list.size() - 1);
        }
    }

    private void delete(int index) {
        // The list is updated before onDelete, so the listener already sees the doctor gone.
        User user = list.remove(index);
        notifyItemRemoved(index);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onDelete(user);
        }
    }

    private int indexOf(User user) {
        for (int i = 0; i < list.size(); i++) {
            User u = list.get(i);
            // A match is the same object or an equal non-null userid, so two doctors both without
            // userid match only as the same object.
            if (u == user || (u.userid != null && u.userid.equals(user.userid))) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        float density = context.getResources().getDisplayMetrics().density;
        ImageView head = new ImageView(context);
        // A 32 dp square head with a 6 dp gap on its right; at density 3 that is 96 px with an 18
        // px gap.
        int size = (int) (32 * density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = (int) (6 * density);
        head.setLayoutParams(params);
        return new ViewHolder(head);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        User user = list.get(position);
        // "" + turns a null imgurl into the text "null" rather than a null url; the default circle
        // stands in for a picture that does not load.
        GlideEngine.getInstance().loadImageCircle(context, "" + user.imgurl, holder.head, R.mipmap.default_circle);
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because earlier removals shift the rows;
                // NO_POSITION means the row is already on its way out.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    delete(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;

        ViewHolder(ImageView itemView) {
            super(itemView);
            head = itemView;
        }
    }
}
