/*
 * One row of the selected-subcategories list: a category and whether it is the current one, with
 * value equality over both fields.
 */
package app.catalog.subcategory;

import catalog.CategoryDto;

public final class SubcategoryItem {
    public final CategoryDto category;
    public final boolean current;

    public SubcategoryItem(CategoryDto categoryDto, boolean current) {
        this.category = categoryDto;
        this.current = current;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubcategoryItem)) {
            return false;
        }
        SubcategoryItem subcategoryItem = (SubcategoryItem) obj;
        // The same category with a different current flag counts as a different item.
        return this.category.equals(subcategoryItem.category) && this.current == subcategoryItem.current;
    }

    public final int hashCode() {
        // Computed as 31 times the category hash plus the flag's hash.
        return Boolean.hashCode(this.current) + (this.category.hashCode() * 31);
    }

    public final String toString() {
        return "Item(category=" + this.category + ", isCurrent=" + this.current + ')';
    }
}
