package shipping

/**
 * Which status line a store gets in the store list: SINGLE counts the stock of one product,
 * MULTIPLY that of several (StoreSelectionMapper switches on the ordinal).
 */
enum class ShippingStatus {
    SINGLE,
    MULTIPLY
}
