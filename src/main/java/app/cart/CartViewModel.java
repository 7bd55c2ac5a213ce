/*
 * Holds the cart's dependencies and two item-level view models. It also provides a static rule
 * that reduces fulfillment type, cart contents and authorization to one CheckoutState.
 */
package app.cart;

import app.cart.items.CartInitialViewModel;
import app.domain.checkout.CartAddressDomainModel;
import app.domain.checkout.CartDomainModel;

public final class CartViewModel {
    public final CartDependencies dependencies;
    public final CartInitialViewModel cartSource;
    public final app.cart.items.CartViewModel orderSource;

    /**
     * getClass() on each argument rejects null with NullPointerException before any field is set.
     */
    public CartViewModel(CartDependencies cartDependencies, CartInitialViewModel cartInitialViewModel, app.cart.items.CartViewModel cartViewModel) {
        cartDependencies.getClass();
        cartInitialViewModel.getClass();
        cartViewModel.getClass();
        this.dependencies = cartDependencies;
        this.cartSource = cartInitialViewModel;
        this.orderSource = cartViewModel;
    }

    /**
     * Branches on the ordinal: 0 is Pickup and 1 is Delivery. It returns null after logging for
     * any other ordinal.
     */
    public static CheckoutState checkoutState(FulfillmentType fulfillment, CartDomainModel cart, boolean isAuthorized) {
        fulfillment.getClass();
        cart.getClass();
        CartAddressDomainModel deliveryAddress = cart.getDeliveryAddress();
        boolean hasDeliveryAvailable = cart.getHasDeliveryAvailable();
        int ordinal = fulfillment.ordinal();
        CheckoutState needProducts = CheckoutState.NeedProducts;
        CheckoutState needAddress = CheckoutState.NeedAddress;
        CheckoutState needAuth = CheckoutState.NeedAuth;
        CheckoutState ready = CheckoutState.Ready;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // This is checked first for delivery: a delivery address object with delivery
                // available but no slots gives TimeSlotsException, even if the cart has restricted
                // items. The check uses the address object, not its value.
                if (deliveryAddress != null && hasDeliveryAvailable && cart.getDeliverySlots().isEmpty()) {
                    return CheckoutState.TimeSlotsException;
                }
                // Delivery proceeds only when some delivery is possible, no item is restricted,
                // and either no address value is set yet or delivery is available there. Otherwise
                // the result is NeedProducts. For example, an authorized user with an address
                // value and slots gets Ready; with no address value the result is NeedAddress
                // whatever the authorization.
                if (!cart.getAllDeliveryNotAvailable() && !cart.getHasRestrictedItems() && ((deliveryAddress != null ? deliveryAddress.getValue() : null) == null || hasDeliveryAvailable)) {
                    if ((deliveryAddress != null ? deliveryAddress.getValue() : null) != null && isAuthorized) {
                        return ready;
                    }
                    if ((deliveryAddress != null ? deliveryAddress.getValue() : null) != null && !isAuthorized) {
                        return needAuth;
                    }
                    return needAddress;
                }
                return needProducts;
            }
            // No other fulfillment type is expected here
            logging.Logger.logUnhandled();
            return null;
        }
        // Pickup reads the pickup address but still tests the delivery availability flag. An
        // address value with that flag false gives NeedProducts, even for an authorized user.
        CartAddressDomainModel pickupAddress = cart.getPickupAddress();
        if ((pickupAddress != null ? pickupAddress.getValue() : null) != null && !hasDeliveryAvailable) {
            return needProducts;
        }
        if ((pickupAddress != null ? pickupAddress.getValue() : null) != null && isAuthorized) {
            return ready;
        }
        if ((pickupAddress != null ? pickupAddress.getValue() : null) != null && !isAuthorized) {
            return needAuth;
        }
        return needAddress;
    }
}
