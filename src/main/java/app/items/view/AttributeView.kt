/*
 * Name and value row. The colour defaults to the grey_1200 resource, the divider is shown unless
 * turned off, and a default click callback is supplied.
 */
package app.items.view

import app.paging.DefaultCallback
import app.state4.ColorValue2
import app.state4.ResColor
import app.state4.TextValue2
import ru.zenvenix.R

data class AttributeView(
    val name: String,
    val value: TextValue2,
    val color: ColorValue2 = ResColor(R.color.grey_1200),
    val isDividerVisible: Boolean = true,
    val onClick: () -> Any? = DefaultCallback(25),
    override val viewType: ItemViewType2 = ItemViewType2.ITEM_ATTRIBUTE
) : ListItem()
