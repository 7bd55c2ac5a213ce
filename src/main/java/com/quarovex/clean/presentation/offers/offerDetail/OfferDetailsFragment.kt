/*
 * Shows one offer's header and description above a paged, sortable, filterable and searchable
 * product list, all stacked in one RecyclerView through a ConcatAdapter. View-model flows for the
 * offer, products, meta, error and loading are collected while the view is started and pushed into
 * the adapters. Clicks from the adapters open dialogs or the filter screen, or write new sort,
 * filter and query values back into the view model. Each such change first submits empty paging
 * data so old items disappear before the reload. Paging load states then decide whether the empty
 * state, the filter bar, the loading row or the error row is visible.
 */
package com.quarovex.clean.presentation.offers.offerDetail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Offer
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.clean.presentation.items.filters.FilterActivity
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import ep.SpacingItemDecoration
import fp.ErrorState
import fp.addAdapters
import gm.OfferDetailsFragmentArgs
import gm.OfferDetailsViewModel
import hm.DescriptionAdapter
import hm.EmptyStateAdapter
import hm.FilterAdapter
import hm.OfferAdapter
import ip.hideKeyboard
import ip.toErrorMessage
import com.quarovex.databinding.ItemOfferDetailBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mm.ViewModelFactoryProvider
import ok.AnalyticsEvents
import ok.AppAnalytics
import analytics.AppLogger
import rl.InfoDialog
import tl.SpaceAdapter
import vl.BaseProductsFragment
import vl.ProductsAdapter
import yl.SortDialog

class OfferDetailsFragment : BaseProductsFragment(R.layout.item_offer_detail) {

    /**
     * Must be assigned before viewModel is first read, because the viewModels factory lambda calls
     * it on that first access.
     */
    lateinit var abstractFactory: ViewModelFactoryProvider

    private val navArgs: OfferDetailsFragmentArgs by navArgs()

    private val viewBinding by viewBinding(ItemOfferDetailBinding::bind)

    /**
     * Stays null until onViewCreated builds the RecyclerView; scroll events use it to jump to the
     * filter bar.
     */
    private var layoutManager: LinearLayoutManager? = null

    override val pageTitle: String = "Stock"

    /**
     * Built lazily because getString needs an attached context; this one adapter serves as both
     * the loading row and the error row at the bottom of the list.
     */
    private val errorState by lazy {
        ErrorState.Builder()
                .label(getString(R.string.label_empty))
                .retryLabel(getString(R.string.button_retry))
                .build()
    }

    /**
     * Hidden until a finished load returns no items while a filter, price or search query is
     * active.
     */
    private val statusState by lazy { EmptyStateAdapter().apply { setShown(false) } }
    private val offerState by lazy { OfferAdapter() }
    private val descriptionState by lazy { DescriptionAdapter() }

    /**
     * Hidden until the products snapshot has at least one item.
     */
    private val filterState by lazy { FilterAdapter().apply { setShown(false) } }

    override val viewModel: OfferDetailsViewModel by viewModels {
        abstractFactory.create(this, arguments)
    }

    private val productsState by lazy { ProductsAdapter("экран_ДеталиСпецпредложения") }

    override val pageTitleState: String
        get() = ""

    /**
     * Comes from the navigation argument offerId and is passed to every analytics call as the list
     * id.
     */
    override val productsId: String by lazy {
        navArgs.offerId
    }

    /**
     * The lazy values keep one wrapped flow per event, so the analytics side effect runs each time
     * an item passes through the collected flow; onRemoveFlow has no side effect here.
     */
    private val onItemClickFlow by lazy { productsState.itemClicks().onEach(::itemEventsClick) }

    private val onBuyOneClickFlow by lazy { productsState.buyOneClicks().onEach(::onBuyOneClickEvent) }

    private val onQuantityChangeFlow by lazy { productsState.quantityChanges().onEach(::onChangeQuantity) }

