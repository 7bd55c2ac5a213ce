/*
 * Four availability outcomes; each Availability subclass fixes exactly one of them in its
 * constructor.
 */
package app.domain.checkout;

public enum AvailabilityStatus {
  AVAILABLE_TODAY,
  AVAILABLE_LATER,
  NOT_AVAILABLE,
  DELIVERY_NOT_AVAILABLE
}
