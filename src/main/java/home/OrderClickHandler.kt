package home

import app.cards.CardsAdapter
import app.checkout2.OpenOrder
import order.summary.OrderSummaryPresentationModel

/**
 * A tap on an active order card of the home screen (CardsAdapter's orders mode): kind 0 sends OpenOrder with
 * the order's id to the home adapter's callback, which hands it to the home view model.
 */
class OrderClickHandler(private val host: CardsAdapter, private val kind: Int) : (OrderSummaryPresentationModel) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(order: OrderSummaryPresentationModel) {
        when (kind) {
            0 -> (host.dataSource as (Any?) -> Unit).invoke(OpenOrder(order.id))
        }
    }
}
