/*
 * Immutable SearchAction carrying the query string, with equality and hash taken from that string.
 */
package app.calendar.state;

final public class SearchProduct extends SearchAction {

    public final String query;

    public SearchProduct(String query) {
        this.query = query;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchProduct other)) return false;
        // An empty query is still a distinct value, equal only to another empty query.
        return (query.equals(other.query));
    }

    @Override
    public int hashCode() {
        return query.hashCode();
    }

    @Override
    public String toString() {
        return "SearchProduct(query=" + query + ")";
    }

}
