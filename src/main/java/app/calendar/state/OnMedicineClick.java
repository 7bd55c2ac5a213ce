/*
 * Immutable product-click action wrapping a ProductItem, and it hands equality and hashing to that
 * item.
 */
package app.calendar.state;

import app.selnerex.ProductItem;

final public class OnMedicineClick extends ProductClickAction {

    public final ProductItem product;

    public OnMedicineClick(ProductItem product) {
        this.product = product;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof OnMedicineClick other)) return false;

        // Whether two clicks match therefore depends on ProductItem.equals, and hashCode relies on
        // the item's hash agreeing with that.
        return (product.equals(other.product));
    }

    @Override
    public int hashCode() {
        return product.hashCode();
    }

    @Override
    public String toString() {
        return "OnMedicineClick(product=" + product + ")";
    }

}
