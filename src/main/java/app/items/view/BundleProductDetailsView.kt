/*
 * Details block for one bundled product: its title, its attribute rows, an optional storage row
 * and its instruction items.
 */
package app.items.view

data class BundleProductDetailsView(
    val productId: String,
    val title: TitleView,
    val attributes: List<AttributeView>,
    val storage: AttributeViewStorage?,
    val instructions: ArrayList<ListItem?>,
    override val viewType: ItemViewType2 = ItemViewType2.ITEM_BUNDLE_PRODUCT_DETAILS
) : ListItem()
