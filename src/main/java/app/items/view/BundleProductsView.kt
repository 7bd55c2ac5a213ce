/*
 * Holds bundled products, with a default click callback and the ITEM_BUNDLE_PRODUCTS view type.
 */
package app.items.view

import app.paging.DefaultCallback

data class BundleProductsView(
    val list: ArrayList<BundleProductView>,
    val onClick: () -> Any? = DefaultCallback(25),
    override val viewType: ItemViewType2 = ItemViewType2.ITEM_BUNDLE_PRODUCTS
) : ListItem()
