package ui.binding;

import android.view.View;

import ru.zenvenix.ui.main.cart.screen.views.ProductCardBundlesView;

/**
 * The rest of {@link ProductCardBinding#getRoot()}: the variants whose root views are still out of the build
 * (this file is on out-of-build.txt). Each case goes back into ProductCardBinding.getRoot when its view comes in.
 */
final class ProductCardBindingRest {
    static View getRoot(ProductCardBinding binding) {
        switch (binding.variant) {
            case 3:
                return (ProductCardBundlesView) binding.root;
            default:
                return binding.getRoot();
        }
    }
}
