package com.lannevan.cf_doctorapp.beans;

/**
 * 医院/康复端主页数据
 */
public class BeanNum {
    /**
     * 医生端待审核住院订单
     */
    public String ysdsh;
    /**
     * 医生端已完成住院订单
     */
    public String ysywc;
    /**
     * 医生端待审核上岗申请
     */
    public String hysdsh;
    /**
     * 医生端审核被拒(上岗)
     */
    public String hysdxg;

    /**
     * 医院待发放数量
     */
    public String hsdfs;
    /**
     * 医院已发放数量
     */
    public String hsyfs;
    /**
     * 后台已发放数量
     */
    public String hysyfs;
}
