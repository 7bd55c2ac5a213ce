/*
 * Checkout navigation effect that carries a LatLong; equality, hash and text all come from that
 * coordinate alone.
 */
package app.checkout;

import ru.zenvenix.utils.location.LatLong;

public final class LocationNavigatorState extends NavigatorState {
    public final LatLong latLong;

    public LocationNavigatorState(LatLong latLong2) {
        this.latLong = latLong2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // latLong must not be null, because equals and hashCode call it with no null check.
        if (!(obj instanceof LocationNavigatorState) || !this.latLong.equals(((LocationNavigatorState) obj).latLong)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.latLong.hashCode();
    }

    @Override
    public final String toString() {
        return "Navigator(latLong=" + this.latLong + ")";
    }
}
