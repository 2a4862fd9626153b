/*
 * Records, checks and clears a per-session marker in the NoPassNumber table of the shared
 * AppDatabase, which every call reaches through the application instance. All three operations
 * catch any exception and return false instead of throwing.
 */
package com.lannevan.cf_doctorapp.db.database;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.db.bean.NoPassNumber;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;

/**
 * desc   ：用于处理处方是否不通过的计数缓存工具类
 */
public class NoPassCountCacheUtils {

    private volatile static NoPassCountCacheUtils instance;

    /**
     * Double-checked locking on the class with a volatile field, so concurrent first calls build
     * only one instance.
     */
    public static NoPassCountCacheUtils getInstance() {
        if (instance == null) {
            synchronized (NoPassCountCacheUtils.class) {
                if (instance == null) {
                    instance = new NoPassCountCacheUtils();
                }
            }
        }
        return instance;
    }


    /**
     * 用来保存处方不通过的问诊计数
     *
     * @param chatImDateBean
     */
    public boolean saveNoPassPrescribe(ChatImDateBean chatImDateBean) {
        if (chatImDateBean == null) {
            return false;
        }
        try {
            // The row stores the head's session id, the body content as prescribeId and a count of
            // 1, the value hasNoPassPrescribe looks for.
            AppDatabase.getInstance(Mapplication.getInstance()).getNoPassCountDao().insertNoPassNumber(new NoPassNumber(chatImDateBean.getHead().getSessionId(), chatImDateBean.getBody().getContent(), 1));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean hasNoPassPrescribe(String sessionId) {
        try {
            NoPassNumber inquiryNoPassNumber = AppDatabase.getInstance(Mapplication.getInstance()).getNoPassCountDao().getInquiryNoPassNumber(sessionId);
            // True only when a row exists for the session and its count is exactly 1; a missing
            // row gives false.
            return inquiryNoPassNumber == null ? false : inquiryNoPassNumber.getNoPassNumber() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean updateNoPassPrescribe(String sessionId) {
        try {
            NoPassNumber inquiryNoPassNumber = AppDatabase.getInstance(Mapplication.getInstance()).getNoPassCountDao().getInquiryNoPassNumber(sessionId);
            // The row found for the session goes straight to the delete. True means no exception
            // was raised, not that a row existed.
            AppDatabase.getInstance(Mapplication.getInstance()).getNoPassCountDao().deleteNoPassNumber(inquiryNoPassNumber);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

}
