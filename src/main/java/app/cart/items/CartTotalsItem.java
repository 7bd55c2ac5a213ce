/*
 * Cart list entry wrapping the totals model that CartItemViewHolder's totals kind hands to
 * SummaryBinder. The view type is always TOTALS, and equals and hashCode depend only on the model.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checkout.totals.TotalsPresentationModel;

public final class CartTotalsItem extends CartItem {
    @NonNull
    public final TotalsPresentationModel model;
    @NonNull
    public final ProductCardType type;

    public CartTotalsItem(@NonNull TotalsPresentationModel model) {
        super();
        this.model = model;
        this.type = ProductCardType.TOTALS;
    }

    @NonNull
    @Override
    public final ProductCardType getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "CartTotalsItem(model=" + this.model + ")";
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The same instance is equal at once. Another CartTotalsItem is equal exactly when
        // model.equals says so, and an object of any other class never is.
        if (this != other) {
            if (!(other instanceof CartTotalsItem)) {
                return false;
            }

            CartTotalsItem item = (CartTotalsItem) other;
            if (!this.model.equals(item.model)) {
                return false;
            }
        }
        return true;
    }
}
