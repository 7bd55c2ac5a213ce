/*
 * Private helpers for a discount-items fragment that gate Unit events on the view model's current
 * productClickFlow value and react to them. SortsFilteredFlow and PricesFilteredFlow wrap an
 * upstream flow and forward each event only when the current meta supports sorting or price/facet
 * filtering. sortsDialog opens the sorts dialog and re-emits its results. collectWhenStarted ties
 * collection to the owner's lifecycle, and searchTextVisibility swaps the search bar's speech and
 * clear buttons.
 */
package com.quarovex.ui.items_discount

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import binding.SearchBarBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import sorts.SortsDialogFragment

class DiscountItemsFragment : Fragment() {
    /**
     * flowWithLifecycle collects upstream only while the owner is at least STARTED, cancelling on
     * stop and restarting on the next start, so StoreAddressCollector receives nothing in between.
     */
    private suspend fun <T : Any> Flow<T>.collectWhenStarted(owner: LifecycleOwner, fragment: DiscountItemsFragment) =
        this
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(StoreAddressCollector(fragment))

    // Passes values on only while the current meta has at least one sort option.
    private class SortsFilteredFlow(
        private val upstream: Flow<Unit>,
        private val fragment: DiscountItemsFragment
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            upstream.collect(SortsFilterCollector(collector, fragment))
        }

        private class SortsFilterCollector<T>(
            private val collector: FlowCollector<T>,
            private val fragment: DiscountItemsFragment
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The check reads productClickFlow at each emit rather than at collect time, so
                // later meta changes apply; a null meta or empty sorts drops the event silently.
                fragment.itemsViewModel.productClickFlow.value?.sorts
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        collector.emit(value)
                    }
            }
        }
    }

    // Passes values on only while the current meta has filter facets or prices.
    private class PricesFilteredFlow(
        private val upstream: Flow<Unit>,
        private val fragment: DiscountItemsFragment
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            upstream.collect(PricesFilterCollector(collector, fragment))
        }

        private class PricesFilterCollector<T>(
            private val collector: FlowCollector<T>,
            private val fragment: DiscountItemsFragment
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Either condition suffices, e.g. empty facets with non-null prices still forwards
                // the event.
                if (!fragment.itemsViewModel.productClickFlow.value?.filterFacets.isNullOrEmpty()
                    || fragment.itemsViewModel.productClickFlow.value?.prices != null
                ) {
                    collector.emit(value)
                }
            }
        }
    }

    // Shows the sorts dialog and forwards its results downstream.
    private suspend fun FlowCollector<Unit>.sortsDialog(fragment: DiscountItemsFragment, value: Unit) {
        // A null sorts list still opens the dialog, with an empty list.
        fragment.itemsViewModel.productClickFlow.value?.sorts.let {
            SortsDialogFragment.newInstance(
                items = it ?: emptyList()
            )
        }.apply {
            show(fragment.childFragmentManager, SortsDialogFragment.TAG)
        }.results()
            .apply {
                // emitAll suspends this collector until the results flow completes, forwarding
                // every result downstream.
                emitAll(this)
            }
    }

    private suspend fun searchTextVisibility(text: CharSequence, binding: SearchBarBinding) {
        // The two buttons are mutually exclusive: empty text shows speech and hides clear, any
        // text does the reverse.
        binding.speech.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
        binding.clearSearch.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
