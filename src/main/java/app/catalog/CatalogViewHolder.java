/*
 * RecyclerView holder for a horizontal product card. It binds the view once in the constructor, so
 * each rebind reuses the same view references.
 */
package app.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ProductCardHorizontalBinding;

public final class CatalogViewHolder extends RecyclerView.ViewHolder {
    public final ProductCardHorizontalBinding binding;

    public CatalogViewHolder(View view) {
        super(view);
        this.binding = ProductCardHorizontalBinding.bindProductCard(view);
    }
}
