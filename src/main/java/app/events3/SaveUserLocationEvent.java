/*
 * Screen event carrying a LatLong position, with equality, hash and text taken from that value.
 */
package app.events3;

import ru.zenvenix.utils.location.LatLong;

public final class SaveUserLocationEvent extends ScreenEvent {
    public final LatLong latLong;

    public SaveUserLocationEvent(LatLong latLong) {
        this.latLong = latLong;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SaveUserLocationEvent) {
                SaveUserLocationEvent saveUserLocationEvent = (SaveUserLocationEvent) object;
                
                // latLong is dereferenced directly, so a null position makes equals and hashCode
                // throw.
                if (latLong.equals(saveUserLocationEvent.latLong)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    public int hashCode() {
        return latLong.hashCode();
    }

    public String toString() {
        return "SaveUserLocation(latLong=" + latLong + ')';
    }
}
