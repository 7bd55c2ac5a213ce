/*
 * Attribute row whose value is already styled Spanned text.
 */
package app.items.view

import android.text.Spanned

data class AttributeViewStorage(
    val name: String,
    val value: Spanned,
    override val viewType: ItemViewType2 = ItemViewType2.ITEM_ATTRIBUTE_STORAGE
) : ListItem()
