/*
 * Shows a paged product catalog and wires the host activity's search, voice and scan controls,
 * plus the sort, filter, reset and favorite-store rows, to navigation, analytics and the
 * ItemsViewModel held in `binding`. One ConcatAdapter stacks a spacer, a header, the sort/filter
 * row, the favorite-store row, the products, the reset row and the state row. `binding` supplies
 * paging data, meta and the favorite store. User choices go back to it through
 * filterStateLiveData, sortState or setFavoriteStore. Load states from the product adapter decide
 * which of the state, reset and sort rows are visible.
 */
package com.quarovex.clean.presentation.items

import adapters.SpacerAdapter
import adapters.StateAdapter
import recycler.addAdapters
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.Tracker
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import catalog.ProductsAdapter
import catalog.ProductsFragment
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.clean.presentation.items.filters.FilterActivity
import com.quarovex.databinding.FragmentItemsBinding
import com.quarovex.gorzdrav.R
import decorations.DividerDecoration
import mm.ViewModelFactoryProvider
import extensions.getErrorMessage
import events.AppEvent
import events.EventBus
import favoritestore.FavoriteStoreAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listing.CatalogHeaderAdapter
import listing.ItemsFragmentArgs
import listing.ItemsViewModel
import listing.ResetFiltersAdapter
import listing.SortFilterAdapter
import sort.SortDialog

class ItemsFragment : ProductsFragment(R.layout.fragment_items) {

    companion object {
        /**
         * The same keys carry the current selection out when the filter screen is launched and
         * carry its result back in filterLauncher.
         */
        private const val ARGS_PRICE = "args_prices"
        private const val ARGS_FILTER = "arg_filter"
    }

    /**
     * Must be assigned before `binding` is first read, because the viewModels factory lambda uses
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var abstractFactory: ViewModelFactoryProvider

    private val viewBinding: FragmentItemsBinding by viewBinding(FragmentItemsBinding::bind)

    /**
     * Built on first access by the factory, which receives this fragment and its arguments.
     */
    override val binding: ItemsViewModel by viewModels {
        abstractFactory.create(this, arguments)
    }

    /**
     * Collecting each of these lazy flows runs the attached handler for every emitted product, so
     * clicks, quantity changes and one-click buys are tracked; productsFlow has no handler here.
     */
    override val itemEventsFlow: Flow<Product> by lazy {
        itemsViewModel.itemEvents().onEach(::itemEventsClick)
    }

    override val quantityFlow: Flow<Product> by lazy {
        itemsViewModel.quantityEvents().onEach(::onChangeQuantity)
    }

    override val productsFlow: Flow<Product> by lazy {
        itemsViewModel.productEvents()
    }

    override val buyOneClickFlow: Flow<Product> by lazy {
        itemsViewModel.buyOneClickEvents().onEach(::onBuyOneClickEvent)
    }

    override val screenName: String = "Catalog"

    /**
     * Read from the navigation arguments on first access, so the fragment needs those arguments to
     * be present.
     */
    override val catalogId: String by lazy { catalogViewModel.catalogId }

    override val catalogTitle: String by lazy { catalogViewModel.catalogTitle }

    /**
     * Acts as the last list row for loading, empty and error states; retry is enabled so that
     * retryClicks can emit.
     */
    private val emptyStateConfig by lazy {
        StateAdapter.Builder()
            .emptyText(getString(R.string.label_empty_items))
            .retryText(getString(R.string.button_retry))
            .retryEnabled(true)
            .build()
    }

    private val searchViewModel by lazy {
        CatalogHeaderAdapter().apply {
            setCatalogId(catalogId)
        }
    }

    /**
     * This ProductsAdapter holds the paged products and is also the source of loadStateFlow and of
     * the snapshot used for click positions.
     */
    private val itemsViewModel by lazy { ProductsAdapter("экран_СписокТоваров") }

    /**
     * Starts hidden; handleLoadStates shows it only when a filtered result comes back empty.
     */
    private val loadStateViewModel by lazy {
        ResetFiltersAdapter(true).apply {
            setVisible(false)
        }
    }

