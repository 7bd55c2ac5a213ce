/*
 * Fixed set of ten order states, one of them UNKNOWN.
 */
package app.orders;

public enum OrderStatus {
    WAITING_RESERVATION,
    RESERVED,
    READY,
    DELIVERING,
    COMPLETED,
    CHECKED_VALID,
    CANCELLED,
    NEED_CONFIRMED,
    AUCTION_PARTNERS,
    UNKNOWN;
}
