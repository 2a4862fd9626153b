package com.lannevan.cf_doctorapp.expert.activity;

/**
 * Lifecycle states of a drawing surface, from uninitialized through re-creation.
 */
public enum SurfaceStatus {
    UNINITED,          // 未初始化
    CREATED,           // 已创建
    CHANGED,           // surface大小改变
    DESTROYED,         // 释放
    RECREATED          // 重新创建
}
