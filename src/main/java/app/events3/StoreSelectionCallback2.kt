/*
 * One callable serves several filter listeners. The caseIndex fixed at construction chooses
 * whether an event applies a filter, cancels one, or replaces the filter list.
 */
package app.events3

import androidx.recyclerview.widget.RecyclerView
import app.filter.Filter
import app.filter.FilterEvent
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment

class StoreSelectionCallback2(
    private val fragment: StoreSelectionFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if the argument is not a FilterEvent.
                // FilterEvent subtypes other than Filter are ignored.
                val filterEvent = p1 as FilterEvent
                when (filterEvent) {
                    is Filter -> fragment.viewModel.processIntent(FilterAction(filterEvent))
                }
            }
            1 -> {
                val filterEvent = p1 as FilterEvent
                when (filterEvent) {
                    is Filter -> fragment.viewModel.processIntent(
                        FilterCancelAction(filterEvent)
                    )
                }
            }
            else -> {
                // Any index other than 0 or 1 treats the argument as a list, and its element type
                // is not checked here.
                val list = p1 as List<Nothing>
                fragment.filtersAdapter.setItems(list)
                (fragment.binding.listItems as RecyclerView).l0(0)
            }
        }
    }
}
