/*
 * Action carrying the chosen sort key and whether the order is descending.
 */
package app.catalog.events

data class ModalSortButton(val sort: String, val desc: Boolean) : PromotionDetailsViewAction()
