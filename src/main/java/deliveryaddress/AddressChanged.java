/*
 * Delivery-address action carrying the address search result the user picked. Equality and the
 * hash depend on that result alone.
 */
package deliveryaddress;

import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;

public final class AddressChanged extends DeliveryBaseAction {
    public final AddressSearchResult address;

    public AddressChanged(AddressSearchResult result) {
        super();
        this.address = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            AddressChanged changed = other instanceof AddressChanged ? (AddressChanged) other : null;
            // A null result would throw here and in hashCode, so construct the action with a
            // non-null value.
            if (changed == null || !address.equals(changed.address)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return address.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressChanged(result=" + address + ")";
    }
}
