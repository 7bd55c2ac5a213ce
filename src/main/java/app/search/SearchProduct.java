package app.search;

import app.sheet.ViewAction;

public final class SearchProduct extends ViewAction {
    public final String query;

    /**
     * query must be non-null, because equals and hashCode dereference it. The shown callers pass
     * String.valueOf, which never returns null.
     */
    public SearchProduct(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (obj instanceof SearchProduct) {
            z = this.query.equals(((SearchProduct) obj).query);
        } else {
            z = false;
        }
        return z;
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
