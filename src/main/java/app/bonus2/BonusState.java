/*
 * Immutable view state for the bonus screen, wrapping the list of items to show.
 */
package app.bonus2;

import app.sheet.ViewState;

import java.util.ArrayList;

public final class BonusState extends ViewState {
    public final ArrayList items;

    public BonusState(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusState)) {
            return false;
        }
        // States are equal when their item lists are equal element by element, so re-emitting an
        // identical list compares equal.
        return this.items.equals(((BonusState) obj).items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "State(items=" + this.items + ")";
    }
}
