/*
 * Callback bound to a ProductCollectionFragment and to a case number chosen at construction. Case
 * 0 returns injection Parameters wrapping a one-element list that holds the fragment's navigation
 * args from argsLazy. Any other case calls onCancel on the fragment's router, cast to
 * AuthCallback, and returns VoidValue.INSTANCE. Both lazies are read when invoke runs, not when
 * the callback is created.
 */
package app.productselection.ui;

import app.navigation.AuthCallback;
import app.collections2.ArrayUtil;
import callbacks.Callback;
import injection.Parameters;
import results.VoidValue;
import ru.zenvenix.ui.main.product_selection.ProductCollectionFragment;

public final class ProductCollectionFragmentLambda implements Callback {
    public final int i;
    public final ProductCollectionFragment fragment;

    public ProductCollectionFragmentLambda(ProductCollectionFragment productCollectionFragment, int i) {
        this.i = i;
        this.fragment = productCollectionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        ProductCollectionFragment productCollectionFragment = this.fragment;
        switch (i) {
            case 0:
                int defaultValue = ProductCollectionFragment.DEFAULT_VALUE;
                return new Parameters(ArrayUtil.toList(new Object[]{(ProductCollectionFragmentArgs) productCollectionFragment.argsLazy.getValue()}));
            default:
                int defaultValue2 = ProductCollectionFragment.DEFAULT_VALUE;
                ((AuthCallback) productCollectionFragment.router.getValue()).onCancel();
                return VoidValue.INSTANCE;
        }
    }
}
