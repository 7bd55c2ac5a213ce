/*
 * UI event carrying a list of sort entries. Equality and hash follow the list's own, so two events
 * with equal lists in the same order match. The list must be non-null, because equals and hashCode
 * call it directly.
 */
package app.catalog;

import java.util.List;

public final class ShowModalSort extends CatalogUiEvent {
    public final List items;

    public ShowModalSort(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowModalSort) {
                ShowModalSort other = (ShowModalSort)obj;
                if (items.equals(other.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowModalSort(items=" + items + ")";
    }
}
