/*
 * Wraps a StoreInfoPresentationModel as a row of type STORE_INFO, which ItemViewHolder kind 6
 * hands to StoreInfoView.bindStore.
 */
package app.order.item;

import app.store.models.StoreInfoPresentationModel;

public final class StoreInfoItem extends ViewItem {

    public final StoreInfoPresentationModel model;
    public final ItemType type;

    public StoreInfoItem(StoreInfoPresentationModel model) {
        this.model = model;
        this.type = ItemType.STORE_INFO;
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

        if (!(obj instanceof StoreInfoItem)) {
            return false;
        }

        StoreInfoItem other = (StoreInfoItem) obj;
        // Equality and hash come from the store model alone, because type is constant.
        return model.equals(other.model);
    }

    @Override
    public final int hashCode() {
        return model.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(model=" + model + ")";
    }

}
