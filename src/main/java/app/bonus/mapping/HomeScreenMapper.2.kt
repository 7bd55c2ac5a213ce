package app.bonus.mapping

import app.orders.OrderSummary
import app.ui.model.Orders
import order.summary.PriceLabelMapper
import ru.zenvenix.data.network.response.home_screen.HomeScreenResponse

/*
 * The rest of HomeScreenMapper (this file is on out-of-build.txt): its active orders branch and the
 * constructor parameter it uses, orderMapper: PriceLabelMapper (out). Its constructor in the first
 * commit: HomeScreenMapper(headerMapper, productBlockMapper, activeOrderListMapper,
 * orderMapper: PriceLabelMapper, fenneLioMapper). Goes back into HomeScreenMapper when PriceLabelMapper
 * comes in.
 */
internal fun HomeScreenMapper.addOrdersRest(orderMapper: PriceLabelMapper, response: HomeScreenResponse, features: ArrayList<Any>) {
        // A non-null but empty order list still adds an Orders component with no items.
        if (response.activeOrders != null) {
            val orders = activeOrderListMapper.toOrderSummaries(response.activeOrders)
            features.add(
                Orders(orders.map { activeOrder: OrderSummary -> orderMapper.buildItem(activeOrder) })
            )
        }
}
