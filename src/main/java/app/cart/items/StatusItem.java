/*
 * Cart list entry carrying a shipping group, which CartItemViewHolder's status kind hands to
 * StatusView. The view type is always STATUS, and equality and hashing follow the model alone.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shipping.ShippingGroup;

public final class StatusItem extends CartItem {
    @NonNull
    public final ShippingGroup model;
    @NonNull
    public final ProductCardType type;

    public StatusItem(@NonNull ShippingGroup model) {
        this.model = model;
        this.type = ProductCardType.STATUS;
    }

    @NonNull
    @Override
    public final ProductCardType getType() {
        return this.type;
    }

    @NonNull
    @Override
    public final String toString() {
        // Prints under the name StatusViewItem.
        return "StatusViewItem(model=" + this.model + ")";
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof StatusItem)) {
                return false;
            } else {
                StatusItem otherItem = (StatusItem) other;
                if (!this.model.equals(otherItem.model)) {
                    return false;
                }
            }
        }

        return true;
    }
}
