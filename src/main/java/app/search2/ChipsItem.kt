package app.search2

/** The search screen's history row: all history queries as one group of chips (ChipsHolder), one History2 each. */
data class ChipsItem(@JvmField val items: ArrayList<History2>) : SearchItem2() {
    /** The history queries as SearchStateCollector gives them. */
    constructor(chips: List<SearchItem>) : this(chips.mapTo(ArrayList()) { History2(it.query) })
}
