package app.cart;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;

/**
 * Screen effect carrying StoreSelectionParams. Equality, hash code and text form all delegate to
 * those params, so params must be non-null and two effects with equal params compare equal.
 */
public final class StoreSelection extends CartScreenEffect {
    public final StoreSelectionParams params;

    public StoreSelection(StoreSelectionParams storeSelectionParams) {
        this.params = storeSelectionParams;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreSelection)) {
            return false;
        }
        return this.params.equals(((StoreSelection) other).params);
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
        return "StoreSelection(params=" + this.params + ")";
    }
}
