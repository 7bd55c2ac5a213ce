/*
 * Shows one offer's details above a paged list of its items, with sort/search, empty-filter and
 * loading/error sections stacked in one sectioned RecyclerView. The view model supplies three
 * flows: the offer resource, the items paging data and the filter options. Each is collected while
 * the view is at least STARTED, and a successful offer hands its id back through setOfferId. Sort
 * picks, search queries and filter-screen results first clear the list with empty paging data,
 * then write the new selection into the view model; the reset action only writes. The adapter's
 * refresh load state then decides which sections show, while item, quantity and one-click events
 * are logged to analytics.
 */
package com.quarovex.ui.offer_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import adapters.StateAdapter

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.EcommerceTracker

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import catalog.BaseItemsFragment
import catalog.ItemsAdapter

import com.quarovex.databinding.ItemOfferDetailBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.items.filters.FilterActivity
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.Item
import com.quarovex.valueobject.ItemsPrice
import com.quarovex.valueobject.Offer
import com.quarovex.valueobject.Resource

import decoration.SpacingItemDecoration

import mm.ViewModelFactoryProvider

import header.HeaderAdapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import model.FilterOptions

import offers.DescriptionSection
import offers.EmptyFilterSection
import offers.OfferDetailsFragmentArgs
import offers.OfferDetailsViewModel
import offers.OfferSection
import offers.SortSection

import sort.SortDialogFragment

import extensions.hideKeyboard
import utils.errorMessage

class OfferDetailsFragment : BaseItemsFragment() {
    /**
     * Binds through requireView, so the binding is usable only while the fragment has a view;
     * reading it before onViewCreated makes requireView throw.
     */
    private val viewBinding: ItemOfferDetailBinding by viewBinding<Fragment, ItemOfferDetailBinding> { fragment: Fragment ->
        ItemOfferDetailBinding.bind(fragment.requireView())
    }

    private val args by navArgs<OfferDetailsFragmentArgs>()

