package app.checkout2;

import ru.zenvenix.ui.main.home.ShippingMethodView;

public final class ShippingMethodViewCallback implements ck.a_2 {
    public final int kind;
    public final ShippingMethodView view;

    public ShippingMethodViewCallback(ShippingMethodView shippingMethodView, int kind) {
        this.kind = kind;
        this.view = shippingMethodView;
    }

    @Override
    public final Object invoke() {
        // Kind 0 forwards to onAddressClick. Every other kind forwards to onClearMethodClick.
        switch (this.kind) {
            case 0:
                ck.a_2 callback = this.view.onAddressClick;
                qj.b0_2 unit = null;
                if (callback != null) {
                    callback.invoke();
                    unit = qj.b0_2.a;
                }
                // Returns null when no address listener is set. The clear branch always returns
                // unit.
                return unit;
            default:
                ck.a_2 callback2 = this.view.onClearMethodClick;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return qj.b0_2.a;
        }
    }
}
