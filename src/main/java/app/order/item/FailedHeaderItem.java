/*
 * A row of type FAILED_HEADER with no payload, shared through the single static instance.
 */
package app.order.item;

public final class FailedHeaderItem extends ViewItem {

    public static final FailedHeaderItem instance = new FailedHeaderItem();

    public static final ItemType type = ItemType.FAILED_HEADER;

    @Override
    public final ItemType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FailedHeaderItem)) {
            return false;
        }

        // Any two FailedHeaderItem objects are equal, so the hash below is a fixed constant to
        // match.
        return true;
    }

    @Override
    public final int hashCode() {
        return 132030579;
    }

    @Override
    public final String toString() {
        return "Item";
    }

}
