/*
 * Promotion-details view action carrying one promo code string, equal and hashed exactly as that
 * string, so two actions with the same text compare equal.
 */
package app.catalog.events;

import app.navigation3.LogMessages;

public final class PromoCode extends PromotionDetailsViewAction {
    public final String code;

    /**
     * code must be non-null, because equals and hashCode call it directly.
     */
    public PromoCode(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PromoCode)) {
            return false;
        }
        return this.code.equals(((PromoCode)(object = (PromoCode)object)).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return LogMessages.concat3("PromoCode(code=", this.code, ")");
    }
}
