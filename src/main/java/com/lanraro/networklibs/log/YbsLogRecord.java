/*
 * Declares one logging call per category of message; each takes the message text and returns
 * whether it was recorded.
 */
package com.lanraro.networklibs.log;

public interface YbsLogRecord {
    /****
     * 位置信息
     * @param s
     * @return
     */
    public boolean locationRecord(String s);

    /****
     * 互動直播
     * @param s
     * @return
     */
    public boolean liveVideoRecord(String s);


    boolean netWorkLogRecord(String s);


    boolean interfaceLogRecord(String s);


    boolean deviceLogRecord(String s);

    boolean crashErrorLogRecord(String s);

    public boolean hxLoginLogRecord(String s);

    public boolean tenRecord(String s);

    boolean jPushRecord(String s);

}
