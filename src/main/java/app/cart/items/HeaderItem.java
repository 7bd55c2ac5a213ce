/*
 * Cart entry for a header built from a ButtonModel, with its view type always HEADER. Equality,
 * hashing and the text form depend only on the model, so items with equal models are
 * interchangeable.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import header.ButtonModel;

public final class HeaderItem extends CartItem {

    @NonNull
    public final ProductCardType viewType = ProductCardType.HEADER;

    @NonNull
    public final ButtonModel model;

    public HeaderItem(@NonNull ButtonModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public ProductCardType getType() {
        return viewType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof HeaderItem) {
            HeaderItem item = (HeaderItem) other;
            // Every instance has the same viewType, so comparing the models is enough to decide
            // equality.
            return this.model.equals(item.model);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // The label reads HeaderViewItem rather than the class name, so log searches must look for
        // that label.
        return "HeaderViewItem(model=" + this.model + ")";
    }
}
