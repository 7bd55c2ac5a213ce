/*
 * Shows one product's detail screen as a single two-column RecyclerView built from a ConcatAdapter
 * of section adapters, and turns the user's actions into flows and navigation. The ViewModel's
 * product, analogs and selected-expiring streams are collected while the view is started, and each
 * successful product rebinds every section and logs view analytics. Cart quantity changes come
 * from the ShopperView callbacks, which change the ViewModel's current product in place, emit it
 * on quantityFlow and then wait for onProductChanged before accepting another tap. Buy-now taps
 * from the button or the info section navigate with the product code, the chosen expiring id and
 * the quantity.
 */
package com.quarovex.ui.item_details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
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
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductExpiring
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.ShopperView
import ep.Divider
import ep.GridSpacingDecoration
import fp.ErrorState
import adapters.HorizontalListAdapter
import adapters.SpacerAdapter
import fp.addAdapters
import uikit.dpToPx
import ip.shareText
import ip.throttledClicks
import utils.errorMessage
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.checkedChanges
import com.quarovex.databinding.FragmentItemDetailsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mm.ViewModelFactoryProvider
import analytics.Analytics
import analytics.AppEvents as AppEvent
import analytics.AppLogger
import analytics.GalveNorEvents
import analytics.logInstructionClick
import analytics.logProductShown
import analytics.logViewItem
import adapters.AnalogsAdapter
import adapters.AnalogsHeaderItem
import adapters.DetailsAdapter
import adapters.ExpiringAdapter
import adapters.ExpiringSelector
import adapters.FooterAdapter
import adapters.InstructionAdapter
import pn.ProductArgs
import adapters.ProductInfoAdapter
import pn.ProductViewModel
import adapters.PromoAdapter
import resource.Resource
import tl.BottomSpaceAdapter
import vl.BaseFragment

/**
 * Acts as the listener for the cart stepper; abstractFactory and galveNorEvents are lateinit, so
 * both must be set before viewModel is first read or a product is bound, or access throws
 * UninitializedPropertyAccessException.
 */
class ItemDetailsFragment : BaseFragment(R.layout.fragment_item_details), ShopperView.ShopperListener {

    lateinit var abstractFactory: ViewModelFactoryProvider

    lateinit var galveNorEvents: GalveNorEvents

    private val viewBinding: FragmentItemDetailsBinding by viewBinding(FragmentItemDetailsBinding::bind)

    /**
     * Built by the injected factory from this fragment and its raw arguments bundle; the same
     * arguments are also read as typed nav args below.
     */
    override val viewModel: ProductViewModel by viewModels { abstractFactory.create(this, arguments) }

    private val argsProvider: ProductArgs by navArgs()

    /**
     * Lazy because getString needs an attached context; it is the last section of the list and is
     * used for both loading and error display through showLoading, show and hide.
     */
    private val errorState by lazy {
        ErrorState.Builder()
            .setLabel(getString(R.string.label_empty))
            .setButtonText(getString(R.string.button_retry))
            .setShowButton(true)
            .build()
    }

    private val productInfoAdapter by lazy { ProductInfoAdapter() }

    private val expiringAdapter by lazy { ExpiringAdapter() }

    private val promoAdapter by lazy { PromoAdapter() }

    private val expiringSelector by lazy { ExpiringSelector() }

    /**
     * Starts hidden; handleLoadState and bindProduct switch it on once analogs may exist.
     */
    private val analogsHeader by lazy {
        AnalogsHeaderItem(getString(R.string.title_analogs)).apply { setVisible(false) }
    }

    private val analogsAdapter by lazy { AnalogsAdapter() }

    private val footerAdapter by lazy { FooterAdapter() }

    private val detailsAdapter by lazy { DetailsAdapter() }

    private val instructionAdapter by lazy { InstructionAdapter() }

    private var analogs: List<Product> = emptyList()

