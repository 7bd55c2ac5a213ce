/*
 * UI event carrying one CategoryData, compared by value: two instances are equal when their data
 * are equal, and the hash is the data's hash. The data must be non-null, because equals and
 * hashCode call it directly.
 */
package app.catalog;

import app.catalog.subcategory.CategoryData;

public final class ShowModalOtherSubcategories extends CatalogUiEvent {
    public final CategoryData data;

    public ShowModalOtherSubcategories(CategoryData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowModalOtherSubcategories) {
                ShowModalOtherSubcategories other = (ShowModalOtherSubcategories)obj;
                if (data.equals(other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowModalOtherSubcategories(data=" + data + ")";
    }
}
