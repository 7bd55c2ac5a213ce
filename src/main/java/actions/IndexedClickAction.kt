package actions

import app.cards.CardsAdapter

/**
 * A list row's tap, by kind: 27 the time table's medicine menu row (CardsAdapter mode 3) hands its MenuItem2 to the
 * adapter's listener, 28 a sort-option row (CardsAdapter mode 4, the intake sheet's suspend choices) its TrackingTimeItem.
 */
class IndexedClickAction(private val kind: Int, private val host: Any?, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27, 28 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = (host as CardsAdapter).extra as (Any?) -> Any?
                listener.invoke(item)
            }
        }
    }
}
