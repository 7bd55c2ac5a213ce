/*
 * Abstract base for checkout availability results, each reporting a status and its items.
 */
package app.domain.checkout;

import java.util.List;

public abstract class Availability {
  public abstract AvailabilityStatus getStatus();

  public abstract List getItems();
}
