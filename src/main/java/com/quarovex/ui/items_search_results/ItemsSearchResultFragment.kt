/*
 * Shows item search results in a RecyclerView. The data flows from the view model, and clicks flow
 * back to it. Click streams from the adapter are sent to the view model. Four view model flows
 * feed the adapter, the state holder and a status text, and each flow is collected only while the
 * view is started. A refresh signal from the view model reloads the adapter. All collection runs
 * in the view lifecycle scope, so it stops when the view is destroyed.
 */
package com.quarovex.ui.items_search_results

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import adapters.ItemRecyclerAdapter

import analytics.ScreenTracker

import by.kirich1409.viewbindingdelegate.viewBinding

import com.quarovex.R
import com.quarovex.valueobject.Item
import com.quarovex.valueobject.Resource

import data.ItemsPage

import com.quarovex.databinding.ItemsSearchResultFragmentBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import progress.ProgressState

import state.StateHolder

class ItemsSearchResultFragment : Fragment(R.layout.items_search_result_fragment) {

    private val viewModel: ItemsSearchResultViewModel by viewModels()

    private val args by navArgs<ItemsSearchResultFragmentArgs>()

    private val binding by viewBinding(ItemsSearchResultFragmentBinding::bind)

    /**
     * This is created once per fragment instance, so it lives longer than each view. That is why
     * onDestroyView detaches it. Its header is hidden before it is first attached.
     */
    private val adapter: ItemRecyclerAdapter by lazy {
        ItemRecyclerAdapter(true).apply { setHeaderVisible(false) }
    }

    private val screenTracker by lazy { ScreenTracker("\u044d\u043a\u0440\u0430\u043d_\u041f\u043e\u0438\u0441\u043a") }

    /**
     * This receives both the progress state and the items resource, so whichever arrives last
     * decides what it holds.
     */
    private val stateHolder by lazy { StateHolder() }

    private val defaultQuery by lazy { "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = adapter
            // The click collectors are not gated by STARTED, so clicks are forwarded until the
            // view is destroyed. collectLatest cancels an unfinished handler when a new click
            // arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.buyNowClicks.collectLatest(::buyNowEvent)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.itemClicks.collectLatest(::onItemClickEvent)
            }
            // Each flow is only collected while the view lifecycle is at least STARTED
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.items
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { submitItems(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.progressState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { observeProgressState(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadingItemsResourceModel
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { onItemsResource(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadingResourceModel
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { onLoadingResource(it) }
            }
            // Only true values trigger adapter.refresh(), and false values are dropped. Like the
            // click streams, this is collected for the whole view lifetime, not only while the
            // view is started.
            viewModel.refreshEvent
                .filter { it }
                .onEach { adapter.refresh() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it here stops the adapter from keeping the
        // destroyed RecyclerView reachable.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun buyNowEvent(item: Item) {
        viewModel.buyNowEvent(item)
    }

    private fun onItemClickEvent(item: Item) {
        viewModel.onItemClickEvent(item)
    }

    /**
     * Passing the view lifecycle ties each submitted page to the current view rather than to the
     * fragment.
     */
    private fun submitItems(items: ItemsPage) {
        adapter.submitData(viewLifecycleOwner.lifecycle, items)
    }

    private fun observeProgressState(state: ProgressState) {
        stateHolder.setState(state)
    }

    private fun onItemsResource(resource: Resource<*>) {
        stateHolder.setResource(resource)
    }

    private fun onLoadingResource(resource: Resource<*>) {
        binding.stateHolderText.text = resource.message
    }
}
