package app.catalog

import androidx.paging.CombinedLoadStates
import app.sheet.ViewAction
import catalogmodel.CatalogData
import fastoptions.FastOption

/**
 * Marker base type for catalog intents, routed as ViewActions; the nested ones are what CatalogFragment sends.
 */
abstract class CatalogIntent : ViewAction() {
    object ScanClicked : CatalogIntent()
    object Refresh : CatalogIntent()
    object PreviousSubcategoryClicked : CatalogIntent()
    object FilterClicked : CatalogIntent()
    object SortClicked : CatalogIntent()
    object BackClicked : CatalogIntent()
    object EmptyCatalogButtonClicked : CatalogIntent()
    object SearchClicked : CatalogIntent()
    data class SubcategorySelected(val category: Any?) : CatalogIntent()
    data class FastOptionClicked(val option: FastOption) : CatalogIntent()
    data class FastOptionRemoved(val option: FastOption) : CatalogIntent()
    data class CatalogScrolled(val firstVisiblePosition: Int) : CatalogIntent()
    data class LoadStateChanged(val states: CombinedLoadStates) : CatalogIntent()
    data class SortSelected(val sort: CatalogData.Sort) : CatalogIntent()
}
