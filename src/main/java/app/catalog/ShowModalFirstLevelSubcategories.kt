/*
 * UI event that carries catalog data for the first-level subcategory modal.
 */
package app.catalog

import catalogmodel.CatalogData

data class ShowModalFirstLevelSubcategories(val data: CatalogData) : CatalogUiEvent()
