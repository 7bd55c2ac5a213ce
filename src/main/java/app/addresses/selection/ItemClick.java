/*
 * Event for a tap on one delivery point in the address list; equality and the hash come only from
 * the wrapped item.
 */
package app.addresses.selection;

import app.shipping.DeliveryPointDomainModel;

public final class ItemClick extends AddressEvent {
    public final DeliveryPointDomainModel item;

    public ItemClick(DeliveryPointDomainModel deliveryPointDomainModel) {
        this.item = deliveryPointDomainModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof ItemClick) && this.item.equals(((ItemClick) o).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        // Prints with the prefix OnItemClick, the same one OnboardingItemClick uses, so in logs
        // only the item contents tell the two events apart.
        return "OnItemClick(item=" + this.item + ")";
    }
}
