/*
 * Wraps a list as a cart entry whose view type is always SLOT_LIST. Equality, hashing and the text
 * form all come from that list alone, so two items holding equal lists count as the same entry.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class CartSlotListItem extends CartItem {

    @NonNull
    public final ProductCardType viewType = ProductCardType.SLOT_LIST;

    @NonNull
    public final Object data;

    public CartSlotListItem(@NonNull List data) {
        this.data = data;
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
        } else if (other instanceof CartSlotListItem) {
            CartSlotListItem item = (CartSlotListItem) other;
            return this.data.equals(item.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CartSlotListViewItem(data=" + this.data + ")";
    }
}
