/*
 * A dialog that shows a patient name and a diagnosis text and offers to send them. onCreate
 * inflates the layout and wires two controls: a close icon, which only dismisses, and a send
 * button, which calls the optional TransData listener and then dismisses. setData writes into
 * views that are looked up in onCreate, so it must be called after the dialog has been created,
 * for example after show().
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannevan.cf_doctorapp.R;

import org.jetbrains.annotations.NotNull;

/**
 * 生成处方单的弹框
 */
public class CreatPrescriptDialog extends Dialog
{
	private TextView tvTitle;
	private TextView tvZhengZhuang;
	/**
	 * Optional. When it is null, the send button just closes the dialog.
	 */
	private TransData transData;
	
	
	
	
	public void setTransData(TransData transData)
	{
		this.transData = transData;
	}




	public CreatPrescriptDialog(@NonNull @NotNull Context context)
	{
		super(context);
	}




	public CreatPrescriptDialog(@NonNull @NotNull Context context, int themeResId)
	{
		super(context, themeResId);
	}




	public CreatPrescriptDialog(@NonNull @NotNull Context context, boolean cancelable,
			@Nullable @org.jetbrains.annotations.Nullable OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
	}




	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_creat_prescript);
		tvTitle = findViewById(R.id.tv_huanzhe);
		ImageView ivClose = findViewById(R.id.iv_close);
		tvZhengZhuang = findViewById(R.id.tv_zhengzhuang);
		TextView tvSend = findViewById(R.id.tv_send);
		
		ivClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		
		tvSend.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(transData != null){
					transData.passData();
				}
				dismiss();
			}
		});
	}
	
	
	
	
	public void setData(String name,String zhengzhuang){
		// The name goes inside a fixed prompt: name "A" gives "您为A本次诊断为：". A null name prints as
		// "null" through string concatenation.
		tvTitle.setText("您为"+name+"本次诊断为：");
		tvZhengZhuang.setText(zhengzhuang);
	}
	
	public interface TransData
	{
		void passData();
	}
}
