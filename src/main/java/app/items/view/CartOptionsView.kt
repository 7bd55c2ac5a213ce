/*
 * A named group of cart option entries, shown as one list item.
 */
package app.items.view

data class CartOptionsView(
    val optionsName: String,
    val list: ArrayList<OptionsItemView>,
    override val viewType: ItemViewType2 = ItemViewType2.CART_OPTIONS
) : ListItem()
