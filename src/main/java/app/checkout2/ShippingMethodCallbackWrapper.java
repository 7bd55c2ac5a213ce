package app.checkout2;

import ru.zenvenix.ui.main.home.ShippingMethodView;

/**
 * Every kind behaves the same way. The wrapped callback runs, its result is discarded, and unit is
 * returned.
 */
public final class ShippingMethodCallbackWrapper implements ck.a_2 {
    public final int kind;
    public final ShippingMethodViewCallback callback;

    public ShippingMethodCallbackWrapper(ShippingMethodViewCallback shippingMethodViewCallback, int kind) {
        this.kind = kind;
        this.callback = shippingMethodViewCallback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        qj.b0_2 unit = qj.b0_2.a;
        ShippingMethodViewCallback callback = this.callback;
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
