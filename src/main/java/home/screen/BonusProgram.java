/*
 * Profile event carrying a required PromoTypeResponse; null is rejected at construction, and
 * equality, hash and text all come from that one field.
 */
package home.screen;

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse;

public final class BonusProgram extends ProfileEvent {
    public final PromoTypeResponse promoType;

    public BonusProgram(
            PromoTypeResponse promoType
    ) {
        if (promoType == null) {
            throw new NullPointerException("promoType");
        }
        this.promoType = promoType;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        final BonusProgram that;
        // promoType is compared with ==, so events holding distinct response objects are unequal
        // even if those objects are equal; the that variable only holds the cast.
        return this == obj
                || obj instanceof BonusProgram
                && promoType == (that = (BonusProgram) obj).promoType;
    }

    @Override
    public final int hashCode(
    ) {
        return promoType.hashCode();
    }

    @Override
    public final String toString(
    ) {
        return "BonusProgram(promoType=" + promoType + ")";
    }

}
