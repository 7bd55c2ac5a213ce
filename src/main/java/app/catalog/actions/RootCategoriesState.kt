/*
 * The view state for the root category list, with a mutable loading flag.
 */
package app.catalog.actions

import app.sheet.ViewState
import categories.CategoryItem

data class RootCategoriesState(
    val rootCategoryItems: List<CategoryItem>
): ViewState() {
    var loading: Boolean = false
}
