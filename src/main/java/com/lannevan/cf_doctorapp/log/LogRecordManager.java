/*
 * Implements every LogRecord method the same way: the message gets a category tag and a trailing
 * "\r\n\n", so entries are separated by a blank line. The result then goes to LogCatHelper.save,
 * whose boolean is returned, and any exception becomes false. Most entries are prefixed with
 * DateUtils.getTime(), but jPushRecord and exceptionRecord write the tag without it. All methods
 * share the one LogCatHelper instance, whose save is synchronized.
 */
package com.lannevan.cf_doctorapp.log;

import com.lannevan.cf_doctorapp.utils.DateUtils;

/**
 * 日志的存储
 */
public class LogRecordManager implements LogRecord {
    /**
     * Created lazily on first use; this reference is the class's only state, so every instance
     * behaves the same.
     */
    private static LogRecordManager INSTANCE;

    public static LogRecordManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LogRecordManager();
        }
        return INSTANCE;
    }

    /**
     * 定位的日志记录方法
     *
     * @param str
     */
    @Override
    public synchronized boolean locationRecord(String str) {

        // Synchronized here as well as in save, so location entries also serialize on this
        // manager.
        try {
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " location INFO " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 直播模块的日志记录方法
     *
     * @param str
     */
    @Override
    public boolean liveVideoRecord(String str) {
        try {
            // This tag has no leading space, so it is joined directly to the timestamp.
            return LogCatHelper.getInstance().save(DateUtils.getTime() + "互动直播 INFO " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 记录网络请求日志
     *
     * @param str
     */
    @Override
    public boolean netWorkLogRecord(String str) {
        try {
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " netLog INFO " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 记录网络请求返回数据记录
     *
     * @param str
     */
    @Override
    public boolean interfaceLogRecord(String str) {
        try {
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " requestLog INFO " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 记录用户手机设备信息
     *
     * @param str
     */
    @Override
    public boolean deviceLogRecord(String str) {
        try {
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " phoneLog INFO " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * bug日志的记录
     *
     * @param str
     */
    @Override
    public boolean crashErrorLogRecord(String str) {
        try {
            // Tagged BUG instead of INFO, so crash text can be told apart when reading the file.
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " consoleLog BUG " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 环信日志记录
     *
     * @param str
     * @return
     */
    @Override
    public boolean hxLoginLogRecord(String str) {
        try {
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " consoleLog 环信----日志 " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 腾讯音视频日志记录
     *
     * @param str
     * @return
     */
    @Override
    public boolean tenRecord(String str) {
        try {
            return LogCatHelper.getInstance().save(DateUtils.getTime() + " consoleLog 腾讯音视频----日志 " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean jPushRecord(String str) {
        try {
            // No timestamp is prepended, so these lines carry only the tag and the message.
            return LogCatHelper.getInstance().save(" consoleLog 极光---日志 " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 运行异常日志记录
     *
     * @param str
     * @return
     */
    @Override
    public boolean exceptionRecord(String str) {
        try {
            return LogCatHelper.getInstance().save(" Exception 异常---日志 " + str + "\r\n\n");
        } catch (Exception e) {
            return false;
        }
    }
}
