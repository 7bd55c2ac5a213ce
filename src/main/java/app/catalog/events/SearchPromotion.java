/*
 * Promotion details action carrying a search query; equality, hash code and text depend on the
 * query string alone, so two instances with the same text compare equal.
 */
package app.catalog.events;

public final class SearchPromotion extends PromotionDetailsAction {
    public final String query;

    public SearchPromotion(String query) {
        this.query = query;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPromotion)) {
            return false;
        }
        return this.query.equals(((SearchPromotion) obj).query);
    }

    public int hashCode() {
        return this.query.hashCode();
    }

    public String toString() {
        return "SearchPromotion(query=" + this.query + ")";
    }
}
