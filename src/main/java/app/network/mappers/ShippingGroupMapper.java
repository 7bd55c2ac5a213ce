/*
 * Sorts a cart shipping group into one of four availability kinds by its code string. Each kind
 * carries the group's products, mapped through the injected product mapper, with products that map
 * to null dropped. Groups with no code, no items, or, for the later kind, no delivery date are
 * logged and yield null. Unknown codes are handed to Errors.throwIllegalArgument.
 */
package app.network.mappers;

import app.domain.checkout.AvailableLater;
import app.domain.checkout.AvailableToday;
import app.domain.checkout.Availability;
import app.domain.checkout.DeliveryNotAvailable;
import app.domain.checkout.Unavailable;
import checks.Errors;
import logging.Logger;
import java.util.ArrayList;
import java.util.List;
import product.mapping.ProductMapper;
import product.model.ProductDomainModel;
import ru.zenvenix.data.network.response.cart.ShippingGroupResponse;
import ru.zenvenix.data.network.response.common.ProductResponse;
import logging.DebugLog;

public final class ShippingGroupMapper implements ResponseMapper {
    public final ProductMapper productMapper;

    public ShippingGroupMapper(ProductMapper productMapper) {
        this.productMapper = productMapper;
    }

    public final Availability toShippingGroup(ShippingGroupResponse shippingGroupResponse) {
        String code = shippingGroupResponse.getCode();
        // Without a code the group cannot be classified, so it is logged and dropped.
        if (code == null) {
            Logger.log("Shipping group code is null");
            return null;
        }

        List<ProductResponse> items = shippingGroupResponse.getItems();
        // Groups with no items are dropped before the switch, so every branch starts with at least
        // one item. Their product list can still end up empty if every item maps to null.
        if (items == null || items.isEmpty()) {
            Logger.log(DebugLog.concat("Shipping group items is null or empty for shipping group code: ", shippingGroupResponse.getCode()));
            return null;
        }

        // Each of the four known codes maps to its own Availability subtype, and each branch maps
        // its products the same way.
        switch (code) {
            case "AVAILABLE_TODAY": {
                ArrayList<ProductDomainModel> products = new ArrayList<>();
                for (ProductResponse item : shippingGroupResponse.getItems()) {
                    ProductDomainModel product = productMapper.map(item);
                    if (product != null) {
                        products.add(product);
                    }
                }
                return new AvailableToday(products);
            }
            case "AVAILABLE_LATER": {
                ArrayList<ProductDomainModel> products = new ArrayList<>();
                for (ProductResponse item : shippingGroupResponse.getItems()) {
                    ProductDomainModel product = productMapper.map(item);
                    if (product != null) {
                        products.add(product);
                    }
                }
                // Products are mapped before the date check, so a missing date discards them along
                // with the group.
                String deliveryDate = shippingGroupResponse.getDeliveryDate();
                if (deliveryDate == null) {
                    Logger.log(DebugLog.concat("Delivery date is null for shipping group code: ", shippingGroupResponse.getCode()));
                    return null;
                }

                return new AvailableLater(
                        deliveryDate,
                        products
                );
            }
            case "DELIVERY_NOT_AVAILABLE": {
                ArrayList<ProductDomainModel> products = new ArrayList<>();
                for (ProductResponse item : shippingGroupResponse.getItems()) {
                    ProductDomainModel product = productMapper.map(item);
                    if (product != null) {
                        products.add(product);
                    }
                }
                return new DeliveryNotAvailable(products);
            }
            case "NOT_AVAILABLE": {
                ArrayList<ProductDomainModel> products = new ArrayList<>();
                for (ProductResponse item : shippingGroupResponse.getItems()) {
                    ProductDomainModel product = productMapper.map(item);
                    if (product != null) {
                        products.add(product);
                    }
                }
                return new Unavailable(products);
            }
            // The unknown code is included in the message; null is returned only if that call
            // comes back.
            default:
                Errors.throwIllegalArgument(DebugLog.concat("Unknown shipping group code: ", shippingGroupResponse.getCode()));
                return null;
        }
    }

    @Override
    public Object toModel(Object response) {
        return toShippingGroup((ShippingGroupResponse) response);
    }
}
