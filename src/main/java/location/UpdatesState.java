/*
 * Location state that carries a LatLong. Equality, hash code and text all come from that LatLong,
 * so two states with equal coordinates are equal and hash alike.
 */
package location;

import ru.zenvenix.utils.location.LatLong;

import ru.zenvenix.utils.location.UserLocationState;

public final class UpdatesState extends UserLocationState {
    public final LatLong latLong;

    public UpdatesState(LatLong latLong) {
        this.latLong = latLong;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof UpdatesState && this.latLong.equals(((UpdatesState) other).latLong);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.latLong.hashCode();
    }

    @Override
    public final String toString() {
        return "Updates(latLong=" + this.latLong + ")";
    }
}
