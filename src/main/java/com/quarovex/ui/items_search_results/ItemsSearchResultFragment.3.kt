/*
 * Shows paged search results for the query in the navigation arguments, and lets the user sort,
 * filter, search by voice, open the scanner or send feedback when nothing is found. The list is
 * one ConcatAdapter holding a spacer, a footer, the paged items, a feedback panel and a loading,
 * empty or error state. While the view is at least STARTED, the view model's paging data, filter
 * state, feedback result and client flows are collected into the handle methods. The paged
 * adapter's load states decide whether the feedback panel or the error state is visible. Sort and
 * filter choices first clear the list with empty PagingData and only then write the new choice
 * into the view model.
 */
package com.quarovex.ui.items_search_results

import analytics.Analytics
import analytics.Tracker
import analytics.TrackerEvent
import adapters.SpacerAdapter
import adapters.StateAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.data.remote.dto.ClientDto
import com.quarovex.databinding.SearchResultsFragmentBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.items.filters.FilterActivity
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.Item
import com.quarovex.valueobject.ItemsPrice
import com.quarovex.valueobject.ItemsSort
import com.quarovex.valueobject.Resource
import decorations.DividerDecoration
import mm.ViewModelFactoryProvider
import model.FilterOptions
import footer.FooterAdapter
import catalog.BaseItemsFragment
import catalog.ItemsAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.view.focusChanges
import screen.CurrentScreen
import screen.Screen
import searchargs.SearchResultArgs
import searchresults.FeedbackAdapter
import searchresults.SearchResultViewModel
import extensions.getErrorMessage
import extensions.hideKeyboard
import extensions.showError
import recycler.addAdapters
import uiutils.FeedbackType
import uiutils.messageDialog
import uiutils.sortDialog
import java.util.UUID
import javax.inject.Inject

class ItemsSearchResultFragment : BaseItemsFragment() {

    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and onDestroyView.
     */
    private val viewBinding by viewBinding(SearchResultsFragmentBinding::bind)

    @Inject
    lateinit var abstractFactory: ViewModelFactoryProvider
    /**
     * Built by the injected factory from this fragment and its arguments, so abstractFactory must
     * be injected before viewModel is first read.
     */
    override val viewModel: SearchResultViewModel by viewModels { abstractFactory.create(this, arguments) }

    /**
     * query may be null; pageName and setQuery both fall back to an empty string.
     */
    private val searchArgs by navArgs<SearchResultArgs>()
    /**
     * Last adapter in the list; handleLoadState switches it between loading, error and hidden, and
     * its retry clicks call pagingAdapter.retry().
     */
    private val emptyStateConfig by lazy {
        StateAdapter.Builder()
            .emptyText(getString(R.string.label_empty_search))
            .retryText(getString(R.string.button_retry))
            .retryEnabled(true)
            .build()
    }

    private val pagingAdapter by lazy { ItemsAdapter("экран_Поиск") }
    private val footerAdapter by lazy { FooterAdapter() }
    /**
     * Feedback panel shown when a search finds nothing; it holds the query, the client email and a
     * loading flag, and emits feedbackSubmits.
     */
    private val progressState by lazy { FeedbackAdapter() }

    /**
     * The onEach side effects here run only when something collects these flows; itemEventsFlow
     * and itemClickFlow share itemClicks(), but only itemEventsFlow logs through onItemClick.
     */
    override val itemEventsFlow: Flow<Item> by lazy { pagingAdapter.itemClicks().onEach { onItemClick(it) } }
    override val changeQuantityFlow: Flow<Item> by lazy { pagingAdapter.quantityEvents().onEach { onCartEvent(it) } }
    override val itemClickFlow: Flow<Item> by lazy { pagingAdapter.itemClicks() }
    override val buyOneClickFlow: Flow<Item> by lazy { pagingAdapter.buyOneClickEvents().onEach { onPriceChange(it) } }
    override val screenName = "Search"

    override val pageName: String by lazy {
        getString(R.string.format_search_results, searchArgs.query ?: "")
    }
    override val breadcrumb: String by lazy { "Search" }
    /**
     * Created once per fragment instance and sent with every feedback submission, so all feedback
     * from this screen instance carries the same id.
     */
    val sessionId = UUID.randomUUID().toString()

    /**
     * On RESULT_OK, the first recognized phrase is passed as the "query" argument to the search
     * destination; a missing results extra does nothing.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val spokenResults = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (spokenResults != null) {
                findNavController().navigate(R.id.action_to_itemsSearch, bundleOf("query" to spokenResults[0]))
            }
        }
    }

    /**
     * Clears the list before setting the new price and facets, so items from the old filter are
     * not shown under the new one.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return@registerForActivityResult
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            val selectedPrices = intent.getParcelableExtra<ItemsPrice>("args_prices")
            val selectedFilters = intent.getParcelableArrayExtra("arg_filter")?.toList()
            viewModel.itemsPrice.value = selectedPrices
            // Because of type erasure, as? List<FilterFacet> succeeds for any list, so facets
            // becomes null only when the "arg_filter" extra is absent.
            @Suppress("UNCHECKED_CAST")
            viewModel.facets.value = selectedFilters as? List<FilterFacet>
        }
    }

    override val layoutRes: Int
        get() = R.layout.search_results_fragment

    /**
     * Runs for each one-click buy event from the items adapter, logging the item's current price.
     */
    private fun onPriceChange(item: Item) {
        Analytics.logPriceChange("Search", pageName, breadcrumb, item.name, item.id, item.price)
        Tracker.track(TrackerEvent.priceChange())
    }

