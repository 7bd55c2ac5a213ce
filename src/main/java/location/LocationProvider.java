/*
 * Gives the best last known device location as an ActivityHelper holding either a Location or a
 * LocationException. The constructor defers getting the location service until first use. It also
 * exposes a state flow seeded with an empty ActivityHelper, which fetchLocation does not update.
 * fetchLocation needs both fine and coarse location permissions. It reads the last known fix of
 * each enabled provider and returns the one with the smallest accuracy value. Otherwise it logs an
 * error and returns a LocationException result.
 */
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

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LocationProvider {

    public final Context context;
    public final MutableStateFlow mutableState;
    public final Lazy lazyLocationManager;
    public final StateFlow state;

    public LocationProvider(Context context) {
        context.getClass();
        this.context = context;
        Lazy locationManagerLazy = LazyKt.lazy(() -> this.context.getSystemService(Context.LOCATION_SERVICE));
        this.lazyLocationManager = locationManagerLazy;

        ActivityHelper initialResult = new ActivityHelper(null, null);
        this.mutableState = StateFlowKt.MutableStateFlow(initialResult);
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public final ActivityHelper fetchLocation() {
        // 0 is PERMISSION_GRANTED, so a denial of either permission gives the error result.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            AppLogger.INSTANCE.error("Some error");
            return new ActivityHelper(null, new LocationException("Location updates disable by user"));
        }

        // getSystemService may return null; that case skips the search and falls through to the
        // error result.
        LocationManager locationManager = (LocationManager) this.lazyLocationManager.getValue();

        Location bestLastLocation = null;
        if (locationManager != null) {
            // Passing true lists only enabled providers.
            List<String> providers = locationManager.getProviders(true);
            providers.getClass();

            List<Location> list = new ArrayList<>();
            for (String provider : providers) {
                Location lastKnown = locationManager.getLastKnownLocation(provider);
                if (lastKnown != null) {
                    list.add(lastKnown);
                }
            }

            // Keeps the last known location with the smallest accuracy value.
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                Object bestCandidate = iterator.next();
                if (iterator.hasNext()) {
                    // Float.compare is above 0 only for a strictly larger value, so ties keep the
                    // earlier fix. For example, accuracies 20, 5 and 12 end with the fix whose
                    // value is 5.
                    float bestAccuracy = ((Location) bestCandidate).getAccuracy();
                    do {
                        Object candidate = iterator.next();
                        float accuracy = ((Location) candidate).getAccuracy();
                        if (Float.compare(bestAccuracy, accuracy) > 0) {
                            bestCandidate = candidate;
                            bestAccuracy = accuracy;
                        }
                    } while (iterator.hasNext());
                }
                bestLastLocation = (Location) bestCandidate;
            }
        }

        // There is no location here when no provider had a fix or the location manager was
        // missing.
        if (bestLastLocation != null) {
            return new ActivityHelper(bestLastLocation, null);
        }

        AppLogger.INSTANCE.error("Some error");
        return new ActivityHelper(null, new LocationException("Location updates disable by user"));
    }
}
