/*
 * Action carrying the parameters for opening store selection.
 */
package app.addresses.selection;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;

public final class StoreSelection extends StoreSelectionAction {
    public final StoreSelectionParams params;

    public StoreSelection(StoreSelectionParams params) {
        this.params = params;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality and the hash delegate entirely to StoreSelectionParams, so two actions match
        // whenever their params are equal; a null params makes equals and hashCode throw
        // NullPointerException.
        return (o instanceof StoreSelection) && this.params.equals(((StoreSelection) o).params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "StoreSelection(params=" + this.params + ")";
    }
}
