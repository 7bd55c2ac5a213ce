package app.cart;

import app.domain.checkout.DeliveryTimeSlotDomainModel;

/**
 * User picked a delivery time slot. equals and hashCode use only the slot, which must be non-null.
 */
public final class OnDeliveryTimeSlotClick extends CartUserAction {
    public final DeliveryTimeSlotDomainModel timeSlot;

    public OnDeliveryTimeSlotClick(DeliveryTimeSlotDomainModel deliveryTimeSlot) {
        this.timeSlot = deliveryTimeSlot;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDeliveryTimeSlotClick)) {
            return false;
        }
        return this.timeSlot.equals(((OnDeliveryTimeSlotClick) other).timeSlot);
    }

    public int hashCode() {
        return this.timeSlot.hashCode();
    }

    public String toString() {
        return "OnDeliveryTimeSlotClick(timeSlot=" + this.timeSlot + ")";
    }
}
