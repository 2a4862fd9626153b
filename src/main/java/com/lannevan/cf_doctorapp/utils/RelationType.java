package com.lannevan.cf_doctorapp.utils;

/**
 * Image relation type codes; the value 4 is not used.
 */
public interface RelationType {
    int USER_IMG = 0; // 用户头像图片上传
    int GOODS_IMG = 1;// 商品图片上传
    int NEWS_IMG = 2;// 新闻图片
    int ADVANCE_IMG = 3;// 进阶专家
    int ORDER_IMG = 5;//订单评论
    int VERSION_IMG=6;
    int OTHER_IMG=7;
}
