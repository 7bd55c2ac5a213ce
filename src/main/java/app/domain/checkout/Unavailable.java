/*
 * Availability result for items that are not available, holding an item list, with the status
 * fixed to NOT_AVAILABLE.
 */
package app.domain.checkout;

import java.util.ArrayList;
import java.util.List;

public final class Unavailable extends Availability {
  public final ArrayList items;
  public final AvailabilityStatus status;

  public Unavailable(ArrayList items) {
    this.items = items;
    this.status = AvailabilityStatus.NOT_AVAILABLE;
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
    return this == obj || (obj instanceof Unavailable && this.items.equals(((Unavailable) obj).items));
  }

  @Override
  public final int hashCode() {
    // The hash comes from the items alone, which matches equals, since equals ignores the constant
    // status.
    return this.items.hashCode();
  }

  @Override
  public final String toString() {
    return "Unavailable(items=" + this.items + ")";
  }
}
