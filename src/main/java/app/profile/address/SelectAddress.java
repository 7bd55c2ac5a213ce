/*
 * Address effect requesting address selection, carrying a pickup flag that DialogActionHandler
 * passes to navigateToAddressSelection; two instances with the same flag are equal.
 */
package app.profile.address;

public final class SelectAddress extends AddressEvent {
    public final boolean pickup;

    public SelectAddress(boolean pickup) {
        this.pickup = pickup;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectAddress)) {
            return false;
        }
        return pickup == ((SelectAddress) o).pickup;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals on the
        // single flag.
        return Boolean.hashCode(pickup);
    }

    @Override
    public final String toString() {
        return "SelectAddress(isPickup=" + pickup + ")";
    }

}
