/*
 * Carries the sort key and direction; CatalogEventHandler builds it from a SortSelection for id 6.
 */
package app.catalog

data class ModalSortButton(val sort: String, val desc: Boolean) : CatalogEvent()
