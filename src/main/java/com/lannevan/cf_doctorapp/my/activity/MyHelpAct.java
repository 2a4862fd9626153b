/*
 * Shows the act_my_help layout after the base activity's own setup; back() has an empty body here,
 * so it does nothing.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.os.Bundle;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;

public class MyHelpAct extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_help);
    }

    @Override
    protected void back() {

    }

}
