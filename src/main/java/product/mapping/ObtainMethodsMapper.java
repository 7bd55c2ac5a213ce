/*
 * Converts an obtain-methods response into a StockCounter. Every missing number becomes 0 and
 * every missing flag becomes false.
 */
package product.mapping;

import ru.zenvenix.data.network.response.detail_product_cart.api.ObtainMethodsResponse;
import ru.zenvenix.data.network.response.stores.AvailableUponRequest;

import app.network.mappers.ResponseMapper;

import product.model.StockCounter;

public final class ObtainMethodsMapper implements ResponseMapper {

    public static StockCounter mapObtainMethods(
            ObtainMethodsResponse response) {
        Integer availableToday = response.getAvailableToday();
        int availableTodayValue = availableToday != null ?
                availableToday.intValue() : 0;
        AvailableUponRequest availableUponRequest =
                response.getAvailableUponRequest();
        Integer count;
        // Zero when either the request object or its count is null. The count is read once,
        // through the assignment inside the condition.
        int available = (availableUponRequest == null ||
                (count =
                        availableUponRequest.getCount()) == null) ?
                0 : count.intValue();
        Boolean deliveryPossible = response.getDeliveryPossible();
        boolean deliveryPossibleValue = deliveryPossible != null ?
                deliveryPossible.booleanValue() : false;
        Boolean oneClickOnly = response.getOneClickOnly();
        boolean oneClickOnlyValue = oneClickOnly != null ?
                oneClickOnly.booleanValue() : false;
        // Example: today null, upon-request count 5, delivery true and one-click null give
        // StockCounter(0, 5, true, false).
        return new StockCounter(availableTodayValue, available,
                deliveryPossibleValue, oneClickOnlyValue);
    }

    @Override
    public final Object toModel(Object data) {
        // The input must be an ObtainMethodsResponse, or the cast throws ClassCastException.
        return mapObtainMethods((ObtainMethodsResponse) data);
    }
}
