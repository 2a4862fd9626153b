/*
 * Extends BaseView with two callbacks: one delivers a list of ReplyInquiryEntry.DataBean items,
 * and one tells the view to empty its list.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import com.lannevan.cf_doctorapp.base.view.BaseView;
import com.lannevan.cf_doctorapp.inquiry.bean.ReplyInquiryEntry;

import java.util.List;

public interface IPicInquiryListView extends BaseView {
    /**
     * 获取图文问诊列表
     */
    void inquiryInfo(List<ReplyInquiryEntry.DataBean> data);

    /**
     * 清空列表数据
     */
    void clearList();
}
