/*
 * Holds the click callback for a MapItem row. ItemViewHolder kind 2 wires a button to it through
 * ItemClickListener kind 0.
 */
package app.order.item;

import kotlin.jvm.functions.Function0;

public final class MapItem extends ViewItem {

    public final Function0 onButtonClick;
    public final ItemType type;

    public MapItem(Function0 onButtonClick) {
        this.onButtonClick = onButtonClick;
        this.type = ItemType.MAP;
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

        if (!(obj instanceof MapItem)) {
            return false;
        }

        MapItem other = (MapItem) obj;
        // Equality and hash rest on the callback object alone, so two items are equal only when
        // their callbacks compare equal.
        return onButtonClick.equals(other.onButtonClick);
    }

    @Override
    public final int hashCode() {
        return onButtonClick.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(onButtonClick=" + this.onButtonClick + ")";
    }

}
