/*
 * Gives a single shared store cache object, created lazily under a class lock, whose save always
 * reports true and whose read always returns null, independent of the key.
 */
package com.lannevan.cf_doctorapp.db;

import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;

public class StoreCacheUtils {
    /**
     * volatile keeps the double-checked creation visible across threads.
     */
    private volatile static StoreCacheUtils instance;

    public static StoreCacheUtils getInstance() {
        if (instance==null){
            synchronized (StoreCacheUtils.class) {
                if (instance==null) {
                    instance = new StoreCacheUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 保存（未实现，始终返回 true）
     */
    public boolean saveStore(String key, YaoFangBean yaoFangBean){
        return true;
    }

    /**
     * 获取存储的店铺信息（未实现，始终返回 null）
     */
    public YaoFangBean getStore(String key){
        return null;
    }
}
