package com.lannevan.cf_doctorapp.groupinquiry.activity;

/**
 * 选择身份 opened from the Mine tab's auth status: the same screen as DoctorSignUpChooseRoleActivity,
 * which IntentTools.startAuthChooseRole opens after log-in.
 */
public class DoctorAuthChooseRoleActivity extends DoctorSignUpChooseRoleActivity {
}
