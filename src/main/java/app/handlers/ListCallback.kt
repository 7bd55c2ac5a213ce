package app.handlers

/**
 * Shared one-argument callbacks of the list items; kind picks the body. 13 = the default
 * selection callback of PromoCardsListItem, which does nothing until the screen sets its own.
 */
class ListCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            13 -> Unit
        }
    }
}
