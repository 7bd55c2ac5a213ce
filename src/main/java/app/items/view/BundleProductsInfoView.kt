/*
 * Bundled product infos with one click callback; callers must pass the view type.
 */
package app.items.view


data class BundleProductsInfoView(
    val list: List<BundleProductInfoView>,
    val onClick: () -> Any?,
    override val viewType: ItemViewType2
) : ListItem()