    private fun handleClient(resource: Resource<ClientDto>) {
        progressState.setEmail(resource.data?.email)
    }

    /**
     * The panel's loading flag follows the resource; on success the panel is hidden and the screen
     * navigates up only after the confirmation dialog emits.
     */
    private fun handleFeedback(resource: Resource<Unit>) {
        progressState.setLoading(resource.isLoading())
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                requireContext().messageDialog(message = getString(R.string.message_no_result_send))
                    .onEach {
                        progressState.setVisible(false)
                        findNavController().navigateUp()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            Resource.Status.ERROR -> {
                resource.error?.showError(requireContext(), category = "Search")
            }
            else -> Unit
        }
    }

    /**
     * A null value from the view model is skipped instead of clearing the list.
     */
    private fun handlePagingData(pagingData: PagingData<Item>?) {
        if (pagingData != null) {
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
    }

    /**
     * Only the refresh state is checked: Loading shows the spinner, NotLoading with appending
     * finished and zero items shows the feedback panel with the query, any other NotLoading hides
     * both, and Error shows the message.
     */
    private fun handleLoadState(loadStates: CombinedLoadStates) {
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> emptyStateConfig.showLoading()
            is LoadState.NotLoading -> {
                // nothing found: offer the feedback form instead of the empty list
                if (loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0) {
                    progressState.setQuery(searchArgs.query)
                    progressState.setVisible(true)
                    emptyStateConfig.hide()
                } else {
                    emptyStateConfig.hide()
                    progressState.setVisible(false)
                }
            }
            is LoadState.Error -> {
                emptyStateConfig.showError(refresh.error.getErrorMessage(requireContext()), "Catalog")
            }
        }
    }

    /**
     * Uses the last checked sort; if filters is null or no sort is checked, the icon keeps its
     * current image.
     */
    private fun handleFilters(filters: FilterOptions?) {
        val checkedSort = filters?.sorts?.lastOrNull { it.isChecked } ?: return
        viewBinding.sort.setImageResource(
            when (checkedSort.direction) {
                "asc" -> R.drawable.ic_sort_asc
                "desc" -> R.drawable.ic_sort_desc
                else -> R.drawable.ic_sort
            }
        )
    }

    /**
     * BUY and INC count as adds to the cart and also go to Analytics through logAddToCart, while
     * DEC and REMOVE count as removals and go only to Tracker.
     */
    private fun onCartEvent(item: Item) {
        when (item.event) {
            Item.Event.BUY -> {
                Tracker.track(TrackerEvent.buy())
                Tracker.trackAddToCart("экран_Поиск", item)
                logAddToCart(item)
            }
            Item.Event.INC -> {
                Tracker.track(TrackerEvent.changeQuantity())
                Tracker.trackAddToCart("экран_Поиск", item)
                logAddToCart(item)
            }
            Item.Event.DEC -> {
                Tracker.track(TrackerEvent.changeQuantity())
                Tracker.trackRemoveFromCart("экран_Поиск", item)
            }
            Item.Event.REMOVE -> {
                Tracker.track(TrackerEvent.remove())
                Tracker.trackRemoveFromCart("экран_Поиск", item)
            }
            else -> Unit
        }
    }

    /**
     * The list name is read from the view model at the moment of the event.
     */
    private fun logAddToCart(item: Item) {
        Analytics.logAddToCart(
            "Search", viewModel.listName.value, pageName, breadcrumb,
            item.name, item.id, item.price, item.quantity
        )
    }

    private fun onItemClick(item: Item) {
        // The position comes from the adapter's current snapshot; indexOf gives -1 if the item is
        // not in it.
        Tracker.trackSelectItem(item, pagingAdapter.snapshot().indexOf(item), getString(R.string.label_search))
        Analytics.logSelectItem("Search", "", "", item.name, item.id, item.price)
    }

    /**
     * Hooks called by the base class; they change the adapter's items directly and do not reload
     * pages.
     */
    override fun onAddItem(item: Item) {
        pagingAdapter.addItem(item)
    }

