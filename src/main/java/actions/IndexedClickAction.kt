package actions

import app.cards.CardsAdapter

/**
 * A list row's tap, by kind: 27 the time table's medicine menu row (CardsAdapter mode 3) hands its MenuItem2 to the
 * adapter's listener. The sort-option rows (28) stand with CardsAdapter mode 4 in CardsAdapter.2.kt.
 */
class IndexedClickAction(private val kind: Int, private val host: Any?, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = (host as CardsAdapter).extra as (Any?) -> Any?
                listener.invoke(item)
            }
        }
    }
}
