package com.lannevan.cf_doctorapp.event;

/**
 * 刷新我的文章
 *
 */

public class RefreshArticleEvent {
}
