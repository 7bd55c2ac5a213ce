/*
 * Switch table from PromoTypeResponse ordinals to case numbers 1–4. Constants not listed keep 0.
 * Each entry's NoSuchFieldError catch lets the table still build when that constant is missing
 * from the enum at run time.
 */
package app.promo;

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse;

public abstract class PromoTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum at run time, so every ordinal is a valid index. Example:
        // BONUS_CARD's ordinal maps to 1 and REFERRAL's to 4.
        int[] mapping = new int[PromoTypeResponse.values().length];
        try {
            mapping[PromoTypeResponse.BONUS_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromoTypeResponse.KOPIBALLI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromoTypeResponse.LUBIMCHIK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromoTypeResponse.REFERRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
