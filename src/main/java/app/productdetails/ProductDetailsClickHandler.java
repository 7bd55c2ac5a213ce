package app.productdetails;

import app.collections2.ArrayUtil;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment;

/**
 * One callback class serves several fragment actions; kind picks the branch. Kind 0 (the view
 * model's parameters) and kinds 1 and 3 (buy in one click) are here; kinds 2, 4 to 6 and the default
 * branch, which dispatch actions written nowhere, are in ProductDetailsClickHandler.2.java (kept out).
 */
public final class ProductDetailsClickHandler implements Function0 {
    public final int kind;
    public final ProductDetailsFragment fragment;

    public ProductDetailsClickHandler(ProductDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns the view model's parameters for kind 0 and Unit for every other kind.
     */
    @Override
    public final Object invoke() {
        ProductDetailsFragment productDetailsFragment = fragment;
        switch (kind) {
            // List order is product id, bundle flag, price id; the list is positional, so keep
            // this order.
            case 0: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                Object[] values = new Object[3];
                values[0] = productDetailsFragment.stateLazy2.getValue().getProductId();
                values[1] = productDetailsFragment.stateLazy2.getValue().isBundleProduct();
                values[2] = productDetailsFragment.stateLazy2.getValue().getPriceId();
                return new ParametersHolder(ArrayUtil.toList(values), null);
            }
            // Kinds 1 and 3 dispatch the same continuation.
            case 1:
            case 3: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(BuyOneClickContinuation.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
