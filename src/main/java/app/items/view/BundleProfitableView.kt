/*
 * List item that carries only a click callback and its view type.
 */
package app.items.view


data class BundleProfitableView(
    val onClick: () -> Any?,
    override val viewType: ItemViewType2 = ItemViewType2.ITEM_BUNDLE_PROFITABLE
) : ListItem()
