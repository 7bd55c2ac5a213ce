/*
 * Address action recording whether pickup was chosen, with equality, hash and text built from that
 * flag.
 */
package app.checkout2;

public final class SelectAddress extends AddressAction {
    public final boolean isPickup;

    public SelectAddress(boolean isPickup) {
        this.isPickup = isPickup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAddress)) {
            return false;
        }
        // Equality needs an instance of this final class with the same pickup flag.
        return this.isPickup == ((SelectAddress) obj).isPickup;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPickup);
    }

    @Override
    public final String toString() {
        return "SelectAddress(isPickup=" + this.isPickup + ")";
    }
}
