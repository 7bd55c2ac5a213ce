/*
 * Screen event that carries an AddressSearchResult, with equality, hash and text all taken from
 * that one result.
 */
package app.events3;

import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;

public final class AddressChangedEvent extends ScreenEvent {
    public final AddressSearchResult result;

    public AddressChangedEvent(AddressSearchResult addressSearchResult) {
        result = addressSearchResult;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AddressChangedEvent) {
                AddressChangedEvent address_ChangedEvent = (AddressChangedEvent) object;
                // result is dereferenced with no null check, so a null result makes equals and
                // hashCode throw.
                if (result.equals(address_ChangedEvent.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return result.hashCode();
    }

    public String toString() {
        return "AddressChanged(result=" + result + ')';
    }
}
