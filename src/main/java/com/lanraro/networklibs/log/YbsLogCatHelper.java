/*
 * Appends text to a dated log file in a folder on external storage and prunes that folder when a
 * new file starts. The date in the file name is fixed when the single instance is built, so writes
 * keep going to that file after the day changes. Starting a new file deletes at most one file, the
 * one whose name carries the earliest date. Static helpers also format millisecond times as dates.
 */
package com.lanraro.networklibs.log;

import android.os.Environment;
import android.util.Log;

import com.qiniu.android.utils.StringUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YbsLogCatHelper {

    private static YbsLogCatHelper manager;

    private String filePath;

    private String fileName;

    private YbsLogCatHelper() {
        filePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "YiBaiShun_logcat";
        fileName = "logcat_tenSDK" + getFileName() + ".log";
    }

    public static YbsLogCatHelper getInstance() {
        if (manager == null) {
            manager = new YbsLogCatHelper();
        }
        return manager;
    }

    public boolean isUpdate() {

        return true;
    }

    /**
     * Synchronized so concurrent appends through this instance do not interleave; any exception
     * along the way makes it return false.
     */
    public synchronized boolean save(String info) {

        makeFilePath(filePath, fileName);

        String tmpPath = filePath + "/" + fileName;
        RandomAccessFile raf = null;
        try {
            File tempFile = new File(tmpPath);

            if (!tempFile.exists()) {
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();

                // keep at most three log files: drop the oldest one
                try {
                    File[] filesDir = new File(filePath).listFiles();
                    if (filesDir != null) {
                        // The count includes the new file, so a fourth file triggers one deletion;
                        // if no oldest file is found, exists() throws and the empty catch lets the
                        // write go ahead.
                        if (filesDir.length > 3) {
                            File file = getOldDeleteFileName(filesDir);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }


            // Mode rwd writes content straight to storage, and seeking to the current length turns
            // the write into an append.
            raf = new RandomAccessFile(tempFile, "rwd");
            raf.seek(tempFile.length());
            raf.write(info.getBytes());
            raf.close();

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    private File makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);
        return null;
    }


    private void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.e("LogCatHelper:", "" + e.getMessage());
        }
    }


    public static String getFileName() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        return str;
    }


    public static File getOldDeleteFileName(File[] files) {
        File file = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
            // The first file is the starting candidate and is returned at once if its name yields
            // no date; any later name that fails to parse ends the search with null.
            if (files != null && files.length > 0) {
                file = files[0];
                Date date = null;
                String strTime = getFileNameDate(files[0].getPath());
                if (!StringUtils.isNullOrEmpty(strTime)) {
                    date = formatter.parse(strTime);
                } else {
                    return file;
                }

                for (int i = 0; i < files.length; i += 1) {
                    Date tempDate = formatter.parse(getFileNameDate(files[i]
                        .getPath()));
                    if (date.getTime() > tempDate.getTime()) {
                        file = files[i];
                        date = tempDate;
                    }
                }
            }
            return file;
        } catch (Exception ex) {
        }

        return null;
    }

    public static String getFileNameDate(String fileName) {
        try {
            // A name ending in yyyy-MM-dd.log has the ten date characters plus .log as its last 14
            // characters, and cutting before the dot leaves the date. Shorter names, or no dot
            // there, throw and give an empty string.
            String strDate = fileName.substring(fileName.length() - 14,
                fileName.length());
            String year = strDate.substring(0, strDate.indexOf("."));
            return year;
        } catch (Exception ex) {
        }
        return "";

    }

    public static String beforeAfterDate(int beforeAfter) {
        // Offsets the current time by whole days, and 24L makes the product long arithmetic so
        // large offsets do not overflow int. For example, -1 subtracts 86,400,000 ms, giving
        // yesterday's yyyy-MM-dd.
        Long time = System.currentTimeMillis() + beforeAfter * 24L * 60
            * 60 * 1000;

        return getStrTime(time + "", "yyyy-MM-dd");
    }

    public static String getStrTime(String cc_time, String format_type) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format_type);
        // Long.valueOf throws NumberFormatException on a non-numeric string, and this method does
        // not catch it.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));

        return re_StrTime;
    }

}
