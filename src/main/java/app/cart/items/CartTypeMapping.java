/*
 * Builds, once at class load, a table that turns a CheckoutState ordinal into a 1-based case
 * number.
 */
package app.cart.items;

import app.cart.CheckoutState;

public abstract class CartTypeMapping {
    // Maps CheckoutState ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized to the enum's constant count. Ordinal i gets i + 1, so ordinal 2 maps
        // to 3, and any slot past index 4 stays 0.
        int[] mapping = new int[CheckoutState.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
