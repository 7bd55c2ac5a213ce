/*
 * Maps an order status details response to OrderStatusDetailsDomainModel, returning null when a
 * required part is missing; OrderMapper treats that null as a failed order. The status code goes
 * through the static OrderStatusMapper.mapStatus, and the three colour strings are gathered into
 * one OrderStatusColorDomainModel.
 */
package app.network.mappers;

import app.orders.OrderStatus;
import app.orders.OrderStatusColorDomainModel;
import app.orders.OrderStatusDetailsDomainModel;
import ru.zenvenix.data.network.response.orders.OrderStatusDetailsResponse;

public final class StatusDetailsMapper implements ResponseMapper {

    public final OrderStatusMapper statusMapper;

    public StatusDetailsMapper(OrderStatusMapper statusMapper) {
        this.statusMapper = statusMapper;
    }

    public OrderStatusDetailsDomainModel mapStatusDetails(OrderStatusDetailsResponse entry) {
        // Title and all three colour strings must be present, as must the code checked below.
        if (entry.getTitle() == null
                || entry.getColor() == null
                || entry.getColor().getBgSolid() == null
                || entry.getColor().getBgStroke() == null
                || entry.getColor().getText() == null) {
            return null;
        }

        if (entry.getCode() == null) {
            return null;
        }

        OrderStatus code = OrderStatusMapper.mapStatus(entry.getCode());

        // Icon alone is optional and may pass through as null.
        String icon = entry.getIcon();
        String title = entry.getTitle();
        OrderStatusColorDomainModel color = new OrderStatusColorDomainModel(
                entry.getColor().getBgSolid(),
                entry.getColor().getBgStroke(),
                entry.getColor().getText()
        );

        return new OrderStatusDetailsDomainModel(code, title, icon, color);
    }

    @Override
    public Object toModel(Object o) {
        return mapStatusDetails((OrderStatusDetailsResponse) o);
    }
}
