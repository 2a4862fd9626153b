/*
 * Carries one like event that drives a floating-heart animation.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

public class DzBean {
    public String type; //type==1代表左上角点赞飘心，type==2代表屏幕下方点赞按钮飘心
    public boolean isDz;//isDz==true代表点赞
    public int position; //position代表左上角有多个键盘点赞的时候动画微弱不同的位置
}
