package app.productselection.ui

import app.sheet.ViewState
import app.state4.TextValue

data class ProductCollectionState(
    val data: List<AdvertisementStateItem>,
    val title: TextValue
) : ViewState() {
    /**
     * Prints the prefix State rather than ProductCollectionState.
     */
    override fun toString(): String = "State(data=$data, title=$title)"
}
