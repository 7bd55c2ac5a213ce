/*
 * Intent naming the store to switch to. CartResultHandler builds it from a non-null store id.
 * Equality and hash code follow that id.
 */
package app.cart;

import app.navigation3.LogMessages;

public final class SelectedStore extends CartIntent {
    public final String storeId;

    public SelectedStore(String storeId) {
        this.storeId = storeId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedStore)) {
            return false;
        }
        return this.storeId.equals(((SelectedStore) other).storeId);
    }

    public int hashCode() {
        return this.storeId.hashCode();
    }

    @Override
    public String toString() {
        // The text form labels the field "id" rather than storeId.
        return LogMessages.concat3("SelectedStore(id=", this.storeId, ")");
    }
}
