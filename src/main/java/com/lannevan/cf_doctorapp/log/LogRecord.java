/*
 * Ten ways of writing a message to the log, one per app area, each returning whether the message
 * was stored.
 */
package com.lannevan.cf_doctorapp.log;

/**
 * 日志的存储方法
 */

public interface LogRecord {

    boolean liveVideoRecord(String str);

    boolean netWorkLogRecord(String str);

    boolean interfaceLogRecord(String str);

    boolean deviceLogRecord(String str);

    boolean crashErrorLogRecord(String str);

    boolean jPushRecord(String str);

    boolean hxLoginLogRecord(String str);

    boolean tenRecord(String str);

    boolean locationRecord(String str);

    boolean exceptionRecord(String str);
}
