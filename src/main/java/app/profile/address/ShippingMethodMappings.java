/*
 * Builds a table from ShippingMethodResponse ordinals to small case numbers, so a switch over the
 * enum can branch on a plain int.
 */
package app.profile.address;

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse;

public abstract class ShippingMethodMappings {

    // Maps each shipping method's ordinal to its switch case label.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ShippingMethodResponse.values().length];
        try {
            // DELIVERY maps to 1 and PICKUP to 2; any other ordinal keeps the array default 0.
            mapping[ShippingMethodResponse.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so only that
        // entry stays 0 and class loading still succeeds.
        try {
            mapping[ShippingMethodResponse.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
