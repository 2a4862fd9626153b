package com.lannevan.cf_doctorapp.event;

/**
 * 刷新我的界面视频、直播
 *
 */

public class RefreshDateEvent {
}
