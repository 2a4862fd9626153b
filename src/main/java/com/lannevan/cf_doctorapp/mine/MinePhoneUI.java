package com.lannevan.cf_doctorapp.mine;

/**
 * 绑定新手机号 from the settings screen: the same screen as MineUpdatePhoneUI (a new phone, its SMS
 * code, then BindAccountPhoneP changes the account phone and the user logs in again).
 */
public class MinePhoneUI extends MineUpdatePhoneUI {
}
