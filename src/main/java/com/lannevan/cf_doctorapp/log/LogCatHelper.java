/*
 * Appends text to one log file per day under ConstantUtils.PATH_LOGCAT and keeps the folder from
 * growing past a small number of files. save builds the day's file name from getDoctorFileName and
 * creates the file on first use. Creating a new file is the only point at which the oldest file,
 * chosen by getOldDeleteFileName from the date in each name, is deleted. getFileNameDate relies on
 * every name ending in a yyyy-MM-dd stamp plus ".log". One instance is shared through getInstance,
 * and save is synchronized on it so appends do not interleave.
 */
package com.lannevan.cf_doctorapp.log;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.utils.ConstantUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * logCat日志的记录
 *
 */
public class LogCatHelper {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static LogCatHelper manager;
    private String filePath = ConstantUtils.PATH_LOGCAT;
    /**
     * Cleanup starts only when a new file pushes the count above 10, and then removes a single
     * file.
     */
    private int logSize = 10;

    private LogCatHelper() {
    }

    /**
     * 获取实例
     * @return
     */
    public static LogCatHelper getInstance() {
        if (manager == null) {
            manager = new LogCatHelper();
        }
        return manager;
    }

    /**
     * 保存日志信息
     * @param str
     * @return
     */
    public synchronized boolean save(String str) {
        // Called for its side effect of creating the root folder; the next line replaces the
        // returned value with a path built directly.
        File tempFile = makeFilePath(filePath, getDoctorFileName());
        tempFile = new File(filePath + "/" + getDoctorFileName());
        try {
            if (!tempFile.exists()) {
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();
                try {
                    File dir = new File(filePath);
                    File[] filelist = dir.listFiles();
                    // The new file is already in the listing, so with 11 files present the oldest
                    // one is removed, leaving 10.
                    if (filelist != null && filelist.length > logSize) {
                        File delfile = getOldDeleteFileName(filelist);
                        if (delfile.exists()) {
                            delfile.delete();
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Mode "rwd" writes content to the device on each write, and seeking to the current
            // length makes each call append rather than overwrite.
            RandomAccessFile raf = new RandomAccessFile(tempFile, "rwd");
            raf.seek(tempFile.length());
            raf.write(str.getBytes());
            raf.close();
        } catch (Exception e) {
            // Any failure, including an I/O error or a null str, is reported as false instead of
            // thrown.
            return false;
        }
        return true;
    }


    private File makeFilePath(String filePath, String fileName) {

        makeRootDirectory(filePath);
        return null;

    }

    private String getDoctorFileName() {

        try {
            // With a stored user id, the day's file is tied to that user; without one, or if
            // reading fails, the name holds only the date.
            String doctorId = (String) SaveUtils.get(Mapplication.getInstance(), "user_Id", "");
            if (!StringUtils.isNullOrEmpty(doctorId)) {
                return "logcat_" + doctorId + "_" + getFileName() + ".log";
            }
        } catch (Exception e) {

        }
        return "logcat_" + getFileName() + ".log";
    }

    private void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Logger.e("LogCatHelper:" + e.getMessage());
        }

    }

    /**
     * 名字
     * @return
     */
    public static String getFileName() {

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);

    }

    /**
     * 更新
     * @return
     */
    public boolean isUpdate() {


        return true;
    }

    /**
     * 删除
     * @param filelist
     * @return
     */
    public static File getOldDeleteFileName(File[] filelist) {
        File returnFile = null;
        try {
            SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


            // Starts from the first file and keeps the one with the earliest date; the comparison
            // is strict, so on equal dates the earlier array entry wins.
            if (filelist != null && filelist.length > 0) {
                returnFile = filelist[0];
                String fileDate = getFileNameDate(filelist[0].getPath());
                // If the first name yields no date, the first file is returned without any
                // comparison.
                if (!StringUtil.isEmpty(fileDate)) {

                    Date oldestDate = sm.parse(fileDate);

                    for (int i = 0; i < filelist.length; i++) {

                        // A name that does not parse throws, and the catch then returns whichever
                        // file had been picked so far.
                        Date currentDate = sm.parse(getFileNameDate(filelist[i].getPath()));
                        if (oldestDate.getTime() > currentDate.getTime()) {
                            returnFile = filelist[i];
                            oldestDate = currentDate;
                        }
                    }
                }

            }
        } catch (Exception e) {

        }

        return returnFile;
    }

    /**
     * 得到名称
     * @param str
     * @return
     */
    public static String getFileNameDate(String str) {

        try {
            // For a path ending in a yyyy-MM-dd stamp plus ".log", the last 14 characters are 10
            // for the stamp and 4 for the extension, so cutting at the dot leaves the stamp. A
            // shorter path, or one with no dot there, gives an empty string.
            str = str.substring(str.length() - 14, str.length());

            return str.substring(0, str.indexOf("."));
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 得到之前的日期
     * @param count
     * @return
     */
    public static String beforeAfterDate(int count) {
        String date = "";
        long mDateTime = System.currentTimeMillis();
        // Shifts the current time by count whole days of 86,400,000 ms each, so -1 gives
        // yesterday; the long literals keep the product out of int range.
        mDateTime = mDateTime + (count * 24L * 60L * 60L * 1000L);
        String afterDate = String.valueOf(mDateTime);

        date = getStrTime(afterDate, "yyyy-MM-dd");//转化成文字型

        return date;
    }

    /**
     * 期得到日期
     * @param cc_time
     * @param formatType
     * @return
     */
    public static String getStrTime(String cc_time, String formatType) {
        String re_StrTime = null;
        // Uses the default locale, unlike getFileName; cc_time must be a decimal millisecond count
        // or Long.valueOf throws.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }
}
