/*
 * Cart list entry holding a product list, with the view type always VERTICAL_PRODUCT_LIST.
 * Equality and hashing use only the list, so two items with equal lists are equal.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class CartProductListItem extends CartItem {
    @NonNull
    public final ArrayList products;
    @NonNull
    public final ProductCardType type;

    public CartProductListItem(@NonNull ArrayList products) {
        super();
        this.products = products;
        this.type = ProductCardType.VERTICAL_PRODUCT_LIST;
    }

    @NonNull
    @Override
    public final ProductCardType getType() {
        return this.type;
    }

    /**
     * Equal lists give equal hashes, which matches equals comparing the lists element by element
     * through ArrayList.equals.
     */
    @Override
    public final int hashCode() {
        return this.products.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        // Prints under the name CartVerticalProductListItem, not the class name.
        return "CartVerticalProductListItem(data=" + this.products + ")";
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof CartProductListItem)) {
                return false;
            }

            CartProductListItem item = (CartProductListItem) other;
            if (!this.products.equals(item.products)) {
                return false;
            }
        }

        return true;
    }
}
