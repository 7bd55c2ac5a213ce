package app.items.view

/** View types of the product screen's ListItem rows; the ordinal is the adapter's view type. */
enum class ItemViewType2 {
    ITEM_ATTRIBUTE,
    ITEM_ATTRIBUTE_STORAGE,
    ITEM_BUNDLE_PRODUCTS,
    ITEM_BUNDLE_PRODUCT_DETAILS,
    ITEM_BUNDLE_PROFITABLE,
    ITEM_OBTAIN_METHOD,
    ITEM_PRODUCT_APPEARANCE,
    ITEMS_OFFERED,
    ITEM_SPACE,
    DROP_DOWN_ITEM,
    CART_EXPIRING,
    CART_OPTIONS,
    /** AnalogsView (ProductHolder kind 0); the details screen's analogs block. */
    ITEM_ANALOGS;

    companion object {
        @JvmField
        val types: List<ItemViewType2> = entries
    }
}
