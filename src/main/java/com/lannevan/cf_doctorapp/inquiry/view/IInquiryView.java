/*
 * Extends DataUploadView with callbacks a presenter uses to push person details, chat messages,
 * reply success and inquiry completion into the screen.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import com.lannevan.cf_doctorapp.base.view.DataUploadView;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.ChatDataBean;

import java.util.List;

public interface IInquiryView extends DataUploadView {
    /**
     * 获取问诊人员详情
     * @param detail 详情
     */
    void setDetailInfo(BeanPhoneDetail detail);

    /**
     * Takes the same BeanPhoneDetail as setDetailInfo; which of the two a caller invokes is
     * decided outside this interface.
     */
    void setDetailInfo2(BeanPhoneDetail detail);

    /**
     * 文本消息
     * @param chatList 消息集合
     */
    void setChatInfo(List<ChatDataBean> chatList, boolean addToFirst);

    /**
     * app发送图片成功 刷新列表
     */
    void replySuccess();

    /**
     * 结束问诊成功
     */
    void endInquirySuccess();
}
