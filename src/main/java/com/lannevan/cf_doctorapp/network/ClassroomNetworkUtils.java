package com.lannevan.cf_doctorapp.network;

/**
 * 学习网络请求工具类
 */


public class ClassroomNetworkUtils extends NetworkBaseUtils {
}
