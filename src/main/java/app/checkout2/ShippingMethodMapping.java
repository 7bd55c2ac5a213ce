/*
 * Maps each ShippingMethodResponse ordinal to a switch case number: DELIVERY gives 1, PICKUP gives
 * 2, and any other constant stays 0.
 */
package app.checkout2;

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse;

public abstract class ShippingMethodMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ShippingMethodResponse.values().length];
        // Each entry has its own try, so a missing constant leaves only that slot at 0.
        try {
            mapping[ShippingMethodResponse.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShippingMethodResponse.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
