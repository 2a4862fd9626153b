/*
 * Looks up the device's last known position, preferring the network provider over GPS among
 * enabled providers. When a provider exists but has no cached fix, getLocation registers a
 * listener and returns null. The listener cancels updates on its first fix through the
 * LocationManager field that getLocation last assigned. One shared instance is created lazily
 * under a class lock.
 */
package com.lanraro.networklibs.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class LocationInfoManager {

    public static final String TAG = "LocationInfoManager";

    private LocationManager locationManager;

    private String locationProvider;
    /**
     * Volatile so the double-checked creation in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile LocationInfoManager manager;

    private LocationInfoManager() {
    }

    /**
     * Checks without the lock first, then again inside it, so two racing first callers still
     * create only one instance.
     */
    public static LocationInfoManager getInstance() {
        if (manager == null) {
            synchronized (LocationInfoManager.class) {
                if (manager == null) {
                    manager = new LocationInfoManager();
                }
            }
        }
        return manager;
    }

    @SuppressLint("MissingPermission")
    public Location getLocation(Context context) {
        //获取地理位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // getProviders(true) lists only enabled providers, so a disabled network provider falls
        // through to GPS, and with neither enabled the method returns null.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS定位
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            Log.e(TAG, "没有可用的位置提供器");
            return null;
        }
        //获取Location
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // 注册监听函数
        if (location != null) {
            return location;

        } else {
            //多少秒更新一次 更新位置
            locationManager.requestLocationUpdates(locationProvider, 1, 1, locationListener);
        }
        // Reached only after registering the listener, so null here means no cached fix yet rather
        // than no usable provider.
        return null;
    }

    /**
     * The listener logs and stops updates after the first fix; a fix it receives is not stored, so a later getLocation call still
     * depends on getLastKnownLocation.
     */
    private final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(final Location location) {
            Log.e(TAG, "LocationListener  onLocationChanged");
            locationManager.removeUpdates(this);

        }

        @Override
        public void onProviderDisabled(String s) {
            Log.e(TAG, "LocationListener  onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String s) {
            Log.e(TAG, "LocationListener  onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

            // Status values other than these three are ignored.
            switch (status) {
                case LocationProvider.AVAILABLE:
                    Log.e(TAG, "LocationListener  onStatusChanged  LocationProvider.AVAILABLE");
                    break;

                case LocationProvider.OUT_OF_SERVICE:
                    Log.e(TAG, "LocationListener  onStatusChanged   .LocationProvider.OUT_OF_SERVICE");

                    break;

                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.e(TAG, "LocationListener  onStatusChanged   .LocationProvider.TEMPORARILY_UNAVAILABLE");

                    break;
            }

        }

    };
}
