/*
 * UI event carrying a search string, with equality and hash taken from that string. The query must
 * be non-null, because equals and hashCode call it directly. Its toString prints the same
 * Search(query=...) form as SearchQueryChanged.
 */
package app.catalog;

import app.navigation3.LogMessages;

public final class SearchRequest extends SearchUiEvent {
    public final String query;

    public SearchRequest(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchRequest) {
                SearchRequest other = (SearchRequest)obj;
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
