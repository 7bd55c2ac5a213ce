package app.items.view

import callback.Callback

/**
 * Has no default viewType, so every caller must pick one.
 */
data class BundleProductsInfoView(
    val list: List<BundleProductInfoView>,
    val onClick: Callback,
    override val viewType: ItemViewType2
) : ListItem()
