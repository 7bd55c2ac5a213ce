/*
 * Recommendation block of product list items, with an id, an optional promo description and a
 * callback for the more action.
 */
package app.items.view


data class OfferedProductsView(
    val id: String,
    val promoDescription: PromoDescription? = null,
    val type: RecommendationBlock,
    val onMoreClicked: () -> Any?,
    val list: List<ListItem?>,
    override val viewType: ItemViewType2 = ItemViewType2.ITEMS_OFFERED
) : ListItem() {
    companion object {
        /**
         * Keeps every other field and replaces only the list. It is declared inside the companion,
         * so callers must import it to use it as an extension.
         */
        fun OfferedProductsView.copyWithProducts(list: ArrayList<ListItem?>) =
            OfferedProductsView(
                id,
                promoDescription,
                type,
                onMoreClicked,
                list,
                viewType
            )
    }
}
