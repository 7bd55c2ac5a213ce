/*
 * One-argument callback for a shipping method toggle, whose kind picks which method is reported to
 * the view's onMethodSelected listener.
 */
package app.checkout2;

import ru.zenvenix.ui.main.home.ShippingMethodView;

public final class ShippingMethodSelectCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ShippingMethodView view;

    public ShippingMethodSelectCallback(ShippingMethodView shippingMethodView, int kind) {
        this.kind = kind;
        this.view = shippingMethodView;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ((Boolean) obj).getClass();
        // The Boolean argument is only checked for null, and a null throws NullPointerException.
        // Kind 0 reports PICKUP and any other kind reports DELIVERY, whatever the argument's
        // value. Nothing is sent when no listener is set, and Unit is returned either way.
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 onMethodSelected = this.view.onMethodSelected;
                if (onMethodSelected != null) {
                    onMethodSelected.invoke(ShippingMethodType.PICKUP);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 onMethodSelected2 = this.view.onMethodSelected;
                if (onMethodSelected2 != null) {
                    onMethodSelected2.invoke(ShippingMethodType.DELIVERY);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
