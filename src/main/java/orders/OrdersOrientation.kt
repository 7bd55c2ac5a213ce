package orders

/**
 * How the home screen's active orders row lays out its order cards (CardsAdapter's orders mode): a single
 * order fills the row's width (VERTICAL), several scroll side by side at a fixed width (HORIZONTAL).
 */
enum class OrdersOrientation {
    VERTICAL,
    HORIZONTAL,
}
