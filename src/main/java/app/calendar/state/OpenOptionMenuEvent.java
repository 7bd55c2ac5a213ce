/*
 * Immutable OpenAction event that identifies which option menu to open, using an item id, a
 * product id string and a bundle flag. All three take part in equality and hashing.
 */
package app.calendar.state;

import util.CommonUtils;

public final class OpenOptionMenuEvent extends OpenAction {
    public final long itemId;
    public final boolean isBundle;
    public final String productId;

    /**
     * Parameters come in productId, isBundle, itemId order, which is the reverse of the field
     * declarations.
     */
    public OpenOptionMenuEvent(String productId, boolean isBundle, long itemId) {
        this.itemId = itemId;
        this.productId = productId;
        this.isBundle = isBundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenOptionMenuEvent)) {
            return false;
        } else {
            OpenOptionMenuEvent menuEvent = (OpenOptionMenuEvent) other;
            // productId is dereferenced here, so equals throws NullPointerException when this
            // event's productId is null.
            return this.itemId == menuEvent.itemId && this.productId.equals(menuEvent.productId) && this.isBundle == menuEvent.isBundle;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isBundle) + CommonUtils.hashString(Long.hashCode(this.itemId) * 31, 31, this.productId);
    }

    @Override
    public final String toString() {
        return "OpenOptionMenu(itemId=" + this.itemId + ", productId=" + this.productId + ", isBundle=" + this.isBundle + ")";
    }
}
