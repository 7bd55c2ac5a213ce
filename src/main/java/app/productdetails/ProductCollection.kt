/*
 * A ProductDetailsEvent with an id and view type; toString prints it under the label Collection.
 */
package app.productdetails

import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

data class ProductCollection(
    val id: String,
    val viewType: ItemViewType,
) : ProductDetailsEvent() {

    override fun toString(): String = "Collection(id=$id, viewType=$viewType)"
}
