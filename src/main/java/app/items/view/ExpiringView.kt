/*
 * Cart list item that carries a list of strings under the expiring view type.
 */
package app.items.view

data class ExpiringView(
    val list: ArrayList<String>,
    override val viewType: ItemViewType2 = ItemViewType2.CART_EXPIRING
) : ListItem()
