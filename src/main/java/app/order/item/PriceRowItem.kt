/*
 * Holds a row's total price and an optional old price.
 */
package app.order.item

import app.state4.FormattedText
import app.state4.TextValue2

data class PriceRowItem(
   val totalPrice: FormattedText,
   val oldPrice : TextValue2?
,
) :  ViewItem() {

   override val type = ItemType.PRICE_ROW
}
