/*
 * Records notification strings in the app database and answers whether a given string has already
 * been recorded, through one lazily created shared instance. Each method gets the database from
 * the application instance and runs one DAO call. It then reads the whole history back only to log
 * it. Any Exception is caught and turned into false, so callers get a boolean instead of a throw.
 */
package com.lannevan.cf_doctorapp.db.database;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.db.bean.NotifyHistoryBean;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.List;

/**
 * 通知历史缓存类
 *
 */

public class NotifyHistoryCacheUtils {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile NotifyHistoryCacheUtils instance = null;

    public static NotifyHistoryCacheUtils getInstance() {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each building their own copy.
        if (instance == null) {
            synchronized (NotifyHistoryCacheUtils.class) {
                if (instance == null) {
                    instance = new NotifyHistoryCacheUtils();
                }
            }
        }
        return instance;
    }

    //插入一条已通知的数据
    public boolean addNotifyHistory(String str) {
        try {
            Logger.e(str+"-----");
            AppDatabase.getInstance(Mapplication.getInstance()).getNotifyHistoryDao().insertNotifyHistory(new NotifyHistoryBean(str));
            Logger.e(str+"--eeeeeeeee---");
            // This read-back only feeds the log. If it throws, the method returns false even
            // though the insert above has already stored the row.
            List<NotifyHistoryBean> list2 =AppDatabase.getInstance(Mapplication.getInstance()).getNotifyHistoryDao().getAllNotifyHistory();
            Logger.e(list2.size()+"----size-");

            return  true;
        } catch (Exception e) {
            Logger.e(str+"--Exception---"+e.getMessage());
            return false;
        }
    }

    /**
     * Scans every stored row and compares its notify string with equals. For example, with rows
     * "A" and "B" and str "B", it returns true on the second row. An empty table, or any Exception
     * while reading, gives false.
     */
    public boolean hasAlreadyNotifyPrescribe(String str) {
        try {
            List<NotifyHistoryBean> list = AppDatabase.getInstance(Mapplication.getInstance()).getNotifyHistoryDao().getAllNotifyHistory();
            Logger.e(list.size()+"-----");
            if (list == null) {
                return false;
            }

            Logger.e(list.size()+"-----");

            for (NotifyHistoryBean bean : list) {
                Logger.e(bean.getNotifyStr()+"-----");
                if (bean.getNotifyStr().equals(str)) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean deleteAllNotifyPrescribe() {
        try {
            // Clears the whole history table; the read-back that follows only logs what is left.
            AppDatabase.getInstance(Mapplication.getInstance()).getNotifyHistoryDao().deleteAllNotifyHistory();
            List<NotifyHistoryBean> list = AppDatabase.getInstance(Mapplication.getInstance()).getNotifyHistoryDao().getAllNotifyHistory();
            Logger.e(list.size()+"-----");
            if (list == null) {
                return false;
            }
            Logger.e(list.size()+"-----");
            for (NotifyHistoryBean bean : list) {
                Logger.e(bean.getNotifyStr()+"-----");
            }

            return  false;
        } catch (Exception e) {
            return false;
        }
    }
}
