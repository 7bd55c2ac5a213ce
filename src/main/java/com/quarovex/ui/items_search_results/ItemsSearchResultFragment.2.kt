/*
 * Adds sort selection to the search results screen: a trigger flow passes only while the view
 * model's sort state has options, and the sort dialog's selections then become the stream of
 * chosen sorts.
 */
package com.quarovex.ui.items_search_results

import androidx.fragment.app.Fragment
import sort.SortDialog
import com.quarovex.valueobject.ItemsSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter

@Suppress("unused")
class ItemsSearchResultFragment : Fragment() {

    // Lets events through only while there are sort options to choose from
    private fun Flow<Unit>.filterHasSorts() = filter {
        !viewModel.sortState.value?.sorts.isNullOrEmpty()
    }

    /**
     * Shows the dialog in the child fragment manager with the current sorts, or an empty list when
     * none are loaded, then forwards every selection it emits to this collector.
     */
    private suspend inline fun FlowCollector<ItemsSort?>.selectSort(value: Unit) {
        val sortsCopy = viewModel.sortState.value?.sorts
        SortDialog.newInstance(sortsCopy ?: emptyList())
            .apply { show(childFragmentManager, SortDialog.TAG) }
            .also { emitAll(it.selections) }
    }
}
