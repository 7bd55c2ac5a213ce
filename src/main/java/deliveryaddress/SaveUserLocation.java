/*
 * Delivery map action holding the user's location as a LatLong. Equality and the hash delegate to
 * that object.
 */
package deliveryaddress;

import ru.zenvenix.utils.location.LatLong;

public final class SaveUserLocation extends DeliveryBaseAction {
    public final LatLong latLong;

    public SaveUserLocation(LatLong latLong) {
        super();
        this.latLong = latLong;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            SaveUserLocation save = other instanceof SaveUserLocation ? (SaveUserLocation) other : null;
            // Equality follows LatLong.equals, and a null location would throw here and in
            // hashCode.
            if (save == null || !latLong.equals(save.latLong)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return latLong.hashCode();
    }

    @Override
    public final String toString() {
        return "SaveUserLocation(latLong=" + latLong + ")";
    }
}
