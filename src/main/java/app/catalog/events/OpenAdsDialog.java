/*
 * Catalog action carrying an ad's erid and name, with the same value equality and hashing as
 * OnAdsClick but placed in the CatalogAction hierarchy.
 */
package app.catalog.events;

import app.navigation3.LogMessages;

public final class OpenAdsDialog extends CatalogAction {
    public final String erid;
    public final String name;

    /**
     * Both strings must be non-null; equals and hashCode dereference them.
     */
    public OpenAdsDialog(String erid, String name) {
        this.erid = erid;
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenAdsDialog)) {
            return false;
        }
        object = (OpenAdsDialog)object;
        if (!this.erid.equals(((OpenAdsDialog)object).erid)) {
            return false;
        }
        return this.name.equals(((OpenAdsDialog)object).name);
    }

    @Override
    public final int hashCode() {
        int result = this.erid.hashCode();
        // erid "x" (120) and name "y" (121) hash to 120 * 31 + 121 = 3841.
        return result * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return LogMessages.concat5("OpenAdsDialog(erid=", this.erid, ", name=", this.name, ")");
    }
}
