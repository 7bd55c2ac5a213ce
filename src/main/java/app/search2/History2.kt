package app.search2

/**
 * toString reports the name History rather than History2.
 */
data class History2(val historyLabel: String) {
    override fun toString(): String = "History(historyLabel=$historyLabel)"
}
