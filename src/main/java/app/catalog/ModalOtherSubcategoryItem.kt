/*
 * Carries another subcategory picked in the modal; CatalogEventHandler sends it for id 2.
 */
package app.catalog

import catalog.CategoryDto

data class ModalOtherSubcategoryItem(val category: CategoryDto) : CatalogEvent()
