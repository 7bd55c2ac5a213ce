package org.koin.generated.DefaultKy;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LastKnownLocationProvider implements LocationSource {
    /**
     * Prefers the gps fix, then network, then passive. Returns null without fine or coarse
     * permission, without a location service, or when no provider has a fix.
     */
    public final Location findLastKnownLocation(Context context) {
        Location location;
        Location location2;
        Location location3;
        context.getClass();
        try {
            // Either fine or coarse permission is enough to continue.
            if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") && !PermissionChecker.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                return null;
            }
            Object systemService = context.getSystemService("location");
            LocationManager locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
            if (locationManager == null) {
                return null;
            }
            // Providers that are disabled are skipped rather than queried.
            if (locationManager.isProviderEnabled("gps")) {
                location = locationManager.getLastKnownLocation("gps");
            } else {
                location = null;
            }
            if (location != null) {
                return location;
            }
            if (locationManager.isProviderEnabled("network")) {
                location2 = locationManager.getLastKnownLocation("network");
            } else {
                location2 = null;
            }
            if (location2 != null) {
                return location2;
            }
            if (locationManager.isProviderEnabled("passive")) {
                location3 = locationManager.getLastKnownLocation("passive");
            } else {
                location3 = null;
            }
            if (location3 != null) {
                return location3;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
