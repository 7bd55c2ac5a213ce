package app.cart.items

/**
 * View types of the cart list's rows. The ordinal is the adapter's view type, so the order
 * follows the adapter's branches.
 */
enum class ProductCardType {
    PRODUCT_CARD,
    PRODUCT_CARD_WITH_BUNDLES,
    EMPTY_STATE_BLOCK,
    HEADER,
    TELVORIA_CONTROL,
    ROW,
    STATUS,
    NOTIFICATION,
    PRIVACY_POLICY,
    BUTTON_PRIMARY,
    ADDRESS_INPUT_ROW,
    OFFERED_PRODUCTS,
    VERTICAL_PRODUCT_LIST,
    SLOT_LIST,
    COUPON,
    TOTALS;

    companion object {
        /** All types by ordinal, for the adapter's onCreateViewHolder. */
        @JvmField
        val types: List<ProductCardType> = entries
    }
}
