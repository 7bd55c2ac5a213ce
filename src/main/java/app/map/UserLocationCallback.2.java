// Kept out: the rest of app.map.UserLocationCallback (case 0, the store selection map), whose fragment
// StoreSelectionMapFragment is out; merge it back into UserLocationCallback's switch when that fragment comes in.
package app.map;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import app.events3.SaveUserLocationEvent;

import ru.zenvenix.utils.location.LatLong;

final class UserLocationCallbackStoreMap {
    static void onLocationResult(UserLocationCallback self, LocationResult result) {
        switch (self.kind) {
            case 0:
                Location it = result.getLastLocation();
                // Results without a last location are dropped without notifying the view model.
                if (it == null) {
                    return;
                }
                StoreSelectionMapFragment this$0 = (StoreSelectionMapFragment) self.fragment;
                ((app.events3.StoreSelectionViewModel) this$0.mapViewModel.getValue()).processIntent(new SaveUserLocationEvent(new LatLong(it.getLatitude(), it.getLongitude())));
                return;
        }
    }
}
