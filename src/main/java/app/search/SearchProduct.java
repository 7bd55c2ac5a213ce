/*
 * Carries one search query as a view action; two actions are equal exactly when their query
 * strings are equal.
 */
package app.search;

import app.sheet.ViewAction;

public final class SearchProduct extends ViewAction {
    public final String query;

    public SearchProduct(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj instanceof SearchProduct) {
            // query is dereferenced here and in hashCode, so it must not be null.
            equal = this.query.equals(((SearchProduct) obj).query);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchProduct(query=" + this.query + ")";
    }
}
