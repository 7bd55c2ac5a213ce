/*
 * Holds one callback; ShippingMethodMeasurePolicy splits its measurables on this type.
 */
package shipping.ui;

public final class HoverIconHandler implements c1.n_2 {

    public final a9.k_2 callback;

    public HoverIconHandler(a9.k_2 callback) {
        this.callback = callback;
    }
}
