/*
 * Finds which of three permissions (storage write, storage read and camera) the activity has not
 * yet been granted. The check runs only on API 23 and later; on older versions the result is
 * empty. The result is kept in a public static list that is replaced on each call.
 */
package com.lannevan.cf_doctorapp.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    //储存尚未授予、需申请的权限
    public static List<String> permissionList = new ArrayList<>();

    public static final String[] purview = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, };


    @TargetApi(23)
    public static List<String> checkAndRequestPermission(Activity activity) {
        //清空已有的
        if (!permissionList.isEmpty()) {
            // A fresh list is made rather than clearing the old one, so a list returned by an
            // earlier call keeps its contents.
            permissionList = new ArrayList<>();
        }

        if (Build.VERSION.SDK_INT >= 23) {
            //循环遍历申请的权限，判断是否已申请，若没有则集合+1
            for (String permission : purview) {
                // Each permission not granted is added once, in the order of purview.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
        }
        return permissionList;
    }

}
