package app.search2

/** One query suggestion row of the search list. */
data class SuggestionItem(val suggestion: String) : SearchItem2()
