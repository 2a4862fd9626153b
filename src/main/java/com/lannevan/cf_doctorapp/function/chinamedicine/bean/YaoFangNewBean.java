package com.lannevan.cf_doctorapp.function.chinamedicine.bean;

/**
 * A pharmacy as the pharmacy query returns it; the same record as YaoFangBean.
 */
public class YaoFangNewBean extends YaoFangBean {
}
