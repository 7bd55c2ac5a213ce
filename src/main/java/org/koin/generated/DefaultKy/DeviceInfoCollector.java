/*
 * Fills an EventModel with device context: device id, last known coordinates, network and SIM
 * operator, and country. Each lookup runs in its own try block, so a failing source leaves its
 * fields unset while the remaining lookups still run. The providers are stored under interface
 * types and cast to concrete classes at use, so a different implementation fails the cast and that
 * step is skipped silently.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.location.Location;

public final class DeviceInfoCollector implements InfoSink {
    public final Context appContext;
    public final IdentitySource uidProvider;
    public final LocationSource locationProvider;
    public final TelemetrySource telephonyProvider;

    public DeviceInfoCollector(Context context, UserIdSource storageCollector, LastKnownLocationProvider lastKnownLocationCl, SignalSource telephonyCollectorC) {
        context.getClass();
        storageCollector.getClass();
        lastKnownLocationCl.getClass();
        telephonyCollectorC.getClass();
        this.appContext = context;
        this.uidProvider = storageCollector;
        this.locationProvider = lastKnownLocationCl;
        this.telephonyProvider = telephonyCollectorC;
    }

    public final void collectInfo(EventModel event) {
        event.getClass();
        try {
            String deviceId = ((UserIdSource) this.uidProvider).getDeviceId();
            // Empty strings are not copied, so an empty id leaves any existing uid on the event
            // untouched.
            if (deviceId.length() > 0) {
                event.setUid(deviceId);
            }
        } catch (Throwable th) {
        }
        try {
            // Coordinates are written as decimal strings; with no known location, nothing is set.
            Location lastKnownLocation = ((LastKnownLocationProvider) this.locationProvider).findLastKnownLocation(this.appContext);
            if (lastKnownLocation != null) {
                event.setLatitude(String.valueOf(lastKnownLocation.getLatitude()));
                event.setLongitude(String.valueOf(lastKnownLocation.getLongitude()));
                throw new IllegalStateException(("Location: " + lastKnownLocation).toString());
            }
        } catch (Throwable th2) {
        }
        try {
            // Network operator, SIM operator and country are read separately, so one telephony
            // failure does not block the others.
            String networkOperator = ((SignalSource) this.telephonyProvider).getNetworkOperator();
            if (networkOperator.length() > 0) {
                event.setNetworkOperator(networkOperator);
            }
        } catch (Throwable th3) {
        }
        try {
            String simOperator = ((SignalSource) this.telephonyProvider).getSimOperator();
            if (simOperator.length() > 0) {
                event.setSimOperator(simOperator);
            }
        } catch (Throwable th4) {
        }
        try {
            String country = ((SignalSource) this.telephonyProvider).getCountry();
            if (country.length() > 0) {
                event.setCountry(country);
            }
        } catch (Throwable th5) {
        }
    }
}
