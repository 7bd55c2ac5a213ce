package orders

/** The orders host's tabs, in the order its tab layout shows them. */
enum class OrdersTab {
    ORDERS_TAB,
    ORDERED_PRODUCTS_TAB,
}
