/*
 * Ways to get a product: nullable availability for today and on request, plus a delivery flag.
 */
package app.items.view

data class ObtainMethodView(
    val availableToday: Int?,
    val availableUponRequest: AvailableUponView?,
    val deliveryPossible: Boolean,
    override val viewType: ItemViewType2 = ItemViewType2.ITEM_OBTAIN_METHOD
) : ListItem()
