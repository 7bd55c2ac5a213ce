/*
 * Two-argument callback bound to a ProductDetailsFragment, where kind decides how a result becomes
 * a view-model action. Kind 0 takes a request key and a Bundle, and dispatches BundlesTitle only
 * when the bundle's boolean result flag is true. Any other kind takes a key and a Boolean and
 * dispatches an ActionCallback carrying both. Both paths return Unit.
 */
package app.productdetails;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment;
import kotlin.Unit;

public final class ProductDetailsResultHandler implements Function2 {
    public final int kind;
    public final ProductDetailsFragment fragment;

    public ProductDetailsResultHandler(ProductDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        ProductDetailsFragment productDetailsFragment = fragment;
        switch (kind) {
            case 0:
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                // These getClass calls throw NullPointerException on a null key or bundle before
                // anything is dispatched.
                requestKey.getClass();
                bundle.getClass();
                // getBoolean answers false for an absent key, so a bundle without the flag
                // dispatches nothing.
                if (bundle.getBoolean("FenneLioAssignmentBottomSheetResultModelKey")) {
                    productDetailsFragment.getViewModel().dispatch(BundlesTitle.INSTANCE);
                    return unit;
                }
                return unit;
            default:
                String requestKey2 = (String) first;
                boolean booleanValue = ((Boolean) second).booleanValue();
                int defaultValue2 = ProductDetailsFragment.DEFAULT_VALUE;
                requestKey2.getClass();
                // The Boolean is unboxed above, so a null second argument throws before dispatch.
                productDetailsFragment.getViewModel().dispatch(new ActionCallback(requestKey2, booleanValue));
                return unit;
        }
    }
}
