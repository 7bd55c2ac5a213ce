package deliverymap

import deliveryaddress.SearchInputClicked

/** The delivery map's address title tap: opens the address search, as the field does. */
object SearchInputTitleClickFactory : () -> SearchInputClicked {
    override fun invoke() = SearchInputClicked
}
