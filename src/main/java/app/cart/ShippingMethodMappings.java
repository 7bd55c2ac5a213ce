/*
 * Maps each ShippingMethodResponse ordinal to a branch number: PICKUP gives 1, DELIVERY gives 2,
 * and any other constant stays 0.
 */
package app.cart;

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse;

public abstract class ShippingMethodMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ShippingMethodResponse.values().length];
        try {
            mapping[ShippingMethodResponse.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ShippingMethodResponse.DELIVERY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
