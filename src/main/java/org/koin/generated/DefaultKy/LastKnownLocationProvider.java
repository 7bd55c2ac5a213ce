/*
 * Returns the device's last known location, trying the gps, network and passive providers in that
 * order. The first non-null fix wins. The result is null without a location permission, without a
 * LocationManager, when no provider has a fix, or when any Exception is thrown.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LastKnownLocationProvider implements LocationSource {
    public final Location findLastKnownLocation(Context context) {
        Location gpsLocation;
        Location networkLocation;
        Location passiveLocation;
        context.getClass();
        try {
            // Either the fine or the coarse permission is enough to go on.
            if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") && !PermissionChecker.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                return null;
            }
            Object systemService = context.getSystemService("location");
            // A system service of another type is treated the same as a missing one.
            LocationManager locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
            if (locationManager == null) {
                return null;
            }
            // A disabled provider is never queried; it counts as having no fix, so the search
            // falls through to the next provider.
            if (locationManager.isProviderEnabled("gps")) {
                gpsLocation = locationManager.getLastKnownLocation("gps");
            } else {
                gpsLocation = null;
            }
            if (gpsLocation != null) {
                return gpsLocation;
            }
            if (locationManager.isProviderEnabled("network")) {
                networkLocation = locationManager.getLastKnownLocation("network");
            } else {
                networkLocation = null;
            }
            if (networkLocation != null) {
                return networkLocation;
            }
            if (locationManager.isProviderEnabled("passive")) {
                passiveLocation = locationManager.getLastKnownLocation("passive");
            } else {
                passiveLocation = null;
            }
            if (passiveLocation != null) {
                return passiveLocation;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