    private val onRemoveFlow by lazy { productsState.removeClicks() }

    override val onItemClick: Flow<Product>
        get() = onItemClickFlow

    override val onBuyOneClick: Flow<Product>
        get() = onBuyOneClickFlow

    override val onQuantityChange: Flow<Product>
        get() = onQuantityChangeFlow

    override val onRemove: Flow<Product>
        get() = onRemoveFlow

    override fun updateProduct(product: Product) {
        productsState.updateProduct(product)
    }

    override fun updateProducts(ids: List<Long>) {
        productsState.updateProducts(ids)
    }

    /**
     * True shows the loading row; false hides the whole error adapter, which also clears an error
     * it was showing.
     */
    fun setVisible(active: Boolean) {
        if (active) {
            errorState.showLoading()
        } else {
            errorState.hide()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. Only RESULT_OK with a non-null intent is handled, so a
     * cancelled filter screen leaves the list unchanged.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // The list is emptied first so stale products are not shown while the view model
                // reloads with the new filters.
                it.data?.let { intent ->
                    productsState.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

                    // The typed getParcelableExtra overload exists only from API 33; older devices
                    // use the deprecated untyped call.
                    val prices = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(ARGS_PRIZES, ProductsPrice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<ProductsPrice>(ARGS_PRIZES)
                    }
                    val facets = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableArrayExtra(ARG_FILTERS, FilterFacet::class.java)?.toList()
                    } else {
                        @Suppress("DEPRECATION", "UNCHECKED_CAST")
                        (intent.getParcelableArrayExtra(ARG_FILTERS)?.toList() as? List<FilterFacet>)
                    }

                    // A null in either slot means that part is not set; handleLoadStates counts
                    // the filter as active if either slot is non-null.
                    viewModel.filters.value = Pair(facets, prices)
                }
            }
        }
    }

    override fun onResume() {
        // The screen view is logged before super.onResume runs.
        AppLogger.logScreen("экран_ДеталиСпецпредложения")

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Observers
        errorState.retryClicks().onEach { productsState.retry() }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Sort clicks are dropped while meta has no sorts. flatMapLatest switches to the newest
        // dialog's selections, so a selection from an earlier dialog is no longer received.
        filterState.sortClicks()
            .filter { !viewModel.meta.value?.sorts.isNullOrEmpty() }
            .flatMapLatest {
                val dialog = SortDialog.newInstance(viewModel.meta.value?.sorts ?: emptyList())
                dialog.show(childFragmentManager, SortDialog.TAG)
                dialog.sortSelections()
            }
            .onEach {
                // The order is: clear the list, update the sort label, then set viewModel.sort,
                // whose new value starts the reload.
                productsState.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

                filterState.setSort(it)
                viewModel.sort.value = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterState.filterClicks()
            .onEach {
                AppLogger.logEvent(AnalyticsEvents.openFilters())

                val intent = Intent(activity, FilterActivity::class.java)
                // The current facets and the price range from meta are sent under the same keys
                // that the launcher reads back from the result.
                intent.putExtra(ARG_FILTERS, viewModel.selectedFacets()?.toTypedArray())
                intent.putExtra(ARGS_PRIZES, viewModel.meta.value?.prices)

                launcher.launch(intent)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        filterState.searchQueries().onEach { search ->
            productsState.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            // As with sorting, the list is cleared before the new query reaches the view model.
            viewModel.setQuery(search)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        filterState.hideKeyboardEvents().onEach { activity?.let { it1 -> hideKeyboard(it1) } }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Offset 0 puts the position returned by filterState at the top of the viewport.
        filterState.scrollEvents().onEach { layoutManager?.scrollToPositionWithOffset(filterState.scrollPosition(), 0) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Load states are collected only while resumed, which is a narrower window than the
        // STARTED state used for the view-model flows below.
        productsState.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { handleLoadStates(it) }.launchIn(viewLifecycleOwner.lifecycleScope)


        // The reset sets both filter slots to null, so a later empty result counts as unfiltered
        // unless a search query is still set.
        statusState.resetClicks().onEach {
            statusState.setShown(false)
            filterState.reset()
            viewModel.filters.value = Pair(null, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        offerState.infoClicks().onEach { showDialog(it.first, it.second) }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.recyclerView.apply {
            // The adapter order is the on-screen order: spacer, offer header, description, filter
            // bar, products, empty state, and the loading or error row last.
            adapter = ConcatAdapter().also { it.addAdapters(SpaceAdapter(), offerState, descriptionState, filterState, productsState, statusState, errorState) }
            // The same manager is also stored in the fragment field for scroll events.
            layoutManager = LinearLayoutManager(activity).also { this@OfferDetailsFragment.layoutManager = it }
            addItemDecoration(SpacingItemDecoration(this@OfferDetailsFragment.resources.getDimensionPixelSize(R.dimen.base_8), 1))
        }

        // View model state is collected only while the view is at least started
        val offerFlow = viewModel.offer
        val offerOwner = viewLifecycleOwner
        offerOwner.lifecycleScope.launch {
            // A null offer is skipped, so the header keeps the last offer it showed.
            offerFlow.flowWithLifecycle(offerOwner.lifecycle, Lifecycle.State.STARTED).collect { offer ->
                if (offer != null) showOffer(offer)
            }
        }
        val productsFlow = viewModel.products
        val productsOwner = viewLifecycleOwner
        productsOwner.lifecycleScope.launch {
            // A null PagingData is turned into an empty one by submitPagingData.
            productsFlow.flowWithLifecycle(productsOwner.lifecycle, Lifecycle.State.STARTED).collect { submitPagingData(it) }
        }
        val metaFlow = viewModel.meta
        val metaOwner = viewLifecycleOwner
        metaOwner.lifecycleScope.launch {
            metaFlow.flowWithLifecycle(metaOwner.lifecycle, Lifecycle.State.STARTED).collect { bindMeta(it) }
        }
        val errorFlow = viewModel.error
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorFlow.flowWithLifecycle(errorOwner.lifecycle, Lifecycle.State.STARTED).collect { showError(it) }
        }
        val loadingFlow = viewModel.loading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingFlow.flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED).collect { setVisible(it) }
        }
    }

    /**
     * Nothing is shown when the error is null or when toErrorMessage returns null for it.
     */
    private fun showError(error: Throwable?) {
        if (error != null) {
            val message = error.toErrorMessage(requireContext())
            if (message != null) {
                errorState.showError(message, "Stock")
            }
        }
    }

    private fun submitPagingData(pagingData: PagingData<Product>?) {
        productsState.submitData(viewLifecycleOwner.lifecycle, pagingData ?: PagingData.empty())
    }

    /**
     * Only the refresh state is examined. For example, if a search for a query ends with end of
     * pagination reached and zero items, the empty state is shown. The same empty result with no
     * query, facets or price hides the empty state, leaving only the offer header and description.
     */
    private fun handleLoadStates(loadStates: CombinedLoadStates) {
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> { errorState.showLoading() }
            is LoadState.NotLoading -> {
                if (loadStates.append.endOfPaginationReached &&
                    productsState.itemCount == 0) {

                    val (facets, price) = viewModel.filters.value
                    statusState.setShown(facets != null || price != null || !viewModel.query.value.isNullOrEmpty())
                    errorState.hide()
                } else {
                    // This branch also runs when items exist or paging has not reached the end. It
                    // logs the offer with the non-null loaded items and shows the filter bar only
                    // if the snapshot is non-empty.
                    offerState.currentOffer()?.let { AppLogger.logOffer(it, productsState.snapshot().filterNotNull()) }
                    filterState.setShown(productsState.snapshot().isNotEmpty())
                    statusState.setShown(false)
                    errorState.hide()
                }
            }
            is LoadState.Error -> errorState.showError(refresh.error.toErrorMessage(requireContext()), "Catalog")
        }
    }

    private fun bindMeta(meta: Meta?) {
        // Filters are offered only when meta has both non-empty sorts and non-empty facets; a null
        // meta disables them.
        filterState.setFiltersAvailable(!meta?.sorts.isNullOrEmpty() && !meta?.filterFacets.isNullOrEmpty())

        // If several sorts are checked, the last one wins; if none is checked, the current sort
        // label is left unchanged.
        meta?.sorts?.lastOrNull { it.isChecked }?.run { filterState.setSort(this) }
    }

    private fun showOffer(offer: Offer) {
        offerState.setOffer(offer)

        // The description row is shown only for non-empty text. The toolbar title is set only when
        // the host activity is a NavigationActivity.
        offer.detailDescrUnder.takeIf { it.isNullOrEmpty().not() }
            ?.let {
                descriptionState.setDescription(it)
                descriptionState.setShown(true)
            } ?: run { descriptionState.setShown(false) }

        (activity as? NavigationActivity)?.binding?.toolbar?.title = offer.name
    }

    private fun itemEventsClick(product: Product) {
        AppLogger.logEvent(AnalyticsEvents.itemView())
        AppLogger.setParam("item", product.id.toString())
        // List.indexOf returns -1 when the product is not in the current snapshot, and that value
        // is logged as is.
        AppLogger.logSelectItem(product, productsState.snapshot().indexOf(product), productsId)
        AppAnalytics.selectItem("Stock", pageTitleState,
            productsId, product.name,
            product.id, product.price)
    }

    private fun onBuyOneClickEvent(product: Product) {
        AppAnalytics.buyOneClick("Stock", productsId,
            pageTitleState, product.name,
            product.id, product.price)
        AppLogger.logEvent(AnalyticsEvents.buyOneClick())
    }

    /**
     * BUY and INC both log an add-to-cart with the product's current quantity and the view model's
     * category name. DEC and REMOVE log a removal, and any other event logs nothing.
     */
    private fun onChangeQuantity(product: Product) {
        when(product.event) {
            Product.Event.BUY -> {
                AppLogger.logEvent(AnalyticsEvents.addToCart())
                AppLogger.logAddToCart("экран_ДеталиСпецпредложения", product)
                AppAnalytics.addToCart("Stock",
                    viewModel.categoryName.value,
                    productsId,
                    pageTitleState,
                    product.name,
                    product.id,
                    product.price,
                    product.quantity,
                )
            }
            Product.Event.INC -> {
                AppLogger.logEvent(AnalyticsEvents.changeQuantity())
                AppLogger.logAddToCart("экран_ДеталиСпецпредложения", product)
                AppAnalytics.addToCart("Stock",
                    viewModel.categoryName.value,
                    productsId,
                    pageTitleState,
                    product.name,
                    product.id,
                    product.price,
                    product.quantity,
                )
            }
            Product.Event.DEC -> {
                AppLogger.logEvent(AnalyticsEvents.changeQuantity())
                AppLogger.logRemoveFromCart("экран_ДеталиСпецпредложения", product)
            }
            Product.Event.REMOVE -> {
                AppLogger.logEvent(AnalyticsEvents.removeFromCart())
                AppLogger.logRemoveFromCart("экран_ДеталиСпецпредложения", product)
            }
            else -> {}
        }
    }

    private fun showDialog(title: String, code: String) {
        // This dialog is shown on the parent fragment manager, while the sort dialog uses the
        // child manager.
        InfoDialog.newInstance(title, code).show(parentFragmentManager, InfoDialog.TAG)
    }

    companion object {
        /**
         * These keys are shared by the intent sent to FilterActivity and the result intent read in
         * the launcher.
         */
        private const val ARG_FILTERS = "arg_filter"
        private const val ARGS_PRIZES = "args_prices"
    }
}
