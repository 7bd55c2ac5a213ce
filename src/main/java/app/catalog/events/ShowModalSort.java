/*
 * Catalog action carrying a list of sort items, compared and hashed through the list itself, so
 * order matters and equal elements in the same order make equal actions.
 */
package app.catalog.events;

import java.util.ArrayList;

public final class ShowModalSort extends CatalogAction {
    public final ArrayList items;

    /**
     * The list is stored by reference, not copied, so changing it afterwards also changes the
     * equals and hashCode results.
     */
    public ShowModalSort(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowModalSort)) {
            return false;
        }
        return this.items.equals(((ShowModalSort)(object = (ShowModalSort)object)).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShowModalSort(items=");
        stringBuilder.append(this.items);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