    override fun onRemoveItems(ids: List<Long>) {
        pagingAdapter.removeItems(ids)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            // The base class setup runs inside the binding scope, before any collectors here are
            // started.
            super.onViewCreated(view, savedInstanceState)

            emptyStateConfig.retryClicks()
                .onEach { pagingAdapter.retry() }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Collected only while RESUMED, so load-state changes are not applied while the screen
            // is paused.
            pagingAdapter.loadStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { handleLoadState(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            progressState.feedbackSubmits
                .onEach { (type, comment) ->
                    viewModel.sendFeedback(sessionId, FeedbackType.from(type), comment)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            footerAdapter.closeClicks
                .onEach { footerAdapter.setVisible(false) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // focusing the search field returns to the search screen
            search.focusChanges()
                .filter { it }
                .onEach { findNavController().navigateUp() }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            back.clicks()
                .onEach {
                    // navigateUp returns false when there is no destination to go back to, and
                    // then the whole activity is closed.
                    if (!findNavController().navigateUp()) {
                        requireActivity().finish()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            speech.clicks()
                .onEach {
                    try {
                        Analytics.logVoiceSearch("Search")
                        speechLauncher.launch(
                            Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
                                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                                putExtra("android.speech.extra.LANGUAGE", "ru-RU")
                            }
                        )
                    } catch (e: Throwable) {
                        // speech recognition is optional; launch failures are ignored
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            scan.clicks()
                .onEach {
                    Analytics.logScan("Search")
                    findNavController().navigate(ItemsSearchResultFragmentDirections.actionToScan())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The current sorts come from the latest filter state. flatMapLatest drops a dialog
            // that is still pending when sort is clicked again. The chosen sort clears the list
            // and sets the same icon mapping as handleFilters before it is written to
            // viewModel.sort.
            sort.clicks()
                .map { viewModel.filterState.value?.sorts.orEmpty() }
                .flatMapLatest { sorts -> requireContext().sortDialog(sorts) }
                .onEach { selected: ItemsSort ->
                    pagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    sort.setImageResource(
                        when (selected.direction) {
                            "asc" -> R.drawable.ic_sort_asc
                            "desc" -> R.drawable.ic_sort_desc
                            else -> R.drawable.ic_sort
                        }
                    )
                    viewModel.sort.value = selected
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            filter.clicks()
                .onEach {
                    Tracker.track(TrackerEvent.filter())
                    // The current facets and price are sent under the same keys that
                    // filterLauncher reads back, so an unchanged round trip gives back the same
                    // values.
                    val intent = Intent(activity, FilterActivity::class.java)
                    intent.putExtra("arg_filter", viewModel.filterState.value?.facets?.toTypedArray())
                    intent.putExtra("args_prices", viewModel.filterState.value?.price)
                    filterLauncher.launch(intent)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The order of addAdapters is the order on screen: spacer, footer, items, feedback
            // panel, then the state row.
            list.adapter = ConcatAdapter().apply {
                addAdapters(SpacerAdapter(), footerAdapter, pagingAdapter, progressState, emptyStateConfig)
            }
            val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
            val orientation = (list.layoutManager as LinearLayoutManager).orientation
            val decoration = DividerDecoration(divider, orientation, false, false)
            // Dividers are drawn only for rows of the paged items adapter, not for the spacer,
            // footer or state rows.
            decoration.setAdapter(pagingAdapter)
            list.addItemDecoration(decoration)

            val query = searchArgs.query
            // The query is always passed on, even when empty; the keyboard, search text and
            // tracking are only touched for a non-empty query.
            viewModel.setQuery(query ?: "")
            if (!query.isNullOrEmpty()) {
                activity?.hideKeyboard()
                search.setText(query)
                Tracker.trackSearch(query)
                Analytics.logSearch(query)
            }

            // Each of the four view-model flows is collected in its own coroutine, which starts on
            // STARTED and is cancelled on STOPPED, so the handlers never touch the view while it
            // is stopped.
            val pagingOwner = viewLifecycleOwner
            pagingOwner.lifecycleScope.launch {
                pagingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pagingData.collect { handlePagingData(it) }
                }
            }
            val filtersOwner = viewLifecycleOwner
            filtersOwner.lifecycleScope.launch {
                filtersOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.filterState.collect { handleFilters(it) }
                }
            }
            val feedbackOwner = viewLifecycleOwner
            feedbackOwner.lifecycleScope.launch {
                feedbackOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.feedbackResult.collect { handleFeedback(it) }
                }
            }
            val clientOwner = viewLifecycleOwner
            clientOwner.lifecycleScope.launch {
                clientOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.client.collect { handleClient(it) }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the RecyclerView stops holding this fragment's
        // adapters once the view is destroyed.
        viewBinding.list.adapter = null
        super.onDestroyView()
        CurrentScreen.reset()
    }

    /**
     * The feedback panel is hidden on every resume; handleLoadState, which collects only while
     * RESUMED, may show it again for an empty result.
     */
    override fun onResume() {
        super.onResume()
        Tracker.trackScreen("экран_Поиск")
        progressState.setVisible(false)
        CurrentScreen.set(Screen.search())
    }
}
