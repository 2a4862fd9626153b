package com.lannevan.cf_doctorapp.utils;

/**
 * Holder of the user's last known position for request parameters.
 */
public class LocationUtils {
    public static double longitude;
}
