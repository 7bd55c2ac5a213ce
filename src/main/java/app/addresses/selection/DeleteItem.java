/*
 * Event asking to delete one delivery point from the address list.
 */
package app.addresses.selection;

import app.shipping.DeliveryPointDomainModel;

public final class DeleteItem extends AddressEvent {
    public final DeliveryPointDomainModel item;

    public DeleteItem(DeliveryPointDomainModel deliveryPointDomainModel) {
        this.item = deliveryPointDomainModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality and the hash come only from the wrapped item, so two events for equal items are
        // interchangeable; a null item makes equals and hashCode throw NullPointerException.
        return (o instanceof DeleteItem) && this.item.equals(((DeleteItem) o).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Delete(item=" + this.item + ")";
    }
}
