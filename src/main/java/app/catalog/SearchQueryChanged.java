/*
 * Catalog event holding the typed search text, with equality and hash taken from that text. The
 * query must be non-null, because equals and hashCode call it directly. CatalogClickHandler passes
 * "" rather than null. toString prints the text as Search(query=...).
 */
package app.catalog;

import app.navigation3.LogMessages;

public final class SearchQueryChanged extends CatalogEvent {
    public final String query;

    public SearchQueryChanged(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchQueryChanged) {
                SearchQueryChanged other = (SearchQueryChanged)obj;
                if (query.equals(other.query)) {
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
        return query.hashCode();
    }

    @Override
    public final String toString() {
        return LogMessages.concat3("Search(query=", query, ")");
    }
}
