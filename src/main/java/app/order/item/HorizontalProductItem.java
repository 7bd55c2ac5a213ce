/*
 * Wraps a ProductPresentationModel as a row of type HORIZONTAL_PRODUCT. ItemViewHolder kind 1
 * reads its image, name, stock info and price from it, and hides a separator for the first
 * product.
 */
package app.order.item;

import advertisement.args.ProductPresentationModel;

public final class HorizontalProductItem extends ViewItem {

    public final ProductPresentationModel product;
    public final ItemType type;

    public HorizontalProductItem(ProductPresentationModel product) {
        this.product = product;
        this.type = ItemType.HORIZONTAL_PRODUCT;
    }

    @Override
    public final ItemType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof HorizontalProductItem)) {
            return false;
        }

        HorizontalProductItem other = (HorizontalProductItem) obj;
        // Equality and hash come from the product model only, because type is constant.
        return product.equals(other.product);
    }

    @Override
    public final int hashCode() {
        return product.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalProductItem(product=" + product + ")";
    }

}
