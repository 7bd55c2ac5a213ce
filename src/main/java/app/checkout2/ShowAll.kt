package app.checkout2

/**
 * Home action that shows everything for an id. CheckoutViewModel turns it into a CollectionFilter
 * effect.
 */
data class ShowAll(val id: String) : HomeAction()
