/*
 * Shows paged product results for a search query taken from navigation arguments, and turns clicks
 * on sort, filter, voice, scan and back into view model state, navigation and analytics. Products
 * flow from the view model into the products adapter through handleItems, and the adapter's load
 * states then decide whether the state footer or the feedback row is shown. Choosing a sort or a
 * filter first clears the list with empty paging data, then writes the new choice into the view
 * model's sortState or filterState. When a search ends with no products, the feedback row appears,
 * its sends go to the view model, and handleFeedback reacts to the result. abstractFactory must be
 * set before searchViewModel is first read.
 */
package com.quarovex.clean.presentation.items_search_results

import adapters.SpaceAdapter
import adapters.StateAdapter
import adapters.addAdapters
import analytics.Analytics
import analytics.AppEvent
import analytics.AppLogger
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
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
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.clean.presentation.items.filters.FilterActivity
import com.quarovex.databinding.SearchResultsFragmentBinding
import com.quarovex.gorzdrav.R
import decorations.DividerDecoration
import hints.HintAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navargs.SearchResultArgs
import products.ProductsAdapter
import products.ProductsFragment
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.view.focusChanges
import resource.Resource
import searchscreen.FeedbackAdapter
import searchscreen.SearchViewModel
import tracking.Screen
import tracking.ScreenTracker
import utils.PhoneFormatter
import utils.hideKeyboard
import utils.showError
import utils.showMessage
import utils.showSortDialog
import utils.toMessage
import java.util.UUID

/**
 * Extends ProductsFragment and supplies the product flows, titles and callbacks that the base
 * class uses.
 */
class ItemsSearchResultFragment : ProductsFragment(R.layout.search_results_fragment) {

    private val viewBinding by viewBinding(SearchResultsFragmentBinding::bind)

    /**
     * Both launchers are registered during construction, because the Activity Result API requires
     * registration before the fragment reaches the created state.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSpeechResult(it)
        }

    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFilterResult(it)
        }

    /**
     * Has to be assigned before the first access to searchViewModel, for example by injection
     * before onViewCreated; otherwise reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var abstractFactory: ViewModelProvider.Factory
    override val searchViewModel: SearchViewModel by viewModels {
        abstractFactory
    }

    private val args by navArgs<SearchResultArgs>()
    /**
     * Footer row for the loading, error and retry states, with retry enabled so that retryClicks
     * emits; it is lazy so that getString runs only once the fragment has a context.
     */
    private val stateAdapter by lazy {
        StateAdapter.Builder().setEmptyText(
            getString(R.string.label_empty_search)
        ).setLoadingText(
            getString(R.string.label_searching_items)
        ).setRetryText(
            getString(R.string.button_retry)
        ).setRetryEnabled(true).build()
    }
    private val productsAdapter by lazy {
        ProductsAdapter()
    }

    override val screenName: String = "Search"
    /**
     * Adapter row that collects a phone and a comment; it is shown only when a finished search has
     * no products.
     */
    override val feedbackViewModel by lazy {
        FeedbackAdapter()
    }
    /**
     * Hint row; it is hidden only through its own close clicks.
     */
    private val loadingState by lazy {
        HintAdapter()
    }
    /**
     * These lazy flows wrap the adapter's streams, and their onEach side effects run only while
     * the base class collects them.
     */
    override val productUpdates: Flow<Product> by lazy {
        productsAdapter.productUpdates
    }

    override val productClicks: Flow<Product> by lazy {
        productsAdapter.productClicks.onEach { trackProductImpression(it) }
    }

    override val productEvents: Flow<Product> by lazy {
        productsAdapter.productEvents.onEach { handleProductEvent(it) }
    }

    override val productViews: Flow<Product> by lazy {
        productsAdapter.productViews.onEach { logProductView(it) }
    }

    /**
     * A null query is formatted as an empty string; lazy because navArgs can only be read once
     * arguments are attached.
     */
    override val searchTitle: String by lazy {
        getString(
            R.string.format_search_results,
            args.query.orEmpty()
        )
    }
    /**
     * Evaluates to the plain class name "ItemsSearchResultFragment".
     */
    override val searchLabel: String by lazy {
        ItemsSearchResultFragment::class.simpleName.toString()
    }
    /**
     * A new random UUID for each fragment instance, sent with every feedback submission from this
     * screen.
     */
    val searchSessionId: String = UUID.randomUUID().toString()

