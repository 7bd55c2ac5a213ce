/*
 * Three ways an order is handed over: two pickup variants and delivery.
 */
package app.delivery.model;

public enum DeliveryMethod {
    PICKUP_TODAY,
    PICKUP_LATE,
    DELIVERY;
}