    lateinit var abstractFactory: ViewModelFactoryProvider
    override val screenName: String = "Stock"
    /**
     * Lazy because navigation args are readable only once arguments are attached; the value is the
     * page name passed to every analytics and e-commerce call below.
     */
    override val pageName: String by lazy { args.title }
    override val breadcrumb: String = ""
    /**
     * Last section of the list: it shows a spinner, an error with a retry button, or nothing. Its
     * retry clicks are wired to the paging adapter's retry.
     */
    private val errorState: StateAdapter by lazy {
        StateAdapter.Builder().emptyText(getString(R.string.label_empty)).retryText(getString(R.string.button_retry)).retryEnabled(true).build()
    }
    private val contentState by lazy { OfferSection() }
    private val descriptionState by lazy { DescriptionSection() }
    /**
     * Starts hidden; handleLoadState shows it only after a refresh finishes with at least one
     * item.
     */
    private val sortState by lazy { SortSection().apply { setVisible(false) } }
    /**
     * Starts hidden; it becomes visible only when a filtered or priced query returns nothing.
     */
    private val filterState by lazy { EmptyFilterSection().apply { setVisible(false) } }
    private val itemsAdapter by lazy {
        ItemsAdapter("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f")
    }
    /**
     * The logging in each onEach runs only for values that reach a collector of these flows, so an
     * uncollected flow logs nothing.
     */
    override val itemEventsFlow: Flow<Item> by lazy { itemsAdapter.itemEvents().onEach(::itemEventsClick) }
    override val changeQuantityFlow: Flow<Item> by lazy { itemsAdapter.quantityEvents().onEach(::onChangeQuantity) }
    override val itemClickFlow: Flow<Item> by lazy { itemsAdapter.itemClicks() }
    override val buyOneClickFlow: Flow<Item> by lazy { itemsAdapter.buyOneClickEvents().onEach(::onBuyOneClickEvent) }
    private var currentPosition: Int = RecyclerView.NO_POSITION

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        onFilterResult(res)
    }

    /**
     * abstractFactory is lateinit and must be assigned before viewModel is first read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    override val viewModel by viewModels<OfferDetailsViewModel> { abstractFactory.create(this, arguments) }

    override fun onAddItem(item: Item) {
        itemsAdapter.addItem(item)
    }

    override fun onRemoveItems(ids: List<Long>) {
        itemsAdapter.removeItems(ids)
    }

    override fun onResume() {
        // Logs the screen view on every resume, including returns from the filter screen and sort
        // dialog.
        Analytics.logScreen("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorState.retryClicks()
            .onEach { itemsAdapter.retry() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The sort dialog is opened only when there are sort options to pick from
        sortState.sortClicks()
            .filter { !viewModel.filterOptions.value?.sorts.isNullOrEmpty() }
            .flatMapLatest {
                // The dialog gets the same sorts the filter above just checked. flatMapLatest
                // drops the previous dialog's selection flow on each new click, so only the newest
                // dialog's choice is applied.
                val dialog = SortDialogFragment.newInstance(viewModel.filterOptions.value?.sorts ?: emptyList())
                dialog.show(childFragmentManager, SortDialogFragment.TAG)
                dialog.sortSelected()
            }
            .onEach { sort ->
                itemsAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                sortState.setSort(sort)
                viewModel.selectedSort.value = sort
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sortState.filterClicks()
            .onEach {
                Analytics.logEvent(AnalyticsEvent.openFilter())
                val intent = Intent(activity, FilterActivity::class.java)
                // The facets go out under "arg_filter" and the price under "args_prices";
                // onFilterResult reads the same keys back, so both sides must keep them in step.
                intent.putExtra("arg_filter", viewModel.filterOptions.value?.facets?.toTypedArray())
                intent.putExtra("args_prices", viewModel.filterOptions.value?.price)
                filterLauncher.launch(intent)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sortState.searchQueries()
            .onEach { query ->
                itemsAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                viewModel.search(query)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sortState.hideKeyboardEvents()
            .onEach { activity?.hideKeyboard() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected only while RESUMED, so load-state handling pauses in the background and
        // restarts when the fragment resumes.
        itemsAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { handleLoadState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterState.resetClicks()
            .onEach {
                // Hides the empty-filter notice, drops the facet and price selection and query, then
                // resets the sort bar to match.
                filterState.setVisible(false)
                // Setting facets and price to null is exactly the no-filter state that
                // handleLoadState checks before showing the empty-filter notice.
                viewModel.selectedFacets.value = null
                viewModel.selectedPrice.value = null
                viewModel.search("")
                sortState.reset()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.recycler.adapter = SectionedAdapter().apply {
            // The order of arguments is the vertical order on screen: header, offer, description,
            // sort bar, items, empty-filter notice, then the loading/error state.
            addSections(HeaderAdapter(), contentState, descriptionState, sortState, itemsAdapter, filterState, errorState)
        }

        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.base_8), LinearLayoutManager.VERTICAL))

        // These three collectors run in the view lifecycle scope, so they are cancelled when the
        // view is destroyed and restarted with the new view.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.offer.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
                    handleOfferResource(it)
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.items.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
                    submitPagingData(it)
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.filterOptions.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
                    handleFilterState(it)
                }
            }
        }
    }

    override val layoutRes: Int
        get() = R.layout.item_offer_detail

    /**
     * Load-state handling drives the same section, so whichever of the two calls runs last decides
     * what is shown.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            errorState.showLoading()
        } else {
            errorState.showContent()
        }
    }

    private fun onFilterResult(activityResult: ActivityResult) {
        // A result that is not OK, such as backing out of the filter screen, leaves all selections
        // and the list unchanged.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.apply {
                itemsAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                viewModel.selectedPrice.value = getParcelableExtra<ItemsPrice>("args_prices")
                // A missing array extra sets the facets to null, which this screen treats as no
                // facet filter.
                viewModel.selectedFacets.value = getParcelableArrayExtra("arg_filter")?.toList() as? List<FilterFacet>
            }
        }
    }

    private fun submitPagingData(pagingData: PagingData<Item>?) {
        // A null emission clears the list instead of keeping the previous pages.
        itemsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData ?: PagingData.empty())
    }

    private fun handleLoadState(combinedLoadStates: CombinedLoadStates) {
        // Only the refresh state drives the sections; append and prepend errors are not surfaced
        // here.
        when (val state = combinedLoadStates.refresh) {
            is LoadState.Loading -> {
                errorState.showLoading()
            }
            is LoadState.Error -> {
                // Falls back to an empty message when the error cannot be turned into text, so the
                // error state is still shown.
                errorState.showError(state.error.errorMessage(requireContext()).orEmpty(), "Catalog")
            }
            is LoadState.NotLoading -> {
                // For example, when a facet is selected and the list ends with zero items, the
                // snapshot is empty and the selection is non-null, so the notice is shown. With no
                // facet and no price selected, the notice is hidden, and the sort bar keeps its
                // previous visibility.
                if (combinedLoadStates.append.endOfPaginationReached && itemsAdapter.itemCount == 0) {
                    // Shown only when nothing was found while a filter or price is applied
                    filterState.setVisible(!(itemsAdapter.snapshot().isNotEmpty() || (viewModel.selectedFacets.value == null && viewModel.selectedPrice.value == null)))
                } else {
                    // The promotion view is logged with the current snapshot on each non-empty
                    // finished refresh, so it can fire more than once per visit.
                    contentState.offer()?.let {
                        Analytics.viewPromotion(it, itemsAdapter.snapshot().toList())
                    }
                    sortState.setVisible(itemsAdapter.snapshot().isNotEmpty())
                    filterState.setVisible(false)
                }
                errorState.showContent()
            }
        }
    }

    private fun handleFilterState(filterOptions: FilterOptions?) {
        // True only when both sorts and facets are non-empty; null options, or either list empty,
        // give false.
        val isFilterApplied = !filterOptions?.sorts.isNullOrEmpty() && !filterOptions?.facets.isNullOrEmpty()
        sortState.setFiltersAvailable(isFilterApplied)

        // If several sorts are checked, the last one wins; if none is checked, the sort bar keeps
        // its current sort.
        filterOptions?.sorts?.lastOrNull { it.isChecked }?.let {
            sortState.setSort(it)
        }
    }

    private fun handleOfferResource(resource: Resource<Offer>) {
        // This runs before the status branch, so an ERROR first switches to content and is then
        // replaced by the error view below.
        showLoading(resource.isLoading())

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data.apply {
                    contentState.bind(this)
                    // The description section is shown only for a non-empty text, and is hidden
                    // otherwise, including when the data is null.
                    if (!this?.detailDescrUnder.isNullOrEmpty()) {
                        descriptionState.setText(this?.detailDescrUnder)
                        descriptionState.setVisible(true)
                    } else
                        descriptionState.setVisible(false)
                    // The id goes back to the view model only when present; a null offer or id
                    // skips the call.
                    this?.id?.let { viewModel.setOfferId(it) }
                    // The host must be a NavigationActivity; any other host makes this cast throw.
                    val navigationActivity = requireActivity() as NavigationActivity
                    navigationActivity.binding.toolbar.title = this?.name
                }
            }
            Resource.Status.ERROR -> {
                // Errors that produce no message leave the section in its content state from
                // showLoading(false).
                resource.error?.let {
                    val message = it.errorMessage(requireContext())
                    message?.let {
                        errorState.showError(message, "Stock")
                    }
                }
            }
            else -> {}
        }
    }

    private fun itemEventsClick(item: Item) {
        Analytics.logEvent(AnalyticsEvent.openItem())
        Analytics.putParam("item", item.id.toString())
        // The position is the item's index in the current snapshot, or -1 when the item is no
        // longer in it.
        Analytics.selectItem(item, itemsAdapter.snapshot().indexOf(item), pageName)
        EcommerceTracker.itemClick("Stock", breadcrumb, pageName, item.name, item.id, item.price)
    }

    private fun onBuyOneClickEvent(item: Item) {
        EcommerceTracker.buyOneClick(
            "Stock",
            pageName,
            breadcrumb,
            item.name,
            item.id,
            item.price
        )
        Analytics.logEvent(AnalyticsEvent.buyOneClick())
    }

    private fun onChangeQuantity(item: Item) {
        // BUY and INC both log an add to cart with the same string literal as the items adapter;
        // DEC and REMOVE log a removal and return, as do all other events.
        when (item.event) {
            Item.Event.BUY -> {
                Analytics.logEvent(AnalyticsEvent.addToCart())
                Analytics.addToCart("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f", item)
            }
            Item.Event.INC -> {
                Analytics.logEvent(AnalyticsEvent.changeQuantity())
                Analytics.addToCart("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f", item)
            }
            Item.Event.DEC -> {
                Analytics.logEvent(AnalyticsEvent.changeQuantity())
                Analytics.removeFromCart("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f", item)
                return
            }
            Item.Event.REMOVE -> {
                Analytics.logEvent(AnalyticsEvent.removeFromCart())
                Analytics.removeFromCart("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f", item)
                return
            }
            else -> {
                return
            }
        }
        // Only additions reach the e-commerce tracker
        EcommerceTracker.cartChange(
            "Stock",
            viewModel.searchQuery.value,
            pageName,
            breadcrumb,
            item.name,
            item.id,
            item.price,
            item.quantity
        )
    }

    companion object
}
