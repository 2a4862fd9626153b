/*
 * A bottom-anchored dialog that lists decoction options and returns the one tapped. onCreate
 * inflates the layout, sets up a vertical list backed by the dialog's own list field, and anchors
 * the window at the bottom with full width and content height. setData replaces that list's
 * contents and refreshes the adapter, so it relies on onCreate having run first. Tapping a row
 * passes the matching bean to TransData and closes the dialog.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DecoctMedicineAdapter;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.utils.MaxLimitRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 煎药弹框
 */
public class DecoctMedicineDialog extends Dialog
{
	
	private MaxLimitRecyclerView rvDecoct;
	private ImageView ivClose;
	private TextView tvTitle;
	
	/**
	 * The adapter is given this same instance, and setData changes it in place rather than
	 * replacing it. This keeps the adapter's rows and the click handler's lookups in step.
	 */
	private List<HospitalIdentifyDepartmentBean> list = new ArrayList<>();
	private DecoctMedicineAdapter medicineAdapter;
	private String[] styles={"无","先煎","包煎","后下","布包先煎","烊化兑服"};
	private TransData transData;
	
	
	public DecoctMedicineDialog(@NonNull @NotNull Context context)
	{
		super(context);
	}
	
	public DecoctMedicineDialog(@NonNull @NotNull Context context, int themeResId)
	{
		super(context, themeResId);
	}
	
	public DecoctMedicineDialog(@NonNull @NotNull Context context, boolean cancelable,
			@Nullable @org.jetbrains.annotations.Nullable OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
	}
	
	
	
	public void setTransData(TransData transData)
	{
		this.transData = transData;
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_decocting_medicine);
		rvDecoct = findViewById(R.id.rv_decoct);
		ivClose = findViewById(R.id.iv_close);
		tvTitle = findViewById(R.id.tv_name);
		
		ivClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rvDecoct.setLayoutManager(manager);
		
		medicineAdapter = new DecoctMedicineAdapter(getContext(), list);
		medicineAdapter.setClickListener(new DecoctMedicineAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClicked(int position)
			{
				// position indexes the shared list. It matches the adapter's rows as long as every
				// change goes through setData.
				HospitalIdentifyDepartmentBean bean = list.get(position);
				// With no listener set, the tap is ignored and the dialog stays open.
				if(transData != null){
					transData.passData(bean);
					dismiss();
				}
			}
		});
		rvDecoct.setAdapter(medicineAdapter);
		
		
		// These are applied after setContentView. The WRAP_CONTENT height lets the list decide the
		// dialog's height.
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.BOTTOM;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
	}
	
	
	public void setData(String name, List<HospitalIdentifyDepartmentBean> list)
	{
		tvTitle.setText(name);
		// A null list just empties the dialog. The elements are copied into the existing list, so
		// the caller's list object is not kept.
		this.list.clear();
		if(list != null){
			this.list.addAll(list);
		}
		medicineAdapter.notifyDataSetChanged();
	}
	
	
	public interface TransData{
		void passData(HospitalIdentifyDepartmentBean bean);
	}
	
	
	
}
