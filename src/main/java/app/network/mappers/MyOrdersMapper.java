/*
 * Maps the user's order list to order summaries through the injected summary mapper. Summaries it
 * returns null for are skipped. A missing list yields the shared empty list, so the result is
 * never null.
 */
package app.network.mappers;

import kotlin.collections.EmptyList;
import app.orders.OrderSummaryDomainModel;
import java.util.ArrayList;
import java.util.List;
import ru.zenvenix.data.network.response.orders.MyOrdersResponse;
import ru.zenvenix.data.network.response.orders.OrderSummaryResponse;

public final class MyOrdersMapper implements ResponseMapper {
    public final OrderSummaryMapper orderSummaryMapper;

    public MyOrdersMapper(OrderSummaryMapper orderSummaryMapper) {
        this.orderSummaryMapper = orderSummaryMapper;
    }

    public final List toOrderSummaries(MyOrdersResponse myOrdersResponse) {
        List<OrderSummaryResponse> orderSummaries = myOrdersResponse.getOrders();
        // The shared empty list lets callers iterate the result without a null check.
        if (orderSummaries == null)
            return EmptyList.INSTANCE;

        List<OrderSummaryDomainModel> summaries = new ArrayList<>();
        for (OrderSummaryResponse orderSummary : orderSummaries) {
            OrderSummaryDomainModel summary = orderSummaryMapper.toOrderSummary(orderSummary);
            // Unmappable summaries are skipped, so the result can be shorter than the response
            // list.
            if (summary != null) {
                summaries.add(summary);
            }
        }
        return summaries;
    }

    @Override
    public Object toModel(Object response) {
        return toOrderSummaries((MyOrdersResponse)response);
    }
}
