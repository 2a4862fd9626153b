/*
 * Confirmation screen shown after an authentication submission. Each time it is created, it posts
 * a RefreshUserEvent on the default EventBus. It hides tv_back when the intent carries an "auth"
 * extra. Both rlback and tv_back simply close it.
 */
package com.lannevan.cf_doctorapp.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;

import org.greenrobot.eventbus.EventBus;

public class MineAuthSuccessUI extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_mine_authsubmint);
		ButterKnife.bind(this);
		setTitle("提交成功");
		// Posted on every onCreate, so recreating the activity posts it again.
		EventBus.getDefault().post(new RefreshUserEvent());
		if(getIntent()!=null&&getIntent().getSerializableExtra("auth")!=null){
			TextView tv_back = findViewById(R.id.tv_back);
			tv_back.setVisibility(View.GONE);
		}
	}
	@OnClick({R.id.rlback, R.id.tv_back})
	public void onclick(View view) {
		switch (view.getId()) {
		// Both ids fall through to the same finish call.
		case R.id.rlback:
		case R.id.tv_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void back() {
		
	}
}
