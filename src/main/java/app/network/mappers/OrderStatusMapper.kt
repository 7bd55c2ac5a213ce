package app.network.mappers

import app.orders.OrderStatus
import ru.zenvenix.data.network.response.orders.OrderStatusResponse

/**
 * Maps the API's order status to the domain one; a status the app doesn't know is UNKNOWN.
 */
class OrderStatusMapper : ResponseMapper {

    override fun toModel(data: Any): Any = mapStatus(data as OrderStatusResponse?)

    companion object {
        @JvmStatic
        fun mapStatus(status: OrderStatusResponse?): OrderStatus = when (status) {
            OrderStatusResponse.WAITING_RESERVATION -> OrderStatus.WAITING_RESERVATION
            OrderStatusResponse.RESERVED -> OrderStatus.RESERVED
            OrderStatusResponse.READY -> OrderStatus.READY
            OrderStatusResponse.DELIVERING -> OrderStatus.DELIVERING
            OrderStatusResponse.COMPLETED -> OrderStatus.COMPLETED
            OrderStatusResponse.CHECKED_VALID -> OrderStatus.CHECKED_VALID
            OrderStatusResponse.CANCELLED -> OrderStatus.CANCELLED
            OrderStatusResponse.NEED_CONFIRMED -> OrderStatus.NEED_CONFIRMED
            OrderStatusResponse.AUCTION_PARTNERS -> OrderStatus.AUCTION_PARTNERS
            null -> OrderStatus.UNKNOWN
        }
    }
}
