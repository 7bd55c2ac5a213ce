/*
 * Binds a cart row of two product detail cards: current fills the first and previous the second,
 * and with no previous product the second card is made invisible. Side and bottom padding is 16dp;
 * top padding is 16dp only when setTopPadding is true.
 */
package app.ui.holders2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import advertisement.args.ProductPresentationModel;

import app.datastore.KeystoreCleaner;
import app.state4.UiUtils;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemCardBinding;
import ui.binding.ProductDetailBinding;

// ViewHolder для товаров в корзине
public final class CartItemHolder extends RecyclerView.ViewHolder {
  public final ItemCardBinding binding;

  public CartItemHolder(ItemCardBinding binding) {
    super((LinearLayout) binding.root);
    this.binding = binding;
  }

  public final void bindWithPrevious(ProductPresentationModel current,
      ProductPresentationModel previous, boolean setTopPadding) {
    // A null current throws NullPointerException here, before any padding or view changes.
    current.getClass();
    LinearLayout linearLayout = (LinearLayout) binding.root;
    linearLayout.setPadding(UiUtils.dpToPx(16),
        setTopPadding ? UiUtils.dpToPx(16) : UiUtils.dpToPx(0),
        UiUtils.dpToPx(16),
        UiUtils.dpToPx(16));

    KeystoreCleaner.bindProductDetail((ProductDetailBinding) binding.first, current);
    ProductDetailBinding second = (ProductDetailBinding) binding.second;
    if (previous != null) {
      KeystoreCleaner.bindProductDetail(second, previous);
    } else {
      MaterialCardView cardView = (MaterialCardView) second.root;
      cardView.getClass();
      // INVISIBLE, not GONE, so the empty card still takes its layout space.
      cardView.setVisibility(View.INVISIBLE);
    }
  }
}
