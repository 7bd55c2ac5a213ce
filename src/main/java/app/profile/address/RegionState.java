/*
 * View state holding the region text shown by the delivery dialog; equality, hash and toString all
 * derive from region alone.
 */
package app.profile.address;

import app.sheet.ViewState;

public final class RegionState extends ViewState {
    public String region;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionState)) {
            return false;
        }
        // region must be non-null here and in hashCode, otherwise a NullPointerException is
        // thrown.
        return region.equals(((RegionState) o).region);
    }

    @Override
    public final int hashCode() {
        return region.hashCode();
    }

    @Override
    public final String toString() {
        return "State(region=" + region + ")";
    }

}
