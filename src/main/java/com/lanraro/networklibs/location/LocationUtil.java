package com.lanraro.networklibs.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding of a location fix.
 */
public class LocationUtil {
    private static final String TAG = "LocationUtil";

    /**
     * The address at the location (province in getAdminArea, city in getLocality), or null when
     * the geocoder finds none or fails.
     */
    public static Address getAddress(Context context, Location location) {
        if (location == null) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for one result only, the best match. The geocoder throws
            // IllegalArgumentException for a latitude outside -90..90 or a longitude outside
            // -180..180.
            List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // Failures are only logged, so callers get the same null as when no address is found.
            Log.e(TAG, "getAddress: " + e.getMessage());
        }
        return null;
    }
}
