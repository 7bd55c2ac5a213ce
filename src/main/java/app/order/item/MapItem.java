package app.order.item;

import ck.a_2;

public final class MapItem extends ViewItem {

    public final a_2 onButtonClick;
    public final ItemType type;

    public MapItem(a_2 onButtonClick) {
        this.onButtonClick = onButtonClick;
        this.type = ItemType.MAP;
    }

    @Override
    public final ItemType getType() {
        return type;
    }

    /**
     * Equality and hash rest only on onButtonClick's own equals and hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MapItem)) {
            return false;
        }

        MapItem other = (MapItem) obj;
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
