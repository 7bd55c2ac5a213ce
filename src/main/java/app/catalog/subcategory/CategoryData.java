/*
 * Immutable snapshot of a root category, its selected and suggested subcategory lists and a
 * products count, compared, hashed and printed by those four fields.
 */
package app.catalog.subcategory;

import java.util.ArrayList;
import java.util.List;

import catalog.CategoryDto;

public final class CategoryData {
    public final ArrayList selectedSubcategories;
    public final int selectedCount;
    public final Integer productsCount;
    public final CategoryDto rootCategory;
    public final Object suggestedSubcategories;

    public CategoryData(CategoryDto categoryDto, ArrayList arrayList, List list, Integer num) {
        this.rootCategory = categoryDto;
        this.selectedSubcategories = arrayList;
        this.suggestedSubcategories = list;
        this.productsCount = num;
        // Counted once from the list here, so later changes to that list leave it stale; a null
        // list throws NullPointerException. It takes no part in equals, hashCode or toString.
        this.selectedCount = arrayList.size();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryData)) {
            return false;
        }
        CategoryData categoryData = (CategoryData) obj;
        // Every compared field must be non-null, or this throws NullPointerException.
        return this.rootCategory.equals(categoryData.rootCategory) && this.selectedSubcategories.equals(categoryData.selectedSubcategories) && this.suggestedSubcategories.equals(categoryData.suggestedSubcategories) && this.productsCount.equals(categoryData.productsCount);
    }

    public final int hashCode() {
        // Folds root, selected, suggested and count in that order with multiplier 31, over the
        // same fields equals compares, so equal objects hash alike.
        return this.productsCount.hashCode() + ((this.suggestedSubcategories.hashCode() + ((this.selectedSubcategories.hashCode() + (this.rootCategory.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Data(rootCategory=" + this.rootCategory + ", selectedSubcategories=" + this.selectedSubcategories + ", suggestedSubcategories=" + this.suggestedSubcategories + ", productsCount=" + this.productsCount + ')';
    }
}
