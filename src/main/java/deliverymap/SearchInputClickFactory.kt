package deliverymap

import deliveryaddress.SearchInputClicked

/** The delivery map's address field tap: opens the address search. */
object SearchInputClickFactory : () -> SearchInputClicked {
    override fun invoke() = SearchInputClicked
}
