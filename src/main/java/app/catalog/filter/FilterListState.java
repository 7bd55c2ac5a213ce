/*
 * Immutable state of the catalog filter list: the ordered filter items to show and an item count,
 * with equality and hashing based on both.
 */
package app.catalog.filter;

import java.util.List;

import app.sheet.ViewState;

public final class FilterListState extends ViewState {

    /**
     * A mixed list of price, boolean and select filters as CatalogQueryCollector builds it; it
     * must be non-null, because equals and hashCode call it directly.
     */
    public final List filterItems;

    public final int itemCount;


    public FilterListState(List filterItems, int itemCount) {
        this.filterItems = filterItems;
        this.itemCount = itemCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return ((o instanceof FilterListState))
                    && (this.filterItems.equals(((FilterListState) o).filterItems))
                    && (this.itemCount == (((FilterListState) o).itemCount));
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = filterItems.hashCode() * 31;
        int result2 = Integer.hashCode(itemCount);
        // Uses the 31-based combination; for example, a list hash of 7 and a count of 3 give
        // 7*31+3 = 220.
        return result2 + result;
    }

    @Override
    public String toString() {
        return "State(filterItems=" + filterItems + ", itemCount=" + itemCount + ")";
    }
}
