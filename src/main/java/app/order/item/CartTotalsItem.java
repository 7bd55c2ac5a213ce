/*
 * Wraps a TotalsPresentationModel as a row of type TOTALS, which ItemViewHolder's default branch
 * renders through SummaryBinder.
 */
package app.order.item;

import checkout.totals.TotalsPresentationModel;

public final class CartTotalsItem extends ViewItem {

    public final TotalsPresentationModel model;
    public final ItemType type;

    public CartTotalsItem(TotalsPresentationModel model) {
        this.model = model;
        this.type = ItemType.TOTALS;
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

        if (!(obj instanceof CartTotalsItem)) {
            return false;
        }

        CartTotalsItem other = (CartTotalsItem) obj;
        // Equality and hash depend on the model alone, since type is the same TOTALS value for
        // every instance.
        return model.equals(other.model);
    }

    @Override
    public final int hashCode() {
        return model.hashCode();
    }

    @Override
    public final String toString() {
        return "CartTotalsItem(model=" + model + ")";
    }

}
