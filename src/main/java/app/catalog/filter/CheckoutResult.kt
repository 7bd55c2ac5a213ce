package app.catalog.filter

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.catalog.filter.source.FilterParamsSource
import app.catalog.filter.source.FilterStateSource
import app.filters.items.OptionFilter
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.catalog.catalog.model.BooleanParam
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam

/**
 * The filter sheet's view model (CatalogFilterFragment; the files name it CheckoutResult): its rows come from the
 * results in [filterStore] (CatalogQueryCollector kind 0), each change of a row adjusts the facet of the query in
 * [queryState] and hands it to the screen behind the sheet, which loads it; price changes settle for 500 ms first
 * (collectFilterChanges, CatalogQueryCollector kind 1).
 */
class CheckoutResult(
    application: Application,
    @JvmField val queryState: FilterParamsSource,
    @JvmField val filterStore: FilterStateSource,
) : BaseViewModel<FilterListState, ViewAction, ViewEffect>(application) {

    val filterChanges = MutableSharedFlow<PriceChange>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { collectFilterState(this@CheckoutResult) }
        viewModelScope.launch { collectFilterChanges(this@CheckoutResult) }
    }

    fun applyQuery(query: CatalogQuery) = queryState.apply(query)

    fun setState(state: FilterListState) = setViewState(state)

    override fun onAction(viewEvent: ViewAction) {
        super.onAction(viewEvent)
        val query = queryState.queryFlow.value
        when (viewEvent) {
            CloseFilter -> postEffect(CloseDialog)
            is PriceChange -> filterChanges.tryEmit(viewEvent)
            ClearFilters -> query?.let { applyQuery(it.resetFacet()) }
            // Enabling needs the id and name, disabling the id alone.
            is BooleanChange -> query?.let {
                val item = viewEvent.item
                applyQuery(it.adjustFacet {
                    if (viewEvent.isSelected) enabling(BooleanParam(item.id, item.name)) else disabling(item.id)
                })
            }
            // A select with no option chosen is dropped; else it replaces the stored one (selecting keeps the first
            // entry of an id, so the old one goes first).
            is SelectsChange -> query?.let {
                val item = viewEvent.item
                val options = viewEvent.newOptions.filterIsInstance<OptionFilter>()
                applyQuery(it.adjustFacet {
                    if (options.any { o -> o.selected }) {
                        deselect(item.id).selecting(SelectParam(item.id, item.name, options.map { o -> OptionParam(o.title, o.selected) }))
                    } else {
                        deselect(item.id)
                    }
                })
            }
            // A select's name opens its check list; the list's result replaces the select (none chosen: dropped).
            is ViewMoreSelects -> postEffect(OpenViewMoreSelects(viewEvent.item.id))
            is HandleSelect -> query?.let {
                val select = viewEvent.param
                applyQuery(it.adjustFacet {
                    if (select.options.any { o -> o.isSelected }) deselect(select.id).selecting(select) else deselect(select.id)
                })
            }
            else -> Unit
        }
    }
}
