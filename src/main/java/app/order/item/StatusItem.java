/*
 * Wraps a ShippingGroup as a row of type STATUS, which ItemViewHolder kind 5 passes to
 * StatusView.setup.
 */
package app.order.item;

import shipping.ShippingGroup;

public final class StatusItem extends ViewItem {

    public final ShippingGroup model;
    public final ItemType type;

    public StatusItem(ShippingGroup model) {
        this.model = model;
        this.type = ItemType.STATUS;
    }

    @Override
    public final ItemType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StatusItem)) {
            return false;
        }

        StatusItem other = (StatusItem) obj;
        // Equality and hash come from the shipping group alone, because type is constant.
        return model.equals(other.model);
    }

    @Override
    public final int hashCode() {
        return model.hashCode();
    }

    @Override
    public final String toString() {
        return "StatusViewItem(model=" + model + ")";
    }

}
