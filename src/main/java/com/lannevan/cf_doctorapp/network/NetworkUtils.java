/*
 * Keeps one lazily created shared instance that hands out lazily created, cached Mine, Workbench
 * and Classroom request helpers. Each helper receives the shared instance's application reference.
 * Callers take the instance from getNetworkUtils, set its application, and then obtain the
 * helpers.
 */
package com.lannevan.cf_doctorapp.network;

/**
 * 网路请求工具类
 */

public class NetworkUtils extends NetworkBaseUtils {

    private static NetworkUtils networkUtils;
    MineNetworkUtils userNetworkUtils;
    WorkbenchNetworkUtils workbenchNetworkUtils;
    ClassroomNetworkUtils classroomNetworkUtils;

    public static NetworkUtils getNetworkUtils() {
        if (networkUtils == null) networkUtils = new NetworkUtils();
        return networkUtils;
    }

    public MineNetworkUtils getMineNetworkUtils() {
        if (userNetworkUtils == null) {
            userNetworkUtils = new MineNetworkUtils();
        }
        // Reads the static instance, so getNetworkUtils must have run first. The application is
        // copied only while the helper's own is null, so a helper fetched before setApplication
        // picks it up on a later call, and once set it is never replaced.
        if (userNetworkUtils.application == null) {
            userNetworkUtils.application = networkUtils.application;
        }
        return userNetworkUtils;
    }

    public WorkbenchNetworkUtils getWorkbenchNetworkUtils() {
        if (workbenchNetworkUtils == null) {
            workbenchNetworkUtils = new WorkbenchNetworkUtils();
        }
        if (workbenchNetworkUtils.application == null) {
            workbenchNetworkUtils.application = networkUtils.application;
        }
        return workbenchNetworkUtils;
    }

    public ClassroomNetworkUtils getClassroomNetworkUtils() {
        if (classroomNetworkUtils == null) {
            classroomNetworkUtils = new ClassroomNetworkUtils();
        }
        if (classroomNetworkUtils.application == null) {
            classroomNetworkUtils.application = networkUtils.application;
        }
        return classroomNetworkUtils;
    }
}
