/*
 * Zero-argument callback that runs a wrapped ShippingMethodViewCallback and returns Unit.
 */
package app.checkout2;

import ru.zenvenix.ui.main.home.ShippingMethodView;

public final class ShippingMethodCallbackWrapper implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ShippingMethodViewCallback callback;

    public ShippingMethodCallbackWrapper(ShippingMethodViewCallback shippingMethodViewCallback, int kind) {
        this.kind = kind;
        this.callback = shippingMethodViewCallback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ShippingMethodViewCallback callback = this.callback;
        // Every kind takes the same path and runs the wrapped callback, so the wrapped callback's
        // own kind decides whether the view's address handler or clear-method handler fires. Unit
        // is returned even when the wrapped call yields null because no address handler is set.
        switch (kind) {
            case 0: {
                int defaultState = ShippingMethodView.DEFAULT_STATE;
                callback.invoke();
                return unit;
            }
            case 1: {
                int defaultState = ShippingMethodView.DEFAULT_STATE;
                callback.invoke();
                return unit;
            }
            default: {
                int defaultState = ShippingMethodView.DEFAULT_STATE;
                callback.invoke();
                return unit;
            }
        }
    }
}
