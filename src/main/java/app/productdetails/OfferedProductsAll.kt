/*
 * A ProductDetailsClickEvent carrying an id, the recommendation block kind and the item view type.
 */
package app.productdetails

import app.items.view.RecommendationBlock
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

data class OfferedProductsAll(
    val id: String,
    val type: RecommendationBlock,
    val viewType: ItemViewType,
) : ProductDetailsClickEvent()