    /**
     * Starts hidden and becomes visible after the first refresh that yields items or more pages.
     */
    private val sortViewModel by lazy {
        SortFilterAdapter().apply {
            setVisible(false)
        }
    }

    private val filterViewModel by lazy { FavoriteStoreAdapter("Catalog") }

    val catalogViewModel: ItemsFragmentArgs by navArgs()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. A cancelled result or missing results list does nothing;
     * otherwise the first recognized phrase becomes the search query.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val spokenText = result.data?.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
                )

                if (null != spokenText) {
                    Analytics.track(AnalyticsEvent.search())
                    findNavController().navigate(
                        R.id.action_to_searchResult,
                        bundleOf("query" to spokenText[0])
                    )
                }
            }
        }

    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result without data leaves the list and the filter state unchanged.
                val intent = result.data
                if (intent != null) {
                    // Clear the current list until data for the new filter arrives
                    itemsViewModel.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

                    // API 33 and later use the typed getParcelableExtra overload; older versions
                    // use the untyped one.
                    val price: ProductsPrice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(ARGS_PRICE, ProductsPrice::class.java)
                    } else {
                        intent.getParcelableExtra<ProductsPrice>(ARGS_PRICE)
                    }

                    val filter: List<FilterFacet>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayExtra(
                            ARGS_FILTER,
                            FilterFacet::class.java
                        )?.toList()
                    } else {
                        intent.getParcelableArrayExtra(ARGS_FILTER)?.toList() as? List<FilterFacet>
                    }

                    // Either half of the pair may be null. Pair(null, null) is the value that the
                    // reset row writes and that handleLoadStates treats as "no filter".
                    binding.filterStateLiveData().value = Pair(filter, price)
                }
            }
        }

    private fun navigateToCategories() {
        findNavController().navigate(
            ItemsFragmentDirections
                .actionToCategories()
        )
    }

    /**
     * With no store, the row is disabled and prompts the user to pick one; otherwise it is enabled
     * and titled with the given text.
     */
    private fun updateFavoriteStore(favoriteStore: String?) {
        if (null == favoriteStore) {
            filterViewModel.setEnabled(enabled = false)
            filterViewModel.setTitle(getString(R.string.select_favorite_store))
        } else {
            filterViewModel.setEnabled(enabled = true)
            filterViewModel.setTitle(title = favoriteStore)
        }
    }

    /**
     * A null page is submitted as empty, so the old items are cleared rather than kept.
     */
    private fun submitPagingData(pagingData: PagingData<Product>?) {
        itemsViewModel.submitData(
            viewLifecycleOwner.lifecycle,
            pagingData ?: PagingData.empty()
        )
    }

    /**
     * Example: refresh NotLoading, append at end of pagination, zero items and filter state
     * Pair(null, price) → empty text shown and reset row visible; with Pair(null, null) the reset
     * row stays hidden. Any items or more pages hide the state row and show the sort row, which
     * this method never hides again.
     */
    private fun handleLoadStates(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.Loading -> {
                emptyStateConfig.showLoading()
            }

            is LoadState.NotLoading -> {
                if (states.append.endOfPaginationReached && itemsViewModel.itemCount == 0) {
                    emptyStateConfig.setEmpty(true); emptyStateConfig.showContent()
                    // The reset button shows when the chosen filters or price leave no products.
                    loadStateViewModel.setVisible(binding.filterStateLiveData().value != Pair(null, null))
                } else {
                    loadStateViewModel.setVisible(false)
                    sortViewModel.setVisible(true)
                    emptyStateConfig.hide()
                }
            }

            is LoadState.Error -> {
                // The when subject is not bound to a variable, so the error is read again with a
                // cast.
                val error = (states.refresh as LoadState.Error).error
                emptyStateConfig.showError(error.getErrorMessage(requireContext()), screenName)
            }
        }
    }

    /**
     * Picks the last checked sort: with sorts [A unchecked, B checked, C checked] the row shows C.
     * A null meta or no checked sort leaves the row as it is.
     */
    private fun applySortMeta(meta: Meta?) {
        meta?.sorts?.lastOrNull { it.isChecked }?.let {
            sortViewModel.setSort(it)
        }
    }

    private fun itemEventsClick(product: Product) {
        with(Analytics) {
            track(AnalyticsEvent.productClick())
            putParam("item", product.id.toString())
            // indexOf gives the position in the currently loaded snapshot, or -1 if the product is
            // not in it.
            selectItem(product, itemsViewModel.snapshot().indexOf(product), catalogId)
        }
        Tracker.trackProductView(
            screenName,
            catalogTitle,
            catalogId,
            product.name,
            product.id,
            product.price
        )
    }

    override fun updateProduct(product: Product) {
        itemsViewModel.updateProduct(product)
    }

    override fun removeItems(ids: List<Long>) {
        itemsViewModel.removeItems(ids)
    }

    private fun onBuyOneClickEvent(product: Product) {
        Tracker.trackOneClickClicked(
            screenName,
            catalogId,
            catalogTitle,
            product.name,
            product.id,
            product.price
        )
        Analytics.track(AnalyticsEvent.buyOneClick())
    }

    /**
     * BUY and INC both log a cart addition and report the quantity to Tracker along with the
     * screen title. DEC and REMOVE only log a cart removal to Analytics. Other events are ignored.
     */
    private fun onChangeQuantity(product: Product) {
        when (product.event) {
            Product.Event.BUY -> {
                with(Analytics) {
                    track(AnalyticsEvent.addToCart())
                    addToCart("экран_СписокТоваров", product)
                }
                Tracker.trackProductQuantityChanged(
                    screenName,
                    binding.title().value,
                    catalogId,
                    catalogTitle,
                    product.name,
                    product.id,
                    product.price,
                    product.quantity
                )
            }

            Product.Event.INC -> {
                with(Analytics) {
                    track(AnalyticsEvent.changeQuantity())
                    addToCart("экран_СписокТоваров", product)
                }
                Tracker.trackProductQuantityChanged(
                    screenName,
                    binding.title().value,
                    catalogId,
                    catalogTitle,
                    product.name,
                    product.id,
                    product.price,
                    product.quantity
                )
            }

            Product.Event.DEC -> {
                with(Analytics) {
                    track(AnalyticsEvent.changeQuantity())
                    removeFromCart("экран_СписокТоваров", product)
                }
            }

            Product.Event.REMOVE -> {
                with(Analytics) {
                    track(AnalyticsEvent.removeFromCart())
                    removeFromCart("экран_СписокТоваров", product)
                }
            }

            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from search or the filter screen counts as another
        // screen view.
        Analytics.trackScreen("экран_СписокТоваров")
        Tracker.trackScreenView(catalogTitle, catalogId)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackCategory(catalogViewModel.categoryId?.toLongOrNull(), catalogId)

        // Called again each time the view is recreated.
        binding.load()
        // The host activity's search field is made non-focusable so a tap opens the search screen
        // instead of starting text entry; if the activity has no such view, nothing is wired.
        requireActivity().findViewById<EditText>(R.id.search)?.apply {
            hint = getString(R.string.hint_search)
            isFocusable = false
            setOnClickListener {
                clearFocus()
                Analytics.track(AnalyticsEvent.search())
                Tracker.trackSearchClick(screenName)
                findNavController().navigate(R.id.action_to_search)
            }
        }

        requireActivity().findViewById<View>(R.id.speech)?.apply {
            setOnClickListener {
                // Launching throws ActivityNotFoundException when no app handles speech
                // recognition; the catch swallows that and any other failure.
                try {
                    Tracker.trackSpeechClick(screenName)
                    speechLauncher.launch(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
                        }
                    )
                } catch (e: Throwable) {
                    // voice input failures are ignored
                }
            }
        }

        requireActivity().findViewById<View>(R.id.scan)?.apply {
            setOnClickListener {
                Analytics.track(AnalyticsEvent.scan())
                Tracker.trackScanClick(screenName)
                findNavController().navigate(R.id.action_to_scan)
            }
        }

        // A retry tap asks the product adapter to retry the failed load.
        emptyStateConfig.retryClicks()
            .onEach { itemsViewModel.retry() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collection stops when the view leaves RESUMED and starts again on resume, so load states
        // are only handled while the screen is in front.
        itemsViewModel.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { handleLoadStates(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Clicks are dropped while meta has no sorts. flatMapLatest stops waiting on an earlier
        // dialog's selection when a new click arrives. A chosen sort empties the list, updates the
        // row label and writes sortState.
        sortViewModel.sortClicks()
            .filter { !binding.meta().value?.sorts.isNullOrEmpty() }
            .flatMapLatest {
                val dialog = SortDialog.newInstance(binding.meta().value?.sorts ?: emptyList())
                dialog.show(childFragmentManager, SortDialog.TAG)
                dialog.selectedSort()
            }
            .onEach { sort ->
                itemsViewModel.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                sortViewModel.setSort(sort)
                binding.sortState().value = sort
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The filter screen is opened only when there are facets or a price range to filter by
        sortViewModel.filterClicks()
            .filter {
                // For example, meta with no facets but a price range still opens the filter
                // screen, which is sent the current selection and the price range.
                !binding.meta().value?.filterFacets.isNullOrEmpty() ||
                    binding.meta().value?.prices != null
            }
            .onEach {
                Analytics.track(AnalyticsEvent.filter())
                filterLauncher.launch(
                    Intent(activity, FilterActivity::class.java).apply {
                        putExtra(ARGS_FILTER, binding.selectedFilters()?.toTypedArray())
                        putExtra(ARGS_PRICE, binding.meta().value?.prices)
                    }
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        loadStateViewModel.resetClicks()
            .onEach {
                // Hides the row right away and writes Pair(null, null), the "no filter" value that
                // handleLoadStates checks.
                loadStateViewModel.setVisible(false)
                binding.filterStateLiveData().value = Pair(null, null)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterViewModel.actions()
            .onEach { action ->
                when (action) {
                    // EDIT and a plain row click both open categories; DELETE clears the store
                    // through the view model.
                    FavoriteStoreAdapter.ViewHolder.Action.EDIT -> navigateToCategories()
                    FavoriteStoreAdapter.ViewHolder.Action.DELETE -> binding.setFavoriteStore(null)
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterViewModel.clicks()
            .onEach { navigateToCategories() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewBinding) {
            // The order in which adapters are added is the order of the rows on screen.
            recyclerView.adapter = ConcatAdapter().apply {
                addAdapters(
                    SpacerAdapter(),
                    searchViewModel,
                    sortViewModel,
                    filterViewModel,
                    itemsViewModel,
                    loadStateViewModel,
                    emptyStateConfig
                )
            }
            // The cast requires the layout to give recyclerView a LinearLayoutManager, and it
            // throws otherwise; the divider takes its orientation from it.
            val divider = DividerDecoration(
                ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
                (recyclerView.layoutManager as LinearLayoutManager).orientation,
                false,
                false
            )
            // Ties the divider to the product adapter, so the other rows are not passed to it.
            divider.setAdapter(itemsViewModel)
            recyclerView.addItemDecoration(divider)
        }

        // This collector and the two below run only while the view is at least STARTED and restart
        // after it stops, so paging data, sort meta and the favorite store stay in sync with the
        // view model.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                binding.pagingData()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { submitPagingData(it) }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                binding.meta()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { applySortMeta(it) }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                binding.favoriteStore()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { updateFavoriteStore(it?.address) }
            }
        }

        // The header row is shown only when a catalog id was passed.
        searchViewModel.setVisible(catalogId.isNotEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted after every teardown of this view, not only when the fragment itself is
        // destroyed.
        EventBus.post(AppEvent.screenDestroyed())
    }
}
