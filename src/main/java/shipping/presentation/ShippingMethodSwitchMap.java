/*
 * Maps each ShippingMethodResponse ordinal to a code: PICKUP to 1, DELIVERY to 2, and any other
 * constant to 0; NoSuchFieldError is caught, so an absent constant leaves its slot 0.
 */
package shipping.presentation;

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse;

public abstract class ShippingMethodSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ShippingMethodResponse.values().length];
        try {
            mapping[ShippingMethodResponse.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShippingMethodResponse.DELIVERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
