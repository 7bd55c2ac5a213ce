/*
 * Catalog intent carrying one AddProductToCart model, with value equality. Two instances are equal
 * when their models are equal, and the hash is the model's hash. The model must be non-null,
 * because equals and hashCode call it directly.
 */
package app.catalog;

import app.domain.checkout.AddProductToCart;

public final class ProductCountChange extends CatalogIntent {
    public final AddProductToCart model;

    public ProductCountChange(AddProductToCart model) {
        this.model = model;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductCountChange) {
                ProductCountChange other = (ProductCountChange)obj;
                if (model.equals(other.model)) {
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
        return model.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductCountChange(model=" + model + ")";
    }
}
