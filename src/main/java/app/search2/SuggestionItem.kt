package app.search2

/**
 * A row of the search list drawn as a header (CatalogItemHolder variant 1): [first] its text, [second] its button's
 * text (empty for none). SearchStateCollector gives each of the backend's suggestions as one, with no button.
 */
data class SuggestionItem(@JvmField val first: String, @JvmField val second: String = "") : SearchItem2()
