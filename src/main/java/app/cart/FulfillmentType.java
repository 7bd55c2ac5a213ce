/*
 * checkoutState branches on ordinal (0 Pickup, 1 Delivery), so reordering these constants changes
 * its results.
 */
package app.cart;

public enum FulfillmentType {
    Pickup,
    Delivery
}