    /**
     * Section order here is the on-screen order; the span lookup in onViewCreated gives every
     * section a full row except ExpiringSelector items.
     */
    private val concatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapters(
                SpacerAdapter(),
                productInfoAdapter,
                expiringAdapter,
                expiringSelector,
                promoAdapter,
                detailsAdapter,
                analogsHeader,
                HorizontalListAdapter(false, false, dpToPx(16), analogsAdapter),
                footerAdapter,
                BottomSpaceAdapter(true),
                instructionAdapter,
                errorState
            )
        }
    }

    /**
     * With extraBufferCapacity 1, tryEmit from click callbacks never suspends: one value can wait
     * while a collector is busy and further emits are dropped until it catches up, and with no
     * collector the value is discarded.
     */
    private val productFlow = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    private val quantityFlow = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    private val favoriteFlow = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    private val buyNowFlow = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    /**
     * Each click on an analog is logged as a select-item event before being passed on.
     */
    override val analogClicks: Flow<Product> by lazy {
        merge(productFlow, analogsAdapter.clicks.onEach { trackAnalogClick(it) })
    }

    /**
     * Logs add-to-cart for BUY and INC events as each quantity change flows out.
     */
    override val productEvents: Flow<Product> by lazy {
        quantityFlow.onEach { trackProductEvent(it) }
    }

    /**
     * Exposes the very flow the favorite checkbox emits into.
     */
    override val favoriteChanges: MutableSharedFlow<Product> by lazy { favoriteFlow }

    override val productState: Flow<Product> by lazy { emptyFlow() }

    override val eventName: String = "Product"

    // Blocks shopper clicks until the previous change has been confirmed
    private var pendingUpdate = true

    /**
     * Lazy so the nav args are read only once arguments exist.
     */
    override val category: String by lazy { argsProvider.category }

    override val section: String by lazy { argsProvider.section }

    /**
     * A null page is replaced by an empty one so old analogs are cleared. After a one-second delay
     * the loaded, non-null items are copied into analogs.
     */
    private fun handleAnalogs(pagingData: PagingData<Product>?) {
        analogsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData ?: PagingData.empty())

        lifecycleScope.launch {
            delay(1000L)
            analogs = analogsAdapter.snapshot().filterNotNull()
        }
    }

    /**
     * The shopper is shown only when no expiring option with an id is selected; bindProduct also
     * sets shopper visibility from isAvailable, so whichever runs last decides. Selecting an
     * option with an id logs a view-item event for the loaded product, if there is one.
     */
    private fun handleExpiring(expiring: ProductExpiring?) {
        viewBinding.shopper.isVisible = expiring?.id == null

        if (expiring?.id != null) {
            viewModel.product.value.data?.let {
                Analytics.logViewItem(eventName, section, category, it)
            }
        }
    }

    /**
     * Buttons and favorite toggle are visible only on success, so they disappear during a reload
     * and on error.
     */
    private fun handleProductState(resource: Resource<Product>) {
        setLoading(resource.isLoading)

        with(viewBinding) {
            buttonsLayout.isVisible = resource.isSuccess
            favorite.isVisible = resource.isSuccess
        }

        when (resource.status) {
            // bindProduct runs before setProduct, and bindProduct itself calls setProductId first.
            Resource.Status.SUCCESS -> {
                resource.data?.let { product ->
                    bindProduct(product)
                    viewModel.setProduct(product)
                }
            }

            Resource.Status.ERROR -> {
                // If errorMessage yields null, nothing is shown and the error view stays as
                // setLoading left it.
                resource.error
                    ?.errorMessage(requireContext())
                    ?.let { errorState.show(it, "Product") }
            }

            else -> Unit
        }
    }

    /**
     * Only the refresh state is examined. While refreshing, the footer appears only if no analogs
     * are loaded yet. Once idle, header and list hide only when paging has ended with zero items;
     * otherwise they show. Any refresh error hides the whole analogs block.
     */
    private fun handleLoadState(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.Loading -> {
                footerAdapter.setVisible(analogsAdapter.snapshot().isEmpty())
            }

            is LoadState.NotLoading -> {
                if (states.append.endOfPaginationReached && analogsAdapter.itemCount == 0) {
                    footerAdapter.setVisible(false)
                    analogsHeader.setVisible(false)
                    analogsAdapter.setVisible(false)
                } else {
                    footerAdapter.setVisible(false)
                    analogsHeader.setVisible(true)
                    analogsAdapter.setVisible(true)
                }
            }

            is LoadState.Error -> {
                footerAdapter.setVisible(false)
                analogsHeader.setVisible(false)
                analogsAdapter.setVisible(false)
            }
        }
    }

    /**
     * Logged under the list name Analogs with the clicked analog's own name, id and price, not the
     * screen's product.
     */
    private fun trackAnalogClick(product: Product) {
        Analytics.logSelectItem(
            "Analogs",
            section,
            category,
            product.name,
            product.id,
            product.price
        )
    }

    /**
     * Only INC and BUY count as add-to-cart; DEC and REMOVE pass through unlogged here. The origin
     * is read when the event is logged.
     */
    private fun trackProductEvent(product: Product) {
        when (product.event) {
            Product.Event.INC,
            Product.Event.BUY -> {
                Analytics.logAddToCart(
                    "Product",
                    viewModel.origin.value,
                    category,
                    section,
                    product.name,
                    product.id,
                    product.price,
                    product.quantity
                )
            }

            else -> Unit
        }
    }

    /**
     * Runs on every successful product emission, so the analytics calls at its end fire again on
     * each reload or restart of the collection.
     */
    private fun bindProduct(product: Product) {
        viewModel.setProductId(product.id)

        productInfoAdapter.setProduct(product)
        detailsAdapter.setInfo(product.getItemInfo(requireContext()))

        val expiring = product.expiring
        if (!expiring.isNullOrEmpty()) {
            expiringAdapter.setVisible(true)
            expiringSelector.setVisible(true)

            // Preselect the first option when none is checked
            if (expiring.none { it.isChecked }) {
                // This changes the product's own list, so when the same object is bound again an
                // option is already checked and the preselection is not redone.
                expiring.firstOrNull()?.isChecked = true
                viewModel.setExpiring(expiring.firstOrNull())
            }

            // The selector shows options ordered by id, while the preselected one is first in the
            // product's own order; with ids 7 then 3, option 7 is checked but shown second.
            expiringSelector.setItems(expiring.sortedWith(compareBy { it.id }))
        } else {
            expiringAdapter.setVisible(false)
            expiringSelector.setVisible(false)
        }

        // Visibility follows whether promoBlock has content, while setPromo receives the value
        // either way, null included.
        promoAdapter.setVisible(!product.promoBlock.isNullOrEmpty())
        promoAdapter.setPromo(product.promoBlock)

        analogsHeader.setVisible(true)
        // The footer shows only while no analog items are loaded yet.
        footerAdapter.setVisible(analogsAdapter.snapshot().isEmpty())
        analogsAdapter.setVisible(true)

        with(viewBinding) {
            favorite.isChecked = product.isFavorite
            shopper.setState(product)
            shopper.isVisible = product.isAvailable
            buyNow.isVisible = product.isOneClickAvailable
        }

        instructionAdapter.setInstructions(product.instructionList)

        AppLogger.logProductView(product)
        AppLogger.logContentView(product)

        galveNorEvents.trackProductView(product)
        galveNorEvents.trackProductVisit(product)
    }

    /**
     * Any non-loading state hides the error view first; handleProductState then shows it again on
     * error.
     */
    private fun setLoading(show: Boolean) {
        if (show) {
            errorState.showLoading()
        } else {
            errorState.hide()
        }
    }

    /**
     * Called for each buy-now tap just before navigation, not when the screen opens.
     */
    private fun trackProductShown(product: Product) {
        Analytics.logProductShown(
            "Product",
            category,
            section,
            product.name,
            product.id,
            product.price
        )

        AppLogger.logEvent(AppEvent.productShown())
    }

    /**
     * Changes for another product id only reach the analogs list. For the screen's product,
     * quantity and favorite are copied into the loaded object in place and progress is cleared,
     * then the stepper and checkbox are redrawn from it.
     */
    override fun onProductChanged(product: Product) {
        val current = viewModel.product.value.data
        if (current != null && product.id == current.id) {
            current.quantity = product.quantity
            current.isFavorite = product.isFavorite
            current.isProgress = false

            with(viewBinding) {
                shopper.setState(current)
                favorite.isChecked = current.isFavorite
            }

            // Apart from an increment refused at the limit, this is the only place that reopens the
            // shopper, so increment and decrement stay blocked until a change for the current
            // product arrives.
            pendingUpdate = true
        }

        // Passed to the analogs list for every change, whether or not it matched the screen's
        // product.
        analogsAdapter.updateProduct(product)
    }

    override fun onIdsUpdated(ids: List<Long>) {
        analogsAdapter.updateIds(ids)
    }

    /**
     * Ignored while an earlier change is still pending. The first add from quantity zero is tagged
     * BUY and logged as a cart add; later ones are tagged INC.
     */
    override fun onIncrement(view: ShopperView) {
        if (pendingUpdate) {
            pendingUpdate = false

            val product = viewModel.product.value.data
            if (product != null) {
                if (product.quantity == 0) {
                    product.event = Product.Event.BUY
                    AppLogger.logAddToCart(product, 0)
                } else {
                    product.event = Product.Event.INC
                }

                // Quantity limit not reached yet
                if (product.quantity != (product.limitValue ?: -1)) {
                    // The product is changed in place and marked in progress before emitting, so
                    // the stepper shows the new count right away until onProductChanged confirms
                    // it.
                    product.quantity = product.quantity + 1
                    product.isProgress = true

                    view.setState(product)

                    quantityFlow.tryEmit(product)
                } else {
                    pendingUpdate = true
                }
            }
        }
    }

    /**
     * Uses the same gate as onIncrement; going from quantity 1 to 0 tags the change REMOVE and
     * logs a cart removal, while any other step is tagged DEC.
     */
    override fun onDecrement(view: ShopperView) {
        if (pendingUpdate) {
            pendingUpdate = false

            val product = viewModel.product.value.data
            if (product != null) {
                product.quantity = product.quantity - 1

                if (product.quantity == 0) {
                    product.event = Product.Event.REMOVE
                    AppLogger.logRemoveFromCart(product, 0)
                } else {
                    product.event = Product.Event.DEC
                }

                product.isProgress = true

                view.setState(product)

                quantityFlow.tryEmit(product)
            }
        }
    }

    /**
     * All subscriptions use the view lifecycle scope, so they end with the view and are set up
     * again if it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Analog load states are handled only while the view is resumed.
            analogsAdapter.loadStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { handleLoadState(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            backButton.clicks()
                .onEach {
                    // navigateUp returns false when there is nothing to pop, so the activity is
                    // closed instead.
                    if (!findNavController().navigateUp()) {
                        requireActivity().finish()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            favorite.checkedChanges()
                .onEach { checked ->
                    viewModel.product.value.data?.let { product ->
                        if (product.isFavorite != checked) {
                            // The comparison just above skips states set in code by bindProduct or
                            // onProductChanged, which already match the product, so only real
                            // toggles are emitted.
                            product.isFavorite = checked
                            favoriteFlow.tryEmit(product)
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Routes stepper taps to onIncrement and onDecrement.
            shopper.shopperListener = this@ItemDetailsFragment

            buyNow.clicks()
                .onEach {
                    viewModel.product.value.data?.let { product ->
                        buyNowFlow.tryEmit(product)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Expanding or collapsing the expiring section shows or hides the option grid.
            expiringAdapter.expandChanges
                .onEach { expiringSelector.setVisible(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            expiringSelector.selections
                .onEach { viewModel.setExpiring(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Both buy-now sources end here: each tap is logged as product shown, then navigation
            // passes the product code, the currently selected expiring id, possibly null, and the
            // quantity.
            merge(buyNowFlow, productInfoAdapter.buyNowClicks.filterNotNull())
                .onEach { trackProductShown(it) }
                .onEach { product ->
                    findNavController().navigate(
                        R.id.action_to_buy_now,
                        bundleOf(
                            "productCode" to product.code,
                            "productExpiringId" to viewModel.selectedExpiring.value?.id,
                            "quantity" to product.quantity
                        )
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            recycler.adapter = concatAdapter
            // Two spans per row; with the lookup below, expiring options sit two to a row and
            // every other item spans both.
            val manager = GridLayoutManager(activity, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Maps the global position to its wrapped adapter, so the span depends on
                    // which section owns the item.
                    val pair = concatAdapter.getWrappedAdapterAndPosition(position)
                    // expiring options take one cell, everything else the full row
                    return if (pair.first is ExpiringSelector) 1 else 2
                }
            }
            recycler.layoutManager = manager
            recycler.addItemDecoration(GridSpacingDecoration(0, 0, 2))

            // Built with the grid's own span count so the divider layout matches the two-column
            // grid.
            val divider = Divider(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_padding_16),
                (recycler.layoutManager as GridLayoutManager).spanCount,
                true,
                false
            )
            divider.setSpanAdapter(detailsAdapter)
            recycler.addItemDecoration(divider)

            btnShare.throttledClicks()
                .onEach {
                    // Share does nothing until a product is loaded.
                    val product = viewModel.product.value.data ?: return@onEach
                    shareText("${product.name}\n${product.productUrl}", context)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Retry reloads through the ViewModel; the resulting loading and result states reach
        // handleProductState.
        errorState.retryClicks
            .onEach { viewModel.load() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        productInfoAdapter.itemClicks
            .onEach { }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        productInfoAdapter.infoClicks
            .filter { isResumed }
            .onEach {
                // Info taps pass the isResumed filter first, so the dialog is only shown while the
                // fragment is resumed.
                ItemDetailsDialog().show(childFragmentManager, ItemDetailsDialog.TAG)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Instruction taps are logged only when a product is loaded; no navigation happens here.
        instructionAdapter.instructionClicks
            .onEach { instruction ->
                viewModel.product.value.data?.let { product ->
                    Analytics.logInstructionClick(
                        instruction.name,
                        category,
                        section,
                        product.name,
                        product.id,
                        product.price
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each of these three collectors runs only while the view is at least STARTED and is
        // launched again whenever it returns there.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.product.collect { handleProductState(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.analogs.collect { handleAnalogs(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedExpiring.collect { handleExpiring(it) }
            }
        }
    }

    companion object
}
