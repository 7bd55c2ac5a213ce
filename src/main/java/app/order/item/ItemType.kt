package app.order.item

/**
 * View types of the order details list. The ordinal is the adapter's view type, so the order
 * follows the adapter's branches.
 */
enum class ItemType {
    STATUS,
    TITLE,
    DESCRIPTION,
    TEXT_ROW,
    PRICE_ROW,
    ORDER_INFO,
    HORIZONTAL_PRODUCT,
    TOTALS,
    STORE_INFO,
    FAILED_HEADER,
    MAP,
    SUPPORT,
    PRIMARY_BUTTON,
    SECONDARY_BUTTON;

    companion object {
        /** All types by ordinal, for the adapter's onCreateViewHolder. */
        @JvmField
        val types: List<ItemType> = entries
    }
}
