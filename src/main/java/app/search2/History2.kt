package app.search2

/**
 * toString reports the name History rather than History2. As a row of the search list (SearchStateCollector) it is a
 * section header: [historyLabel] its title, [buttonText] its button (the history's "clear"; empty for none).
 */
data class History2(val historyLabel: String, val buttonText: String = "") : SearchItem2() {
    override fun toString(): String = "History(historyLabel=$historyLabel)"
}
