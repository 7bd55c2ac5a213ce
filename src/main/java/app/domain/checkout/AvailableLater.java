/*
 * Availability result for items that come later, carrying a delivery date string alongside the
 * item list. Its status is fixed to AVAILABLE_LATER at construction, so equality and hashing look
 * only at the items and the date.
 */
package app.domain.checkout;

import java.util.ArrayList;
import java.util.List;

public final class AvailableLater extends Availability {
  public final String deliveryDate;
  public final ArrayList items;
  public final AvailabilityStatus status;

  public AvailableLater(String deliveryDate, ArrayList items) {
    // Keeps the caller's list reference, so later changes to that list show up here and in equals
    // and hashCode.
    this.items = items;
    this.deliveryDate = deliveryDate;
    this.status = AvailabilityStatus.AVAILABLE_LATER;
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
    if (this != obj) {
      if (!(obj instanceof AvailableLater)) {
        return false;
      }
      AvailableLater availableLater = (AvailableLater) obj;
      if (!this.items.equals(availableLater.items) || !this.deliveryDate.equals(availableLater.deliveryDate)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: an items hash of 10 and a date hash of 5 give 10 * 31 + 5 = 315, built from the
    // same fields that equals compares.
    return (this.items.hashCode() * 31) + this.deliveryDate.hashCode();
  }

  @Override
  public final String toString() {
    ArrayList items = this.items;
    return "AvailableLater(items=" + items + ", deliveryDate=" + this.deliveryDate + ")";
  }
}
