/*
 * Shows a bottom sheet listing drugstore beans in a vertical list and hands the tapped bean back
 * to a caller. The list comes in through the two-argument constructor, and the listener comes in
 * through setSelectLayoutListener. Both should be in place before the sheet is shown:
 * onCreateDialog reads the list once to build the adapter, and the item callback reads the
 * listener at tap time. A tap with a listener set reports the bean and dismisses, while the close
 * icon dismisses without reporting.
 */
package com.lannevan.cf_doctorapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.ImOpenStoreSelectAdapter;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ImOpenDrugstoreBean;

import java.util.List;

/**
 * The warning for a fragment constructor with arguments is suppressed. A fragment rebuilt through
 * the empty constructor has a null list and so shows no items.
 */
@SuppressLint("ValidFragment")
public class SelectHospitalBottomDialog extends DialogFragment implements View.OnClickListener {

    private ImageView ivClose;
    RecyclerView rvStore;
    private List<ImOpenDrugstoreBean> ltStore;
    /**
     * When null, item taps are ignored and the sheet stays open.
     */
    OnSelectHospitalListener listener;
    Context context;
    private ImOpenStoreSelectAdapter selectAdapter;

    public interface OnSelectHospitalListener {
        void setSelect(ImOpenDrugstoreBean bean);
    }

    public SelectHospitalBottomDialog() {
    }

    public SelectHospitalBottomDialog(Context context, List<ImOpenDrugstoreBean> ltHospitalDepartment) {
        // The caller's list is kept by reference and handed to the adapter as is.
        this.ltStore = ltHospitalDepartment;
        this.context = context;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);

        View view = View.inflate(getActivity(), R.layout.dialog_hospital_setting, null);
        rvStore = (RecyclerView) view.findViewById(R.id.rvStore);
        dialog.setContentView(view);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        // Without a list no layout manager or adapter is attached, leaving the RecyclerView empty.
        if (ltStore != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvStore.setLayoutManager(linearLayoutManager);
            selectAdapter = new ImOpenStoreSelectAdapter(getContext(), ltStore);
            selectAdapter.setOnItemClickListener(new ImOpenStoreSelectAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(ImOpenDrugstoreBean bean) {
                    if (listener != null) {
                        listener.setSelect(bean);
                        dismiss();
                    }
                }
            });
            rvStore.setAdapter(selectAdapter);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here because onCreateDialog runs first. Its window is pinned
        // to the bottom edge at full width.
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setSelectLayoutListener(OnSelectHospitalListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
