package com.lannevan.cf_doctorapp.base.bean;

/**
 * 基础列表头部部分
 */
public abstract class BaseHeadBean {
}
