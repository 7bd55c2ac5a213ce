package app.catalog;

import android.view.View;

import ui.binding.ProductCardHorizontalBinding;
import ui.list.BaseViewHolder;

/**
 * Binds the horizontal product card once, when the holder is created.
 */
public final class CatalogViewHolder extends BaseViewHolder {
    public final ProductCardHorizontalBinding binding;

    public CatalogViewHolder(View view) {
        super(view);
        this.binding = ProductCardHorizontalBinding.bindProductCard(view);
    }
}
