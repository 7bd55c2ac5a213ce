package app.productselection.ui

import app.sheet.ViewState
import app.state4.TextValue
import advertisement.args.ProductPresentationModel as AdvertisementStateItem

data class ProductCollectionState(
    val data: List<AdvertisementStateItem>,
    val title: TextValue
) : ViewState() {
    /** Set while a card of the collection is being replaced (ProductCollectionActionLambda). */
    var hide: Boolean = false

    /**
     * Prints the prefix State rather than ProductCollectionState.
     */
    override fun toString(): String = "State(data=$data, title=$title)"
}
