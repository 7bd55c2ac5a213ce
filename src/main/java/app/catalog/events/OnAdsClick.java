/*
 * Promotion-details view action carrying an ad's erid and name, compared by value.
 */
package app.catalog.events;

import app.navigation3.LogMessages;

public final class OnAdsClick extends PromotionDetailsViewAction {
    public final String erid;
    public final String name;

    /**
     * Both strings must be non-null, since equals and hashCode call them directly.
     */
    public OnAdsClick(String erid, String name) {
        this.erid = erid;
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnAdsClick)) {
            return false;
        }
        object = (OnAdsClick)object;
        if (!this.erid.equals(((OnAdsClick)object).erid)) {
            return false;
        }
        return this.name.equals(((OnAdsClick)object).name);
    }

    @Override
    public final int hashCode() {
        int result = this.erid.hashCode();
        // Standard 31-based combination: erid "a" and name "b" give 97 * 31 + 98 = 3105.
        return result * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return LogMessages.concat5("OnAdsClick(erid=", this.erid, ", name=", this.name, ")");
    }
}
