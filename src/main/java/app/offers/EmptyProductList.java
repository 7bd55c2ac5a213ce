/*
 * A ProductBase view state that wraps a list of items. Equality and hash code come only from that
 * list.
 */
package app.offers;

import java.util.ArrayList;

public final class EmptyProductList extends ProductBase {
    public final ArrayList items;

    public EmptyProductList(ArrayList arrayList) {
        // The list is kept by reference, so later changes to it also change equals and hashCode.
        this.items = arrayList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyProductList)
                && this.items.equals(((EmptyProductList) obj).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "Empty(offeredProductItems=" + this.items + ")";
    }
}
