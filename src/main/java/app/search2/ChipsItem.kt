package app.search2

/** The search screen's history row: all history queries as one group of chips. */
data class ChipsItem(val chips: List<SearchItem>) : SearchItem2()
