/*
 * Outcomes that CartViewModel.checkoutState derives from fulfillment, cart contents, address and
 * authorization.
 */
package app.cart;

public enum CheckoutState {
    Ready,
    NeedAuth,
    NeedAddress,
    NeedProducts,
    TimeSlotsException
}
