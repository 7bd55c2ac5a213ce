package app.network.mappers;

import app.orders.OrderStatusDetailsDomainModel;
import app.orders.OrderSummaryDomainModel;
import ru.zenvenix.data.network.response.orders.OrderSummaryResponse;

/**
 * Turns one entry of the "my orders" list into an OrderSummaryDomainModel; like OrderMapper it
 * returns null when a required part is absent or its status does not map.
 */
public final class OrderSummaryMapper {

    public final StatusDetailsMapper statusDetailsMapper;

    public OrderSummaryMapper(StatusDetailsMapper statusDetailsMapper) {
        this.statusDetailsMapper = statusDetailsMapper;
    }

    public OrderSummaryDomainModel toOrderSummary(OrderSummaryResponse response) {
        if (response.getOrderId() == null || response.getAddress() == null || response.getCost() == null
                || response.getNumber() == null || response.getStatus() == null) {
            return null;
        }
        OrderStatusDetailsDomainModel status = statusDetailsMapper.mapStatusDetails(response.getStatus());
        if (status == null) {
            return null;
        }
        return new OrderSummaryDomainModel(response.getOrderId(), response.getAddress(), response.getCost(),
                response.getNumber(), status);
    }
}
