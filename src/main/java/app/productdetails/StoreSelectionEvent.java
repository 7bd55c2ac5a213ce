/*
 * Screen event carrying StoreSelectionParams for the store-selection screen. Equality, hash and
 * text all delegate to the params, which must be non-null.
 */
package app.productdetails;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;

public final class StoreSelectionEvent extends ProductDetailsEvent {
    public final StoreSelectionParams params;

    public StoreSelectionEvent(StoreSelectionParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return this == other || (other instanceof StoreSelectionEvent && this.params.equals(((StoreSelectionEvent) other).params));
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return "StoreSelection(params=" + this.params + ")";
    }
}
