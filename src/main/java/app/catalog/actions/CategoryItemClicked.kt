/*
 * An action that carries the category item the user selected in the catalog.
 */
package app.catalog.actions

import categories.CategoryItem

data class CategoryItemClicked(val item: CategoryItem): BaseAction()
