package checklist

import android.app.Application
import app.catalog.filter.source.FilterStateSource
import app.filter.checklist.CheckItem
import app.filter.checklist.CloseSelectAction
import app.filter.checklist.FilterEvent
import app.sheet.BaseViewModel
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam

/**
 * The check-list sheet's view model (FilterCheckListBottomSheetFragment): the values of the select filter [filterId]
 * among the loaded page's filter options ([filterStore]); a row's tap flips its value, the apply button hands the
 * filter with the chosen values back (CloseSelectAction).
 */
class FilterCheckListViewModel(
    application: Application,
    private val filterId: String,
    filterStore: FilterStateSource,
) : BaseViewModel<FilterCheckListState, FilterEvent, CloseSelectAction>(application) {

    private val state = FilterCheckListState()

    init {
        filterStore.state.value?.result?.facets?.selects?.firstOrNull { it.id == filterId }?.let { select ->
            state.checkList = FilterCheckListState.CheckList(select.name, select.options.map { CheckItem(it.title, it.selected) })
        }
        setViewState(state)
    }

    override fun onAction(viewEvent: FilterEvent) {
        super.onAction(viewEvent)
        val checkList = state.checkList ?: return
        when (viewEvent) {
            is SelectItemEvent -> {
                state.checkList = checkList.copy(items = checkList.items.map {
                    if (it.title == viewEvent.item.title) it.copy(checked = !it.checked) else it
                })
                setViewState(state)
            }
            CloseEvent -> postEffect(CloseSelectAction(SelectParam(filterId, checkList.title, checkList.items.map { OptionParam(it.title, it.checked) })))
        }
    }
}
