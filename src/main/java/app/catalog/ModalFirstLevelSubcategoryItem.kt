/*
 * Carries the first-level subcategory picked in the modal; CatalogEventHandler sends it for id 5.
 */
package app.catalog

import catalog.CategoryDto

data class ModalFirstLevelSubcategoryItem(val category: CategoryDto) : CatalogEvent()
