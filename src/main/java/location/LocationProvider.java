package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.AppLogger;

import app.callbacks2.y1_2;

import qj.q;

/**
 * Answers with the best last known fix from the enabled providers; no updates are requested.
 */
public final class LocationProvider {

    public final Context context;
    public final MutableStateFlow mutableState;
    public final q lazyLocationManager;
    public final StateFlow state;

    public LocationProvider(Context context) {
        context.getClass();
        this.context = context;
        // The location manager is resolved only on first use in fetchLocation.
        q locationManagerLazy = new q(new y1_2(this, 2));
        this.lazyLocationManager = locationManagerLazy;

        // The state starts with neither a location nor an error.
        ActivityHelper initialResult = new ActivityHelper(null, null);
        this.mutableState = StateFlowKt.MutableStateFlow(initialResult);
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public final ActivityHelper fetchLocation() {
        // Both permissions are required. A non-zero result for either returns an error result
        // without touching the location manager.
        if (i3.a_2.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0 || i3.a_2.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            AppLogger.INSTANCE.logError("Some error");
            return new ActivityHelper(null, new LocationException("Location updates disable by user"));
        }

        LocationManager locationManager = (LocationManager) this.lazyLocationManager.getValue();

        Location bestLastLocation = null;
        if (locationManager != null) {
            // Only enabled providers are asked, and providers with no last fix are dropped.
            List<String> providers = locationManager.getProviders(true);
            providers.getClass();

            List<Location> list = new ArrayList<>();
            for (String provider : providers) {
                Location lastKnown = locationManager.getLastKnownLocation(provider);
                if (lastKnown != null) {
                    list.add(lastKnown);
                }
            }

            // Keeps the last known location with the largest accuracy value.
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                Object bestCandidate = iterator.next();
                if (iterator.hasNext()) {
                    float bestAccuracy = ((Location) bestCandidate).getAccuracy();
                    do {
                        Object candidate = iterator.next();
                        float accuracy = ((Location) candidate).getAccuracy();
                        // The comparison is strict, so on equal accuracy the earlier location in
                        // provider order is kept.
                        if (Float.compare(bestAccuracy, accuracy) < 0) {
                            bestCandidate = candidate;
                            bestAccuracy = accuracy;
                        }
                    } while (iterator.hasNext());
                }
                bestLastLocation = (Location) bestCandidate;
            }
        }

        if (bestLastLocation != null) {
            return new ActivityHelper(bestLastLocation, null);
        }

        // A missing manager, no providers, or no last fix all give the same error result as a
        // missing permission.
        AppLogger.INSTANCE.logError("Some error");
        return new ActivityHelper(null, new LocationException("Location updates disable by user"));
    }
}
