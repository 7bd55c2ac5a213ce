package app.productdetails;

import injection.Parameters;
import runtime.Unit;

// Kept out: the rest of ProductDetailsClickHandler (app/productdetails/ProductDetailsClickHandler.java), kinds 1 to 6
// and the default branch: they dispatch BuyOneClickContinuation, AddTimeItem, ClickableLambda, CheckoutResult, RetryClick
// and RatingWrapper, actions of the product details view model that exist nowhere in this package (the same names in
// other packages are other screens' events) and that no view or view-model branch names.

public final class ProductDetailsClickHandler {
    public final Object invoke() {
        BuyOneClickContinuation buyOneClickContinuation = BuyOneClickContinuation.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ProductDetailsFragment productDetailsFragment = fragment;
        switch (kind) {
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
