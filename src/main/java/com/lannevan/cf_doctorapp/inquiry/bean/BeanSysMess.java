package com.lannevan.cf_doctorapp.inquiry.bean;

// type 为个人消息分类  skipcontenttype为点击跳转的类型  skipcontenttypeid为uuid
//通知类型类型，-1系统通知 0平台通知 1回复消息 2患者挂号  3支付成功  4会诊组会诊信息 5两小时未接单预约给推送 6权限开通推送 7新的预约提醒 8取消预约申请提醒  9开处方订单发送消息 10健康通知推送
//10和9是自己定义
public class BeanSysMess {
    /**
     * type uses the notification codes listed above; status and operatetype start at 0.
     */
    public String id;
    public String skipcontenttype;
    public String skipcontenttypeid;
    public int status;
    public String content;
    public int type;
    public String imgUrl;
    public String title;
    public String sendtime;
    public String realName;
    public int operatetype;
}
