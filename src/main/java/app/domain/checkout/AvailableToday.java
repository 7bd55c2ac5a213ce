/*
 * Availability result for items available today, wrapping only an item list, with the status fixed
 * to AVAILABLE_TODAY.
 */
package app.domain.checkout;

import java.util.ArrayList;
import java.util.List;

public final class AvailableToday extends Availability {
  public final ArrayList items;
  public final AvailabilityStatus status;

  public AvailableToday(ArrayList items) {
    this.items = items;
    this.status = AvailabilityStatus.AVAILABLE_TODAY;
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
    // Status is not compared because every instance of this class has the same one, so two
    // instances match when their item lists are equal.
    return this == obj || (obj instanceof AvailableToday && this.items.equals(((AvailableToday) obj).items));
  }

  @Override
  public final int hashCode() {
    return this.items.hashCode();
  }

  @Override
  public final String toString() {
    return "AvailableToday(items=" + this.items + ")";
  }
}
