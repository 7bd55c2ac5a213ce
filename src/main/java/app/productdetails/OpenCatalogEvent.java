/*
 * Screen event asking to open the catalog with a CatalogQuery. Equality, hash and text all
 * delegate to the query, which must be non-null for equals and hashCode.
 */
package app.productdetails;

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

public final class OpenCatalogEvent extends ProductDetailsEvent {
    public final CatalogQuery query;

    public OpenCatalogEvent(CatalogQuery query) {
        this.query = query;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return this == other || (other instanceof OpenCatalogEvent && this.query.equals(((OpenCatalogEvent) other).query));
    }

    @Override
    public int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return "OpenCatalog(query=" + this.query + ")";
    }
}
