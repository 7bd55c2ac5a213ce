/*
 * Search-list row that carries only a query string.
 */
package app.search2

data class SearchItem(val query: String) : SearchItem2()
