/*
 * Promotion details action carrying an AddProductToCart model; equality, hash code and text all
 * delegate to that one model, so two instances holding equal models are interchangeable, for
 * example as map keys.
 */
package app.catalog.events;

import app.domain.checkout.AddProductToCart;

public final class ProductCountChange extends PromotionDetailsAction {
    public final AddProductToCart model;

    public ProductCountChange(AddProductToCart addProductToCart) {
        this.model = addProductToCart;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCountChange)) {
            return false;
        }
        return this.model.equals(((ProductCountChange) obj).model);
    }

    public int hashCode() {
        return this.model.hashCode();
    }

    public String toString() {
        return "ProductCountChange(model=" + this.model + ")";
    }
}
