/*
 * Builds a lookup table once, when the class loads, with one slot for each CartBlockType constant.
 * Slots 0 to 4 hold 1 to 5, and any later slot keeps the default 0.
 */
package app.cart.items;

import app.cart.CartBlockType;

public abstract class EnumMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CartBlockType.values().length];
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
        // The final field is assigned only here, after every entry is written, so readers never
        // see a partly filled table.
        $EnumSwitchMapping$0 = mapping;
    }
}
