/*
 * Forwards fused-location results to one of two map screens, with kind choosing which. Only the
 * last location of a result is used. It is turned into a LatLong and sent as a save-user-location
 * event to the store-selection map view model for kind 0, or to the delivery-address map view
 * model for any other kind.
 */
package app.map;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;


import app.events3.SaveUserLocationEvent;

import deliveryaddress.SaveUserLocation;

import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment;
import ru.zenvenix.utils.location.LatLong;

public final class UserLocationCallback extends LocationCallback {

    // 0: store selection map, otherwise: delivery address map
    public final int kind;

    public final Fragment fragment;

    public UserLocationCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        switch (this.kind) {
            case 0:
                Location it = result.getLastLocation();
                if (it == null) {
                    return;
                }
                // The cast expects kind 0 to be paired with a StoreSelectionMapFragment; any other
                // fragment type throws ClassCastException here.
                StoreSelectionMapFragment storeSelectionFragment = (StoreSelectionMapFragment) this.fragment;
                storeSelectionFragment.getMapViewModel().processIntent(new SaveUserLocationEvent(new LatLong(it.getLatitude(), it.getLongitude())));
                return;
            default:
                Location location = result.getLastLocation();
                // This cast happens before the null check, so a fragment of another type throws
                // even when there is no location.
                DeliveryAddressMapFragment deliveryAddressFragment = (DeliveryAddressMapFragment) this.fragment;
                if (location == null) {
                    return;
                }
                deliveryAddressFragment.getViewModel().handle(new SaveUserLocation(new LatLong(location.getLatitude(), location.getLongitude())));
                return;
        }
    }
}
