/*
 * Value holder for an orders list. Equality and hash come from the wrapped ArrayList, so two
 * states with equal lists compare equal, and toString prints Orders(list=...).
 */
package app.catalog.model;

import java.util.ArrayList;

public final class OrdersState extends ItemProfitable {

    public final ArrayList items;

    public OrdersState(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof OrdersState) && this.items.equals(((OrdersState) o).items);
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // items must not be null here, or both hashCode and equals throw.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Orders(list=" + this.items + ")";
    }
}