    override fun onProductSelected(product: Product) {
        productsAdapter.updateProduct(product)
    }

    override fun onProductsIdsChanged(ids: List<Long>) {
        productsAdapter.updateProducts(ids)
    }

    /**
     * Pairs with the start call in onResume; start runs on each resume, but stop runs only when
     * the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ScreenTracker.stop()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.screenView("экран_Поиск")
        // Hides the feedback row on each resume, and handleLoadStates shows it again if the empty
        // result still applies.
        feedbackViewModel.setVisible(false)
        ScreenTracker.start(Screen.search())
    }

    /**
     * Does nothing on cancel or when no results extra is present; otherwise it opens the search
     * destination with the first recognition hypothesis as its "query" argument.
     */
    private fun handleSpeechResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                findNavController().navigate(
                    R.id.action_to_search,
                    bundleOf("query" to results[0])
                )
            }
        }
    }

    /**
     * From API 33 the typed extra getters are used, and older devices fall back to the deprecated
     * untyped getters and a cast, which is what the suppressions cover.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun handleFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return
            // Clears the list before the new filter state is written, so products from the old
            // filters are not shown while new data arrives.
            productsAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            val price = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("args_prices", ProductsPrice::class.java)
            } else {
                intent.getParcelableExtra<ProductsPrice>("args_prices")
            }
            val filters: List<FilterFacet>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayExtra("arg_filter", FilterFacet::class.java)?.toList()
            } else {
                intent.getParcelableArrayExtra("arg_filter")?.toList() as? List<FilterFacet>
            }
            // Publishes the filters and the price as one pair, and either part may be null.
            searchViewModel.filterState.value = filters to price
        }
    }

    /**
     * Only the phone is used, and it is null while the resource carries no data.
     */
    private fun handleClient(s: Resource<Client>) {
        feedbackViewModel.setPhone(s.data?.phone)
    }

    /**
     * Updates the loading flag on every emission. On success, the row is hidden and X is called
     * once the message flow emits; on error, the error is shown with the "Search" tag, and other
     * statuses do nothing.
     */
    private fun handleFeedback(s: Resource<Unit>) {
        feedbackViewModel.setLoading(s.isLoading)
        when (s.status) {
            Resource.Status.SUCCESS -> {
                requireContext().showMessage(
                    message = getString(R.string.message_no_result_send)
                ).onEach {
                    feedbackViewModel.setVisible(false)
                    findNavController().X()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }

            Resource.Status.ERROR -> {
                s.error?.let {
                    it.showError(requireContext(), tag = "Search")
                }
            }

            else -> Unit
        }
    }

    /**
     * A null value is ignored, and each non-null PagingData replaces what the adapter shows. Every
     * submission starts its own delayed report, which is not cancelled by later submissions.
     */
    private fun handleItems(items: PagingData<Product>?) {
        items?.let {
            productsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            viewLifecycleOwner.lifecycleScope.launch {
                // Report the shown results once the first page has had time to load
                delay(1_000)
                // Only items already loaded by then are reported, with placeholders dropped; for
                // example, a first page of 20 products logs 20 ids as strings, and an empty
                // snapshot logs nothing.
                productsAdapter.snapshot().filterNotNull().let { list ->
                    list.takeIf { it.isNotEmpty() }?.let {
                        var retailerId = searchViewModel.retailerId
                        // The query comes from the text field, which onViewCreated filled from
                        // args.
                        var query = viewBinding.search.text.toString()
                        var items = it.map { product ->
                            product.id.toString()
                        }
                        searchViewModel.logSearchResults(
                            retailerId,
                            query,
                            items
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the refresh state drives the footer; append and prepend progress is not shown here.
     */
    private fun handleLoadStates(loadStates: CombinedLoadStates) {
        when (val current = loadStates.refresh) {
            is LoadState.Loading -> {
                stateAdapter.showLoading()
            }

            is LoadState.NotLoading -> {
                // An empty result means the refresh is done, appending has reached its end and the
                // adapter holds zero items; only in that case is the feedback form shown,
                // prefilled with the query.
                if (loadStates.append.endOfPaginationReached && productsAdapter.itemCount == 0) {
                    feedbackViewModel.setQuery(args.query)
                    feedbackViewModel.setVisible(true)
                    stateAdapter.hide()
                } else {
                    stateAdapter.hide()
                    feedbackViewModel.setVisible(false)
                }
            }

            is LoadState.Error -> {
                // Shows a readable message, and its retry click calls productsAdapter.retry
                // through the collector in onViewCreated.
                stateAdapter.showError(
                    current.error.toMessage(requireContext()),
                    "Catalog"
                )
            }
        }
    }

    /**
     * Filter and sort can be clicked only once meta exists. The icon follows the last checked
     * sort, for example "desc" gives ic_sort_desc, and it stays unchanged when no sort is checked.
     */
    private fun updateSortState(meta: Meta?) = with(viewBinding) {
        // фильтры
        filter.isClickable = meta != null
        sort.isClickable = meta != null
        meta?.sorts?.lastOrNull { it.isChecked }?.let { sort ->
            when (sort.direction) {
                "asc" -> this.sort.setImageResource(
                    R.drawable.ic_sort_asc
                )

                "desc" -> this.sort.setImageResource(
                    R.drawable.ic_sort_desc
                )

                else -> this.sort.setImageResource(
                    R.drawable.ic_sort
                )
            }
        }
    }

    /**
     * The opt-in is needed for flatMapLatest in the sort chain.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            stateAdapter.retryClicks.onEach {
                productsAdapter.retry()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Load states are collected only while the fragment is resumed; after a pause,
            // collection restarts and receives the current state.
            productsAdapter.loadStateFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).onEach {
                handleLoadStates(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // The phone is normalized before it is sent, and every send carries this instance's
            // searchSessionId.
            feedbackViewModel.sendClicks.onEach { (phone, comment) ->
                searchViewModel.sendFeedback(searchSessionId, PhoneFormatter.normalize(phone), comment)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            loadingState.closeClicks.onEach {
                loadingState.setVisible(false)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Focusing the query field returns to the search input screen
            search.focusChanges().filter { it }.onEach {
                findNavController().X()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Finishes the whole activity when X returns false.
            back.clicks().onEach {
                if (!findNavController().X()) requireActivity().finish()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Requests free-form recognition in Russian ("ru-RU"). Any throwable from launching,
            // such as ActivityNotFoundException when no recognizer is installed, is caught so that
            // the click stream keeps running.
            speech.clicks().onEach {
                try {
                    Analytics.voiceSearch("Search")
                    searchLauncher.launch(
                        Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                        ).apply {
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE,
                                "ru-RU"
                            )
                        }
                    )
                } catch (ignored: Throwable) {
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            scan.clicks().onEach {
                Analytics.scanClick("Search")
                findNavController().navigate(
                    ItemsSearchResultFragmentDirections.actionToScanner()
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Clicks are dropped while meta or its sorts are null. flatMapLatest cancels an
            // earlier dialog's flow on each new click, so only the newest dialog's choice is
            // applied.
            sort.clicks().mapNotNull {
                searchViewModel.meta.value?.sorts
            }.flatMapLatest { sorts ->
                requireContext().showSortDialog(sorts)
            }.onEach {
                productsAdapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    PagingData.empty()
                )
                // Uses the same direction-to-icon mapping as updateSortState, so the icon changes
                // at once instead of waiting for new meta.
                when (it.direction) {
                    "asc" -> {
                        sort.setImageResource(
                            R.drawable.ic_sort_asc
                        )
                    }

                    "desc" -> {
                        sort.setImageResource(
                            R.drawable.ic_sort_desc
                        )
                    }

                    else -> {
                        sort.setImageResource(
                            R.drawable.ic_sort
                        )
                    }
                }
                // Written after the list is cleared, so stale rows from the old order are never
                // shown under the new icon.
                searchViewModel.sortState.value = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Sends the current selections and the prices under the same keys that
            // handleFilterResult reads back.
            filter.clicks().onEach {
                AppLogger.logEvent(AppEvent.filterClick())
                filterLauncher.launch(
                    Intent(
                        activity,
                        FilterActivity::class.java
                    ).apply {
                        putExtra(
                            "arg_filter",
                            searchViewModel.selectedFilters?.toTypedArray()
                        )
                        putExtra(
                            "args_prices",
                            searchViewModel.meta.value?.prices
                        )
                    }
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // The order of the adapters sets the row order: spacer, hint, products, feedback form,
            // then state footer.
            val concatAdapter = ConcatAdapter()
            concatAdapter.addAdapters(
                SpaceAdapter(),
                loadingState,
                productsAdapter,
                feedbackViewModel,
                stateAdapter
            )
            list.adapter = concatAdapter
            val divider = ContextCompat.getDrawable(
                this@ItemsSearchResultFragment.requireActivity(),
                R.drawable.divider
            )
            // Requires the list to use a LinearLayoutManager, since the cast throws otherwise.
            val orientation = (list.layoutManager as LinearLayoutManager).orientation
            list.addItemDecoration(
                DividerDecoration(divider, orientation, false, false).apply {
                    attachAdapter(productsAdapter)
                }
            )
            val query = args.query
            // The view model always gets a query, with null turned into an empty string. Only a
            // non-empty query fills the field, hides the keyboard and is logged.
            searchViewModel.setQuery(query ?: "")
            if (!query.isNullOrEmpty()) {
                activity?.let { activity ->
                    activity.hideKeyboard()
                }
                search.setText(query)
                AppLogger.search(query)
                Analytics.search(query)
            }
            // Each collector runs while the view is at least STARTED, is cancelled below that and
            // restarts on the next start; repeatOnLifecycle suspends until the view lifecycle is
            // destroyed, so each needs its own launch.
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchViewModel.products.collect { handleItems(it) }
                }
            }
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchViewModel.meta.collect { updateSortState(it) }
                }
            }
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchViewModel.feedbackResult.collect { handleFeedback(it) }
                }
            }
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchViewModel.client.collect { handleClient(it) }
                }
            }
        }
    }

    /**
     * BUY and INC log the same addToCart details and differ only in the AppEvent. DEC and REMOVE
     * log removeFromCart without Analytics, and all other events are ignored.
     */
    private fun handleProductEvent(productToEvent: Product) {
        when (productToEvent.event) {
            Product.Event.BUY -> {
                AppLogger.logEvent(
                    AppEvent.addToCart()
                )
                AppLogger.addToCart("экран_Поиск", productToEvent)
                Analytics.addToCart(
                    "Search",
                    searchViewModel.storeName.value as String,
                    searchTitle,
                    searchLabel,
                    productToEvent.name,
                    productToEvent.id,
                    productToEvent.price,
                    productToEvent.quantity
                )
            }

            Product.Event.INC -> {
                AppLogger.logEvent(
                    AppEvent.changeQuantity()
                )
                AppLogger.addToCart("экран_Поиск", productToEvent)
                Analytics.addToCart(
                    "Search",
                    searchViewModel.storeName.value as String,
                    searchTitle,
                    searchLabel,
                    productToEvent.name,
                    productToEvent.id,
                    productToEvent.price,
                    productToEvent.quantity
                )
            }

            Product.Event.DEC -> {
                AppLogger.logEvent(
                    AppEvent.changeQuantity()
                )
                AppLogger.removeFromCart(
                    "экран_Поиск", productToEvent
                )
            }

            Product.Event.REMOVE -> {
                AppLogger.logEvent(
                    AppEvent.removeFromCart()
                )
                AppLogger.removeFromCart(
                    "экран_Поиск", productToEvent
                )
            }

            else -> Unit
        }
    }

    /**
     * Runs for each product click. The position is the product's index in the loaded snapshot,
     * which is -1 if it is not found there.
     */
    private fun trackProductImpression(product: Product) {
        AppLogger.selectItem(
            product,
            productsAdapter.snapshot().indexOf(product),
            getString(
                R.string.label_search
            )
        )
        Analytics.selectItem(
            "Search",
            "",
            "",
            product.name,
            product.id,
            product.price
        )
    }

    /**
     * Runs for each view emitted by the adapter and sends the search title and label with the
     * product details.
     */
    private fun logProductView(product: Product) {
        Analytics.viewItem(
            "Search",
            searchTitle,
            searchLabel,
            product.name,
            product.id,
            product.price
        )
        AppLogger.logEvent(
            AppEvent.viewItem()
        )
    }
}
