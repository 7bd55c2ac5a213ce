/*
 * Immutable ProductAction effect wrapping a ProductItem, and it hands equals and hashCode to the
 * item.
 */
package app.calendar.state;

import app.selnerex.ProductItem;

final public class ProductSchedule extends ProductAction {

    public final ProductItem product;

    public ProductSchedule(ProductItem product) {
        this.product = product;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductSchedule other)) return false;
        return (product.equals(other.product));
    }

    @Override
    public int hashCode() {
        return product.hashCode();
    }

    @Override
    public String toString() {
        // The text is printed as Schedule(...) rather than under the class name, and the item's
        // own toString supplies the inner text.
        return "Schedule(product=" + product + ")";
    }

}
