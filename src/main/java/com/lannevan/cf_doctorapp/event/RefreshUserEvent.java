package com.lannevan.cf_doctorapp.event;

/**
 * 刷新用户状态
 *
 */

public class RefreshUserEvent {
}
