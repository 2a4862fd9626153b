package com.lannevan.cf_doctorapp.base.bean;

/**
 * 基础列表部分
 */
public abstract class BaseFootBean {
}
