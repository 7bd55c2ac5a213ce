/*
 * Address event carrying a search input string, with equality, hash and text taken from that
 * string alone.
 */
package app.events3;

public final class AddressSearchEvent extends AddressEvent {
    public final String value;

    public AddressSearchEvent(String inputValue) {
        value = inputValue;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AddressSearchEvent) {
                AddressSearchEvent addressEvent = (AddressSearchEvent) object;
                // A null value would make equals and hashCode throw, since both dereference it
                // directly.
                if (value.equals(addressEvent.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "AddressSearch(value=" + value + ")";
    }
}
