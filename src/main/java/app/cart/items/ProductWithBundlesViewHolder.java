/*
 * Binds a ProductWithBundlesCardItem into a card that has two views: a horizontal product view and
 * a bundles view. A full bind fills both views, while a payload bind carrying the bundles-expand
 * marker refreshes only the bundles view. Both paths give the bundles view a PositionCallback,
 * which reads positionListener only when it runs, so a listener assigned after binding is still
 * used.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import advertisement.args.ProductPresentationModel;
import app.dispatch.SwitchDispatcher;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardBundlesView;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ui.binding.ItemCardBinding;

public final class ProductWithBundlesViewHolder extends BaseCartViewHolder {

    @Nullable
    public SwitchDispatcher positionListener;
    @NonNull
    public final ItemCardBinding binding;

    public ProductWithBundlesViewHolder(@NonNull ItemCardBinding binding) {
        // The binding's root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    @Override
    public void bind(@NonNull CartItem item) {
        super.bind(item);
        // Any item of another type throws ClassCastException here.
        ProductWithBundlesCardItem data = (ProductWithBundlesCardItem) item;

        ProductCardHorizontalView horizontalView = (ProductCardHorizontalView) binding.first;
        ProductPresentationModel prod = data.data;
        horizontalView.setProduct(prod);
        ((ProductCardBundlesView) binding.second).bindBundles(prod, data.isBundlesExpanded, new PositionCallback(this, 0));
    }

    @Override
    public void bindPayload(@NonNull CartItem item, @NonNull Object payload) {
        // Any other payload is ignored and the views are left as they were. This path also never
        // calls super.bind and never refreshes the product view.
        if (payload.equals("BUNDLES_EXPAND_PAYLOAD")) {
            ProductWithBundlesCardItem prod = (ProductWithBundlesCardItem) item;
            ((ProductCardBundlesView) binding.second).bindBundles(prod.data, prod.isBundlesExpanded, new PositionCallback(this, 1));
        }
    }
}
