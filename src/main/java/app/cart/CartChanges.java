/*
 * Screen effect that carries one checkout Details value; equality, hash code and text form all
 * delegate to that field, so two instances are equal whenever their models are.
 */
package app.cart;

import app.domain.checkout.Details;

public final class CartChanges extends CartScreenEffect {
    public final Details model;

    public CartChanges(Details cartDetails) {
        this.model = cartDetails;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartChanges)) {
            return false;
        }
        // model must be non-null, since equals and hashCode call it directly.
        return this.model.equals(((CartChanges) other).model);
    }

    public int hashCode() {
        return this.model.hashCode();
    }

    public String toString() {
        return "CartChanges(model=" + this.model + ")";
    }
}
