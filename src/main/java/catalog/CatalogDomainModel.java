/*
 * Immutable value pairing a product list with CatalogData, with equality, hashing and text all
 * built from both fields.
 */
package catalog;

import catalogmodel.CatalogData;
import java.util.List;

public final class CatalogDomainModel {
    public final Object products;
    public final CatalogData data;

    public CatalogDomainModel(List list, CatalogData catalogData) {
        this.products = list;
        this.data = catalogData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogDomainModel)) {
            return false;
        }
        CatalogDomainModel catalogDomainModel = (CatalogDomainModel) obj;
        return this.products.equals(catalogDomainModel.products) && this.data.equals(catalogDomainModel.data);
    }

    public final int hashCode() {
        // Example: a products hash of 2 and a data hash of 5 give 2*31+5 = 67; a null field throws
        // here and in equals.
        return this.data.hashCode() + (this.products.hashCode() * 31);
    }

    public final String toString() {
        return "CatalogDomainModel(products=" + this.products + ", data=" + this.data + ")";
    }
}
