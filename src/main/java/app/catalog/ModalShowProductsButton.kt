/*
 * Carries the category whose products to show; CatalogEventHandler sends it for id 3.
 */
package app.catalog

import catalog.CategoryDto

data class ModalShowProductsButton(val category: CategoryDto) : CatalogEvent()
