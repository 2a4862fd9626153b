/*
 * Packs the log folder at ConstantUtils.PATH_LOGCAT into one zip archive and sends an archive to
 * the server as a multipart upload. zipFile picks the archive path and calls ZipFolder, which
 * opens the output and walks the folder through the recursive ZipFiles. The path zipFile returns
 * is the file that upLoadLogFile expects. Failures while zipping give a null path, while upload
 * errors are only logged.
 */
package com.lannevan.cf_doctorapp.log;


import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.ConstantUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * logCat错误日志压缩包
 */
public class LogZipFileUtil {

    /**
     * 上传日志压缩文件
     *
     * @param file
     */
    public static void upLoadLogFile(File file) {
        // The archive goes out as a single form part named "file", with a generic binary type and
        // its own file name.
        List<MultipartBody.Part> list = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        list.add(body);
        // The request runs on an I/O thread and the callbacks run on the main thread; nothing is
        // retried, and the caller gets no result.
        RetrofitUtils.getInstance().create(HttpService.class)
                .upLoadFileLog(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("网络异常，请检查您的网络链接");
                    }

                    @Override
                    public void onNext(String str) {
                        try {
                            Logger.e("String=" + str);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Returns the archive path, or null when the folder is missing or any step throws, so callers
     * must check for null before uploading.
     */
    public static String zipFile() throws Exception{

        try {
            File folder = new File(ConstantUtils.PATH_LOGCAT);

            // The archive is written to the fixed name outZip.zip in the app's private temp directory,
            // overwriting any earlier archive.
            String zipPath = new File(System.getProperty("java.io.tmpdir"), "outZip.zip").getPath();
            new ZipOutputStream(new FileOutputStream(zipPath));
            ZipFolder(folder.getPath(), zipPath);

            return zipPath;
        }catch (Exception e){
            return null;
        }
    }

    public static void ZipFolder(String srcFolder, String destZipFile) throws Exception {
        ZipOutputStream zip;
        FileOutputStream fileWriter;

        fileWriter = new FileOutputStream(destZipFile);
        zip = new ZipOutputStream(fileWriter);

        // add folder to zip
        File folderToAdd = new File(srcFolder);
        // Splitting the folder into parent path and name lets ZipFiles rebuild the full path as
        // path + name at each level.
        String path = folderToAdd.getParent() + File.separator;
        String name = folderToAdd.getName();
        ZipFiles(path,name,zip);
        zip.finish();
        zip.close();



    }

    private static void ZipFiles(String path, String name, ZipOutputStream zipOutputSteam) throws Exception {
        if (zipOutputSteam == null)
            return;
        File file = new File(path+name);
        if (file.isFile()) {
            // The entry is named with the bare file name, so files in the log folder land at the
            // archive root and files in subfolders get no folder prefix.
            ZipEntry zipEntry =  new ZipEntry(name);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[4096];
            // Copies the file in 4096-byte chunks until read returns -1 at end of file.
            while((len=inputStream.read(buffer)) != -1)
            {
                zipOutputSteam.write(buffer, 0, len);
            }
            zipOutputSteam.closeEntry();
        }
        else {
            //文件夹
            String fileList[] = file.list();
            //没有子文件和压缩
            if (fileList.length <= 0)
            {
                // An empty folder is kept as an entry whose name ends in the separator, which is
                // how a zip archive marks a directory.
                ZipEntry zipEntry =  new ZipEntry(name+File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //子文件和递归
            for (int i = 0; i < fileList.length; i++)
            {
                ZipFiles(path+name+"/", fileList[i], zipOutputSteam);
            }

        }
    }
}
