/*
 * Offers a process-wide drug cache object whose save method returns true and whose read method
 * returns null whatever key or list is passed, so callers see every save succeed and every lookup
 * miss.
 */
package com.lannevan.cf_doctorapp.db;

import com.lannevan.cf_doctorapp.db.bean.DrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;

import java.util.List;

public class DrugCacheUtils {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private volatile static DrugCacheUtils instance;

    public static DrugCacheUtils getInstance() {
        if (instance==null){
            synchronized (DrugCacheUtils.class) {
                if (instance==null) {
                    instance = new DrugCacheUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 保存（未实现，始终返回 true）
     */
    public boolean saveDrugList(String rcpId,
                                List<ImOpenDrugsDetailBean> detailBean){
        return true;
    }

    /**
     * 获取存储的处方（未实现，始终返回 null）
     */
    public DrugsDetailBean getStore(String key){
        return null;
    }
}
