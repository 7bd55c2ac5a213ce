/*
 * Availability result for items that cannot be delivered, holding an item list, with the status
 * fixed to DELIVERY_NOT_AVAILABLE.
 */
package app.domain.checkout;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryNotAvailable extends Availability {
  public final ArrayList items;
  public final AvailabilityStatus status;

  public DeliveryNotAvailable(ArrayList items) {
    this.items = items;
    this.status = AvailabilityStatus.DELIVERY_NOT_AVAILABLE;
  }

  @Override
  public final AvailabilityStatus getStatus() {
    return this.status;
  }

  @Override
  public final List getItems() {
    return this.items;
  }

  @Override
  public final boolean equals(Object obj) {
    // Only the item list decides equality within this class, and the instanceof check keeps it
    // from ever equaling an Unavailable that has the same items.
    return this == obj || (obj instanceof DeliveryNotAvailable && this.items.equals(((DeliveryNotAvailable) obj).items));
  }

  @Override
  public final int hashCode() {
    return this.items.hashCode();
  }

  @Override
  public final String toString() {
    return "DeliveryNotAvailable(items=" + this.items + ")";
  }
}
