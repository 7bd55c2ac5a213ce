/*
 * Immutable reminder-menu action bundling an item id, a product id string and a bundle flag. All
 * three fields take part in equality, hashing and toString.
 */
package app.calendar.state;

final public class OnMenuClicked extends ReminderMenuAction {

    public final long itemId;
    public final String productId;
    public final boolean isBundle;

    /**
     * The parameters arrive as productId, isBundle, itemId, which differs from the field order, so
     * positional calls must follow this order.
     */
    public OnMenuClicked(
            String productId, boolean isBundle, long itemId
    ) {
        this.itemId = itemId;
        this.productId = productId;
        this.isBundle = isBundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof OnMenuClicked other)) return false;

        return (itemId == other.itemId &&
                productId.equals(other.productId) &&
                isBundle == other.isBundle);
    }

    @Override
    public int hashCode() {
        // For example, itemId 2 with productId hash h and isBundle true gives (31*2 + h)*31 +
        // 1231.
        int result = Long.hashCode(itemId);
        result = 31 * result + productId.hashCode();
        result = 31 * result + Boolean.hashCode(isBundle);
        return result;
    }

    @Override
    public String toString() {
        return "OnMenuClicked(" +
                "itemId=" + itemId +
                ", productId=" + productId +
                ", isBundle=" + isBundle +
                ")";
    }

}
