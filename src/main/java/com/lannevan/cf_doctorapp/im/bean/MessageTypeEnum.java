/*
 * Defines integer codes for chat and system message types and string codes for the buttons at the
 * bottom of the chat screen, as plain constants rather than a Java enum. Message codes run from 0
 * to 24, with 21 unused. Button codes are the decimal strings "1" to "11".
 */
package com.lannevan.cf_doctorapp.im.bean;

public class MessageTypeEnum {

    /**
     * 以下是系统消息类型
     */
    /**
     * 重新发送
     */
    public static final int SENDAGAIN = 0;

    /**
     * 文本消息
     */
    public static final int TEXT = 1;
    /**
     * 图片消息
     */
    public static final int IMG = 2;

    /**
     * 音频消息
     */
    public static final int AUDIO = 3;

    /**
     * 视频
     */
    public static final int VIDEO = 4;

    /**
     * 文件
     */
    public static final int FILE  = 5;

    /**
     * 系统提示
     */
    public static final int SYSTEM_PROMPT = 6;

    /**
     * 疾病描述
     */
    public static final int ILLNESS_DES = 7;

    /**
     * 开方
     */
    public static final int PRESCRIBE = 8;

    /**
     * 就诊总结
     */
    public static final int VISIT_SUMMARY = 9;

    /**
     * 邀请评价
     */
    public static final int INVITE_COMMENT = 10;

    /**
     * 拒绝接诊
     */
    public static final int REFUSE_TREAT = 11;

    /**
     * 医生推荐
     */
    public static final int DOCTOR_RECOMMEND = 12;

    /**
     * 系统区分
     */
    public static final int SYSTEM_DEVIDE = 13;

    /**
     * 改变消息状态
     */
    public static final int CHANGE_MESSAGE_STATUS = 14;

    /**
     * 文本提示
     */
    public static final int TEXT_TIPS = 15;

    /**
     * 问诊详情状态
     */
    public static final int INQUIRY_DETAIL_STATUS = 16;

    /**
     * 日志上传
     */
    public static final int LOG_UPLOAD = 17;

    /**
     * 用户更改头像
     */
    public static final int USER_CHANGE_HEAD_PHOTO = 18;

    /**
     * 用户信息修改
     */
    public static final int USER_CHANGE_INFO  = 19;

    /**
     * 群聊人数
     */
    public static final int CHATROOM_MEMBER_COUNT  = 20;


    /**
     * 微信登录通知
     */
    public static final int NOTIFY_WECHAT_LOGIN  = 22;

    /**
     * 处方审核不通过
     */
    public static final int NOTIFY_PRESCRIBE_NO_PASS  = 23;

    /**
     * 商品通知
     */
    public static final int NOTIFY_SHOP  = 24;

   /*
   *
   * 聊天界面--底部按钮类型
   * */

    /**
     * 首次咨询
     */
    public static final String ACHAT_HX_OPEN_BG ="1";
    /**
     * 电话
     */
    public static final String ACHAT_HX_PHONE_BG ="2";
    /**
     * 视频与音频请求
     */
    public static final String ACHAT_HX_VIDEO_BG ="3";
    /**
     * 购药
     */
    public static final String ACHAT_HX_SHOPPING_BG ="4";
    /**
     * 影像检查
     */
    public static final String ACHAT_HX_IMAGE_BG ="5";
    /**
     * Button code "6". Like the other button codes, it is a string, so it matches the text "6" and
     * not the integer message code 6, SYSTEM_PROMPT.
     */
    public static final String ACHAT_HX_QIQUIRY_BG ="6";
    /**
     * 我不接单
     */
    public static final String ACHAT_HX_REFUSE_BG ="7";
    /**
     * 结束患者问诊
     */
    public static final String ACHAT_HX_END_BG ="8";
    /**
     * 申请问诊
     */
    public static final String ACHAT_HX_SHENQUIRY_BG ="9";
    /**
     * 病历
     */
    public static final String ACHAT_HX_BINGLI_BG ="10";
    /**
     * Button code "11", the highest button value. Because it is text, it does not follow numeric
     * order; as a string, "11" sorts before "2".
     */
    public static final String ACHAT_HX_OPEN_BG_CHINA ="11";
}
