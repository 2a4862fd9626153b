/*
 * Implements each category by prefixing the message with DateUtils.getTime() and a category tag,
 * ending it with \r\n plus an extra \n, and appending it through YbsLogCatHelper.save. Every
 * category writes to the same file, and any exception while building or saving the entry becomes a
 * false return.
 */
package com.lanraro.networklibs.log;

import com.lanraro.networklibs.utils.DateUtils;

public class YbsLogRecordManager implements YbsLogRecord {

    private static YbsLogRecordManager INSTANCE;

    public static YbsLogRecordManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new YbsLogRecordManager();
        }
        return INSTANCE;

    }

    @Override
    public boolean locationRecord(String s) {
        try {
            // The trailing \r\n\n leaves a blank line between entries when the file is read.
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " location INFO " + s + "\r\n\n");
        } catch (Exception ex) {

            // save reports its own failures as false, so this catch only sees exceptions from
            // getInstance or from building the text.
            return false;
        }

    }

    @Override
    public boolean liveVideoRecord(String s) {
        try {
            // Unlike the other categories, this tag has no leading space, so it follows the time
            // text directly.
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + "互动直播 INFO " + s + "\r\n\n");
        } catch (Exception ex) {

            return false;
        }

    }

    @Override
    public boolean netWorkLogRecord(String s) {
        try {
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " netLog INFO " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }


    @Override
    public boolean interfaceLogRecord(String s) {
        try {
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " requestLog INFO " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }


    @Override
    public boolean deviceLogRecord(String s) {
        try {
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " phoneLog INFO " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }


    @Override
    public boolean crashErrorLogRecord(String s) {
        try {
            // Crash entries carry the tag consoleLog BUG instead of INFO.
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " consoleLog BUG " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean hxLoginLogRecord(String s) {
        try {
            // This and the next two categories share the consoleLog prefix and differ only in the
            // text after it.
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " consoleLog 环信----日志 " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }


    @Override
    public boolean tenRecord(String s) {
        try {
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " consoleLog 腾讯音视频----日志 " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean jPushRecord(String s) {
        try {
            return YbsLogCatHelper.getInstance().save(
                DateUtils.getTime() + " consoleLog 极光---日志 " + s + "\r\n\n");
        } catch (Exception ex) {
            return false;
        }
    }
}
