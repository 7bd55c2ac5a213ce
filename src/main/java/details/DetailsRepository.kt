package details

import app.catalog.filter.source.FilterParamsSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * The catalog query a promotion's product list shows (PromotionDetailsViewModel's catalogSortState): [b] holds it,
 * null until the promotion names its products; [v] applies a new one and [clear] forgets it when the screen ends.
 * It is also the query side of the promotion's filter sheet (PromotionFilterBottomSheetFragment): the sheet reads the
 * shown query from queryFlow and [apply] hands the query it chose to the view model, which loads it from [applied].
 */
class DetailsRepository : FilterParamsSource() {

    val b = MutableStateFlow<CatalogQuery?>(null)

    private val appliedFlow = MutableSharedFlow<CatalogQuery>(extraBufferCapacity = 1)

    val applied: SharedFlow<CatalogQuery> = appliedFlow

    fun v(query: CatalogQuery) {
        b.value = query
        queryFlow.value = query
    }

    override fun apply(query: CatalogQuery) {
        queryFlow.value = query
        appliedFlow.tryEmit(query)
    }

    fun clear() {
        b.value = null
        queryFlow.value = null
    }
}
