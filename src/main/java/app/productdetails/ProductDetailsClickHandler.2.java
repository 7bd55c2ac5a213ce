package app.productdetails;

import injection.Parameters;
import runtime.Unit;

// Kept out: the rest of ProductDetailsClickHandler (app/productdetails/ProductDetailsClickHandler.java), kinds 2, 4 to 6
// and the default branch (kinds 1 and 3, BuyOneClickContinuation, are in): they dispatch AddTimeItem, ClickableLambda,
// CheckoutResult, RetryClick and RatingWrapper, actions of the product details view model that exist nowhere in this package (the same names in
// other packages are other screens' events) and that no view or view-model branch names.

public final class ProductDetailsClickHandler {
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ProductDetailsFragment productDetailsFragment = fragment;
        switch (kind) {
            case 2: {
                int defaultValue = ProductDetailsFragment.DEFAULT_VALUE;
                productDetailsFragment.getViewModel().dispatch(AddTimeItem.INSTANCE);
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
