package app.productdetails;

import app.collections2.ArrayUtil;
import kotlin.jvm.functions.Function0;
import injection.Parameters;
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment;
import runtime.Unit;

/**
 * One callback class serves several fragment actions; kind picks the branch, and any kind other
 * than 0 to 6, negative ones included, dispatches RatingWrapper.
 */
public final class ProductDetailsClickHandler implements Function0 {
    public final int kind;
    public final ProductDetailsFragment fragment;

    public ProductDetailsClickHandler(ProductDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns Parameters for kind 0 and Unit for every other kind.
     */
    @Override
    public final Object invoke() {
        BuyOneClickContinuation buyOneClickContinuation = BuyOneClickContinuation.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ProductDetailsFragment productDetailsFragment = fragment;
        switch (kind) {
            // List order is product id, bundle flag, price id; the list is positional, so keep
            // this order.
            case 0: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                Object[] values = new Object[3];
                values[0] = ((ProductDetailsArgs) productDetailsFragment.stateLazy2.getValue()).getProductId();
                values[1] = ((ProductDetailsArgs) productDetailsFragment.stateLazy2.getValue()).isBundleProduct();
                values[2] = ((ProductDetailsArgs) productDetailsFragment.stateLazy2.getValue()).getPriceId();
                return new Parameters(ArrayUtil.toList(values));
            }
            // Kinds 1 and 3 dispatch the same continuation.
            case 1: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(buyOneClickContinuation);
                return unit;
            }
            case 2: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(AddTimeItem.INSTANCE);
                return unit;
            }
            case 3: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(buyOneClickContinuation);
                return unit;
            }
            case 4: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(ClickableLambda.INSTANCE);
                return unit;
            }
            case 5: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(CheckoutResult.INSTANCE);
                return unit;
            }
            case 6: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(RetryClick.INSTANCE);
                return unit;
            }
            default: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(RatingWrapper.INSTANCE);
                return unit;
            }
        }
    }
}
