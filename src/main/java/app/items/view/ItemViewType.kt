package app.items.view

/** View types of the Item rows (title, descriptions, image slider). */
enum class ItemViewType {
    ITEM_TITLE,
    CART_DESCRIPTION,
    DROP_DOWN_ITEM,
    IMAGE_SLIDER;

    companion object {
        @JvmField
        val types: List<ItemViewType> = entries
    }
}
