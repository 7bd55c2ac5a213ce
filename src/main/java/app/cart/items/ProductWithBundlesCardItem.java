/*
 * Cart entry for a product card that can show bundles. It carries the product model, whether the
 * bundles are expanded, and a view type chosen by the caller. Unlike the fixed-type items, all
 * three fields take part in equality and hashing. ProductWithBundlesViewHolder reads data and
 * isBundlesExpanded to fill its views.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import advertisement.args.ProductPresentationModel;
import engine.support.PipelineUtils;

public final class ProductWithBundlesCardItem extends CartItem {

    @NonNull
    public final ProductPresentationModel data;
    /**
     * Passed to the bundles view on both the full bind and the bundles payload bind.
     */
    public final boolean isBundlesExpanded;

    @NonNull
    public final ProductCardType viewType;

    public ProductWithBundlesCardItem(@NonNull ProductPresentationModel data, boolean isBundlesExpanded, @NonNull ProductCardType viewType) {
        this.data = data;
        this.isBundlesExpanded = isBundlesExpanded;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public ProductCardType getType() {
        return viewType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProductWithBundlesCardItem) {
            ProductWithBundlesCardItem item = (ProductWithBundlesCardItem) other;
            // Enum constants are single instances, so == on viewType is an exact comparison.
            return this.data.equals(item.data) && this.isBundlesExpanded == item.isBundlesExpanded && this.viewType == item.viewType;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The data hash, scaled by 31, goes to PipelineUtils together with the expanded flag, and
        // the view type hash is added afterwards. Every field used in equals therefore also feeds
        // the hash.
        int hash = PipelineUtils.combineBooleanHash(this.data.hashCode() * 31, this.isBundlesExpanded, 31);
        return this.viewType.hashCode() + hash;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProductWithBundlesCardItem(data=" + this.data + ", isBundlesExpanded=" + this.isBundlesExpanded + ", viewType=" + this.viewType + ")";
    }
}
