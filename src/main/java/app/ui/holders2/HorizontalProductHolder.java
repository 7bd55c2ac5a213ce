/*
 * Binds a product by passing it to the horizontal card view held in binding.child; getClass()
 * makes a null product throw NullPointerException first.
 */
package app.ui.holders2;

import advertisement.args.ProductPresentationModel;

import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ui.binding.ProductCardHorizontalBinding;

public final class HorizontalProductHolder extends ItemViewHolder {
  public final ProductCardHorizontalBinding binding;

  public HorizontalProductHolder(ProductCardHorizontalBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

  @Override
  public void bind(ProductPresentationModel product) {
    product.getClass();
    ((ProductCardHorizontalView) binding.child).setProduct(product);
  }
}
