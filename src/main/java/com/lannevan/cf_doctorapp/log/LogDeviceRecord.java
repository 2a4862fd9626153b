/*
 * Collects the device build properties, the app version data and the push, chat and user
 * identifiers stored in SaveUtils into one multi-line text block. It then hands that block to
 * LogRecordManager.deviceLogRecord, which timestamps it and appends it to the day's log file.
 */
package com.lannevan.cf_doctorapp.log;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

/**
 * 手机运营相关记录的存储
 */
public class LogDeviceRecord {

    /**
     * Returns the result of the write, or false if reading any value or building the text throws.
     * Each entry starts with a newline, so the block begins on its own line after the log prefix.
     */
    public static boolean saveDeviceLog() {
        StringBuffer buffer = null;
        try {
            // 令牌不写入日志文件，只记录是否存在
            String token = (String) SaveUtils.get(Mapplication.getInstance(), "paient_token", "");
            buffer = new StringBuffer()
                    .append("\n手机: " + android.os.Build.TAGS)
                    .append("\nUser-Agent:" + System.getProperty("http.agent"))
                    .append("\n手机型号: " + android.os.Build.MODEL)
                    .append("\nSDK版本: " + android.os.Build.VERSION.SDK)
                    .append("\n系统版本: " + android.os.Build.VERSION.RELEASE)
                    .append("\n设备驱动: " + android.os.Build.DEVICE)
                    .append("\n品牌: " + android.os.Build.BRAND)
                    .append("\n主板: " + android.os.Build.BOARD)
                    .append("\n版本号: " + android.os.Build.DISPLAY)
                    .append("\n指纹: " + android.os.Build.FINGERPRINT)
                    .append("\nID: " + android.os.Build.ID)
                    .append("\n制造商: " + android.os.Build.MANUFACTURER)
                    .append("\n用户组: " + android.os.Build.USER)
                    .append("\nversionName: " + ConfigureUtils.getVersionName())
                    .append("\nversionCode: " + ConfigureUtils.getVersionCode())
                    .append("\nch: 1")
                    .append("\nclientId: " + ConfigureUtils.getMeiStatus())
                    .append("\nplatform: " + ConfigureUtils.getPlatform())
                    .append("\nAuthorization: Bearer " + (token == null || token.isEmpty() ? "" : "******"))
                    .append("\nhxId: " + ((String) SaveUtils.get(Mapplication.getInstance(), "hx_Id", "")))
                    .append("\njpushId: " + ((String) SaveUtils.get(Mapplication.getInstance(), "jpushId", "")))
                    .append("\nuserId: " + ((String) SaveUtils.get(Mapplication.getInstance(), "user_Id", "")));
            // The timestamp, category tag and trailing line breaks are added by deviceLogRecord,
            // not here.
            return LogRecordManager.getInstance().deviceLogRecord(buffer.toString());
        } catch (Exception e) {
            return false;
        }

    }

}
