/*
 * Two ways an order reaches the customer: pickup or delivery.
 */
package app.orders;

public enum DeliveryType {
    SELF_PICKUP,
    DELIVERY;
}
