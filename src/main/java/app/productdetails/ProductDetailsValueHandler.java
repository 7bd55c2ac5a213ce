/*
 * One-argument callback bound to a ProductDetailsFragment; kind chooses which event is built from
 * the argument and dispatched to the fragment's view model. Kind 0 builds an ImageClickedEvent
 * from an Integer position, kind 1 an OptionClicked from a String, and any other kind an
 * ObtainMethodClickedEvent from a DeliveryMethod. Each branch returns Unit.
 */
package app.productdetails;

import app.delivery.model.DeliveryMethod;
import kotlin.jvm.functions.Function1;
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment;
import kotlin.Unit;

public final class ProductDetailsValueHandler implements Function1 {
    /**
     * The argument's runtime type must match this kind, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final ProductDetailsFragment fragment;

    public ProductDetailsValueHandler(ProductDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object cont) {
        Unit unit = Unit.INSTANCE;
        ProductDetailsFragment productDetailsFragment = fragment;
        switch (kind) {
            case 0:
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                // Unboxing the Integer throws NullPointerException if the argument is null.
                productDetailsFragment.getViewModel().dispatch(new ImageClickedEvent(((Integer) cont).intValue()));
                return unit;
            case 1:
                String str = (String) cont;
                int defaultValue2 = ProductDetailsFragment.DEFAULT_VALUE;
                // Rejects a null option string before the event is built.
                str.getClass();
                productDetailsFragment.getViewModel().dispatch(new OptionClicked(str));
                return unit;
            default:
                DeliveryMethod deliveryMethod = (DeliveryMethod) cont;
                int defaultValue3 = ProductDetailsFragment.DEFAULT_VALUE;
                deliveryMethod.getClass();
                productDetailsFragment.getViewModel().dispatch(new ObtainMethodClickedEvent(deliveryMethod));
                return unit;
        }
    }
}
