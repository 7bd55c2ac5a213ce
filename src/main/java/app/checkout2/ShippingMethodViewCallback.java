/*
 * Zero-argument callback that forwards a click to one of two optional listeners on a
 * ShippingMethodView, chosen by kind.
 */
package app.checkout2;

import ru.zenvenix.ui.main.home.ShippingMethodView;

public final class ShippingMethodViewCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ShippingMethodView view;

    public ShippingMethodViewCallback(ShippingMethodView shippingMethodView, int kind) {
        this.kind = kind;
        this.view = shippingMethodView;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs onAddressClick and returns Unit, or returns null if no listener is set. Any
        // other kind runs onClearMethodClick when it is present and always returns Unit.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 callback = this.view.onAddressClick;
                kotlin.Unit unit = null;
                if (callback != null) {
                    callback.invoke();
                    unit = kotlin.Unit.INSTANCE;
                }
                return unit;
            default:
                kotlin.jvm.functions.Function0 callback2 = this.view.onClearMethodClick;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
