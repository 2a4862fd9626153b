package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * Counts per consultation kind; all start at 0.
 */
public class BeanUnRead {
    public int payfz;//复诊数量
    public int paysp;//视频数量
    public int paydh;//电话数量
    public int paytdwz;//线下数量
    public int paytw;//已接收
    public int freetw;//未接收
    public int ifCreateTeam;//是否创建组
}
