package com.lannevan.cf_doctorapp.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. setList keeps the caller's list object when it is an
 * ArrayList (other lists are copied into one), so later changes the caller makes to it show after
 * notifyDataSetChanged; the list-changing methods notify by themselves. Subclasses build the row
 * holder in loadView. A tap on a row goes to the OnItemClickListener with the row index.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected ArrayList<T> list;
    /**
     * The key of the last setListBySearchKey, for rows that highlight it.
     */
    protected String searchKey;
    /**
     * The context handed to loadView for every row.
     */
    private Context activity;
    private OnItemClickListener onItemClickListener;

    protected abstract BaseViewHolder loadView(Context context, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent's context is taken, and only when setActivity was not called
        // before.
        if (activity == null) {
            activity = parent.getContext();
        }
        return loadView(activity, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        T item = list.get(position);
        // The listener is read at bind time, so setting it later only reaches rows bound
        // afterwards.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the index from the last bind, which stays correct because every list
                    // change here rebinds all rows.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        // Head and foot rows do not get bean or position set, so a recycled holder keeps the
        // values of its earlier row.
        if (item instanceof BaseHeadBean) {
            holder.initHead((BaseHeadBean) item);
        } else if (item instanceof BaseFootBean) {
            holder.initFoot((BaseFootBean) item);
        } else {
            holder.bean = item;
            holder.position = position;
            holder.prepareData();
        }
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @SuppressWarnings("unchecked")
    public void setList(List<T> list) {
        // A null list gives a count of 0. An ArrayList is shared, so clearList, addList and
        // addBean also change the caller's list.
        if (list == null || list instanceof ArrayList) {
            this.list = (ArrayList<T>) list;
        } else {
            // A copy, so later changes to the caller's list are not seen here.
            this.list = new ArrayList<>(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list == null) {
            return;
        }
        // addList and addBean start a list when none is set.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addBean(T bean) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Shows a search result; the rows read the key from searchKey.
     */
    public void setListBySearchKey(List<T> list, String searchKey) {
        // Set before setList, so rows bound after its notify already see the new key.
        this.searchKey = searchKey;
        setList(list);
    }

    /**
     * The live list, not a copy; changes made through it need notifyDataSetChanged.
     */
    public ArrayList<T> getList() {
        return list;
    }

    public void clearList() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void setActivity(Context activity) {
        this.activity = activity;
    }

    /**
     * The context given to setActivity, or else the RecyclerView's once the first row was made.
     */
    public Context getActivity() {
        return activity;
    }

    protected void makeText(String msg) {
        ToastUtils.show(msg);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
