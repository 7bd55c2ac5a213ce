/*
 * Built once at class load as an int array indexed by PromoTypeResponse ordinal: KOPIBALLI maps to
 * 1, LUBIMCHIK to 2, and every other constant keeps 0.
 */
package response.serializers;

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse;

// Ordinal-to-branch table used by switches over PromoTypeResponse.
public abstract class PromoTypeResponseWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PromoTypeResponse.values().length];
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError, leaves only its slot at 0, and does not stop initialization.
        try {
            mapping[PromoTypeResponse.KOPIBALLI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromoTypeResponse.LUBIMCHIK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
