/*
 * Cart entry for a menu row built from a MenuItemModel, with its view type always ROW. Equality,
 * hashing and the text form all depend on that model alone.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.models.MenuItemModel;

public final class RowItem extends CartItem {

    @NonNull
    public final ProductCardType viewType = ProductCardType.ROW;

    @NonNull
    public final MenuItemModel model;

    public RowItem(@NonNull MenuItemModel model) {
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
        } else if (other instanceof RowItem) {
            RowItem item = (RowItem) other;
            // viewType is the same constant on every RowItem, so comparing the models decides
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
        return "RowItem(model=" + this.model + ")";
    }
}
