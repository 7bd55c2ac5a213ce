/*
 * Wraps a DropdownModel as a list item with the dropdown view type.
 */
package app.items.view

import app.dispatch3.DropdownModel

data class DropdownItemView(
    val model: DropdownModel,
    override val viewType: ItemViewType2 = ItemViewType2.DROP_DOWN_ITEM
) : ListItem()
