/*
 * Shows the shopping basket screen. It loads the basket through BasketViewModel, collects the
 * title, cart and bonuses flows while the view is at least started, and renders them into a
 * header, tabs, a checkout bar and one RecyclerView built from stacked adapters. CartPresenter
 * owns the product rows and emits clicks, quantity changes, deletions and swipe removals. The
 * fragment logs analytics for these and turns confirmed removals into REMOVE products pushed into
 * quantityChangeFlow for BaseCartFragment. Products are split into available and unavailable
 * lists, and the selected tab decides which list the presenter shows. Checkout requires
 * authorization, starts the order check for a result, and routes the returned order ids to one
 * order's detail or to the order list.
 */
package com.quarovex.clean.presentation.items_cart

import analytics.Analytics
import analytics.AppLogger
import analytics.GalveNorEvents
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseCartFragment
import basket.BasketViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import cart.BannerAdapter
import cart.CartPresenter
import cart.CartSummaryAdapter
import cart.DeleteDialog
import cart.HeaderAdapter
import cart.RecipesAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.quarovex.clean.domain.models.Cart
import com.quarovex.clean.domain.models.Product
import com.quarovex.databinding.EmptyViewBinding
import com.quarovex.databinding.FragmentCartBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.order_check.OrderCheckActivity
import com.quarovex.valueobject.models.BonusesStatus
import com.quarovex.valueobject.models.GiveBonuses
import adapters.SpacerAdapter
import adapters.StateAdapter as EmptyStateAdapter
import kf.TrackerEvent as TrackEvent
import recycler.addAdapters
import reactivecircus.flowbinding.android.view.clicks
import resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.EventLogger
import logging.LogEvent
import recipes.RecipesDialog
import utils.errorMessage
import utils.formatPrice
import decorations.DividerDecoration
import widgets.EmptyViewHelper
import widgets.SwipeToDeleteCallback

class CartFragment : BaseCartFragment(R.layout.fragment_cart) {


    /**
     * Lets the presenter apply the quantity action to its rows, then asks the view model to
     * refresh the basket so the totals follow.
     */
    override fun onQuantityAction(product: Product) {
        cartPresenter.onProductAction(product)
        basketViewModel.refresh()
    }

    override fun onProductIdsChanged(ids: List<Long>) = Unit

    private val viewBinding by viewBinding(FragmentCartBinding::bind)
    /**
     * Binds the empty-state views from the same fragment root, so the empty view is part of
     * fragment_cart rather than a separate layout.
     */
    private val emptyViewBinding by viewBinding { _: CartFragment ->
        EmptyViewBinding.bind(viewBinding.root)
    }
    /**
     * Index of the chosen tab: 0 shows availableProducts and 1 shows unavailableProducts. It
     * survives cart re-renders, so a refresh keeps the user on the same tab.
     */
    private var selectedTab: Int = 0
    /**
     * While true, onDestroyView skips the basket-exit log. openCheckout sets it before leaving for
     * the order check. The order check result then overwrites it, so it stays true only when order
     * ids came back.
     */
    private var orderPlaced = false

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var galveNorEvents: GalveNorEvents

    override val basketViewModel: BasketViewModel by viewModels { viewModelFactory }

    /**
     * Carries removals made by this fragment (delete dialog and swipe) into quantityChangeFlow.
     * tryEmit never suspends. With one buffer slot, an emission made while the slot is still full
     * is not delivered.
     */
    private val productChangeFlow = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    override val itemClickFlow: Flow<Product> by lazy {
        cartPresenter.itemClicks.onEach(::itemClickEvent)
    }

    /**
     * Presenter quantity changes and fragment-made removals reach the same stream, and each passes
     * through onChangeQuantityEvent for logging and the checkout spinner.
     */
    override val quantityChangeFlow: Flow<Product> by lazy {
        merge(cartPresenter.quantityChanges, productChangeFlow)
            .onEach(::onChangeQuantityEvent)
    }

    override val cartStateFlow: SharedFlow<Product> by lazy {
        cartPresenter.cartStates
    }

    override val buyOneClickFlow: Flow<Product> by lazy {
        cartPresenter.buyOneClicks.onEach(::onBuyOneClickEvent)
    }

    override val screenName: String = "Basket"

    override val analyticsSourceName: String = ""

    override val analyticsReferrerName: String = ""

    private val emptyStateAdapter by lazy {
        EmptyStateAdapter.Builder()
            .emptyText(getString(R.string.empty_basket_label))
            .setCentered(true)
            .build()
    }

    private val recipesAdapter by lazy {
        RecipesAdapter().apply { isVisible = false }
    }

    private val bannerAdapter by lazy { BannerAdapter() }

    private val headerAdapter by lazy {
        HeaderAdapter().apply { isVisible = false }
    }

    private val cartPresenter by lazy { CartPresenter() }

    private val cartSummaryStore by lazy { CartSummaryAdapter() }

    /** The order check, started for its result: the placed orders' ids go to the "extra_order_ids" listener below. */
    private val orderCheckLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            orderPlaced = !result.data?.extras?.getStringArrayList("extra_order_ids").isNullOrEmpty()
            result.data?.extras?.let { setFragmentResult("extra_order_ids", it) }
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // Leaving for checkout or after placing an order does not count as a basket exit.
        if (orderPlaced) return

        EventLogger.log(LogEvent.basketExit())
    }

    override fun onResume() {
        super.onResume()
        AppLogger.screenView("экран_Корзина")
        // Runs on every resume, including the first, after load in onViewCreated, so returning
        // from auth or checkout shows current data.
        basketViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basketViewModel.load()

        // One id opens that order's detail and several open the order list. An empty list or a
        // missing key does nothing, so a cancelled checkout keeps the user here.
        setFragmentResultListener("extra_order_ids") { _, bundle ->
            val ids: List<String> = bundle.getStringArrayList("extra_order_ids")
                ?: emptyList()
            when (ids.size) {
                0 -> {}
                1 -> findNavController().navigate(R.id.action_to_order_detail, bundleOf("display_order_id" to ids.first()))
                else -> {
                    findNavController().navigate(R.id.action_to_orders)
                }
            }
        }

        // A recreated view starts with no pending checkout, so a later destroy logs the exit
        // again.
        orderPlaced = false

        with(viewBinding) {
            contentView.visibility = View.VISIBLE
            // Stays hidden until the first updateEmptyViews call, which happens when a cart
            // renders or a removal is confirmed.
            buttonGroup.visibility = View.GONE

            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) { }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTab = tab.position
                    // Swaps the presenter's list to the tab's product list without reloading the
                    // basket.
                    selectTab(selectedTab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) { }
            })

            titleClose.clicks()
                .onEach {
                    basketViewModel.clearTitle()
                    setTitle(null)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            checkout.clicks()
                .onEach {
                    // Unauthorized users go to auth first. navigateToAuth reopens checkout only if
                    // auth reports success.
                    if (!basketViewModel.isAuthorized) {
                        navigateToAuth()
                    } else {
                        openCheckout()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            val manager = LinearLayoutManager(activity)
            list.layoutManager = manager
            list.itemAnimator = DefaultItemAnimator()
            // Row order top to bottom is spacer, recipes banner, banner, header, product rows,
            // empty/loading/error state, then the price summary. The presenter is the only part
            // that holds products.
            list.adapter = ConcatAdapter().apply {
                addAdapters(
                    SpacerAdapter(), recipesAdapter, bannerAdapter, headerAdapter,
                    cartPresenter, emptyStateAdapter, cartSummaryStore
                )
            }
            val concatAdapter = list.adapter as ConcatAdapter
            // The swipe callback gets both the concat adapter and the presenter, so it can map a
            // swiped position back to a presenter item.
            ItemTouchHelper(SwipeToDeleteCallback(activity, concatAdapter, cartPresenter))
                .attachToRecyclerView(list)
            // The divider decoration is bound to the presenter, so its dividers follow the product
            // rows.
            list.addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
                    manager.orientation,
                    false,
                    false
                ).apply { setAdapter(cartPresenter) }
            )
        }

        emptyViewBinding.apply {
            emptyView.visibility = View.GONE

            catalog.clicks()
                .onEach {
                    AppLogger.event(TrackEvent.catalog())
                    findNavController().navigate(CartFragmentDirections.actionToCatalog())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            search.clicks()
                .onEach {
                    AppLogger.event(TrackEvent.search())
                    findNavController().navigate(CartFragmentDirections.actionToSearch())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            EmptyViewHelper(emptyView).setImage(R.drawable.empty_basket)
        }

        recipesAdapter.recipesClicks
            .onEach {
                // Reads the recipes from the latest cart snapshot at click time, falling back to
                // an empty list when the cart has no data.
                val recipes = basketViewModel.cart.value.data?.recipes ?: emptyList()
                val dialog = RecipesDialog()
                dialog.arguments = bundleOf("ARG_RECIPES" to ArrayList(recipes))
                // Each search query chosen in the dialog opens search with that query. The
                // collector is tied to the view lifecycle, not to the dialog.
                dialog.searchQueries
                    .onEach { query ->
                        findNavController().navigate(R.id.action_to_search, bundleOf("query" to query))
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                dialog.show(childFragmentManager, RecipesDialog.TAG)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Swiped-out product: confirm, then offer an undo before the removal is sent
        cartPresenter.swipeRemovals
            .onEach { product ->
                val dialog = DeleteDialog.newInstance()
                // Confirming only starts the undo window: the removal is sent from onDismissed,
                // and only if undo was not pressed.
                dialog.confirms
                    .onEach {
                        updateEmptyViews(cartPresenter.cartItems.isEmpty())
                        val snackbar = Snackbar.make(
                            view,
                            getString(R.string.text_item_is_deleted),
                            Snackbar.LENGTH_LONG
                        )
                        // Set when the user undoes the removal
                        var restored = false
                        // Undo puts the swiped item back through restoreRemoved and refreshes the
                        // empty state in its callback. The flag is set inside the same click
                        // handler, which runs before the snackbar reports its dismissal.
                        snackbar.setAction(getString(R.string.label_cancel)) {
                            cartPresenter.restoreRemoved {
                                updateEmptyViews(cartPresenter.cartItems.isEmpty())
                            }
                            restored = true
                        }
                        snackbar.addCallback(object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                                // Any dismissal without undo (timeout, swipe or a new snackbar)
                                // commits the removal: quantity 0 with a REMOVE event goes out
                                // through productChangeFlow and is logged.
                                if (!restored) {
                                    product.quantity = 0
                                    product.event = Product.Event.REMOVE
                                    productChangeFlow.tryEmit(product)
                                    AppLogger.removeItem("экран_Корзина", product)
                                }
                            }
                        })
                        snackbar.show()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                // Cancelling the dialog also restores the swiped item, so the row comes back
                // without a request.
                dialog.cancels
                    .onEach {
                        cartPresenter.restoreRemoved {
                            updateEmptyViews(cartPresenter.cartItems.isEmpty())
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                dialog.show(childFragmentManager, DeleteDialog.TAG)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Unlike a swipe, the delete button removes right after confirmation and offers no undo.
        cartPresenter.deleteClicks
            .onEach { product ->
                val dialog = DeleteDialog.newInstance()
                dialog.confirms
                    .onEach {
                        // The presenter drops the row and then updates the empty views. The
                        // product is then marked quantity 0 with a REMOVE event and emitted for
                        // the base class.
                        cartPresenter.removeProduct(product) {
                            updateEmptyViews(cartPresenter.cartItems.isEmpty())
                        }
                        product.quantity = 0
                        product.event = Product.Event.REMOVE
                        productChangeFlow.tryEmit(product)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                dialog.show(childFragmentManager, DeleteDialog.TAG)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val titleOwner = viewLifecycleOwner
        titleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and resumes on restart, so titles
            // are applied only while the view is visible. The cart and bonuses collectors below
            // follow the same pattern.
            basketViewModel.title
                .flowWithLifecycle(titleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { setTitle(it) }
        }

        val cartOwner = viewLifecycleOwner
        cartOwner.lifecycleScope.launch {
            basketViewModel.cart
                .flowWithLifecycle(cartOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderCartState(it) }
        }

        val bonusesOwner = viewLifecycleOwner
        bonusesOwner.lifecycleScope.launch {
            basketViewModel.bonuses
                .flowWithLifecycle(bonusesOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderBonuses(it) }
        }
    }

    private fun itemClickEvent(product: Product) {
        AppLogger.param("item", product.id.toString())
        Analytics.itemClick("Basket", "", "", product.name, product.id, product.price)
    }

    private fun onBuyOneClickEvent(product: Product) {
        Analytics.buyOneClick(
            "Basket", analyticsSourceName, analyticsReferrerName,
            product.name, product.id, product.price
        )
        AppLogger.event(TrackEvent.buyOneClick())
    }

    /**
     * Every quantity change shows the checkout spinner and blocks checkout. renderBonuses lifts
     * this when bonuses are not loading, and a cart error in renderCartState lifts it too.
     */
    private fun onChangeQuantityEvent(product: Product) {
        viewBinding.progressCheckout.visibility = View.VISIBLE
        viewBinding.checkout.isClickable = false

        // BUY and INC log an add with the current search query and quantity. DEC and REMOVE log a
        // removal. Any other event only shows the spinner.
        when (product.event) {
            Product.Event.BUY -> {
                AppLogger.event(TrackEvent.buy())
                AppLogger.addItem("экран_Корзина", product)
                Analytics.addToCart(
                    "Basket", basketViewModel.query.value, analyticsSourceName, analyticsReferrerName,
                    product.name, product.id, product.price, product.quantity
                )
            }
            Product.Event.INC -> {
                AppLogger.event(TrackEvent.changeQuantity())
                AppLogger.addItem("экран_Корзина", product)
                Analytics.addToCart(
                    "Basket", basketViewModel.query.value, analyticsSourceName, analyticsReferrerName,
                    product.name, product.id, product.price, product.quantity
                )
            }
            Product.Event.DEC -> {
                AppLogger.event(TrackEvent.changeQuantity())
                AppLogger.removeItem("экран_Корзина", product)
            }
            Product.Event.REMOVE -> {
                AppLogger.event(TrackEvent.remove())
                AppLogger.removeItem("экран_Корзина", product)
            }
            else -> Unit
        }
    }

    private fun setTitle(title: String?) {
        with(viewBinding) {
            // A null or empty title hides the whole title bar.
            titleLayout.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.title.text = title
        }
    }

    /**
     * Tab indexes other than 0 and 1 leave the presenter's list unchanged.
     */
    private fun selectTab(currentTab: Int) {
        if (currentTab == 0) {
            cartPresenter.submitProducts(availableProducts)
        } else if (currentTab == 1) {
            cartPresenter.submitProducts(unavailableProducts)
        }
    }

    private var availableProducts: List<Product> = emptyList()
    private var unavailableProducts: List<Product> = emptyList()

    private fun renderCart(cart: Cart) {
        // Toggles the empty view from the server cart before anything else is drawn.
        updateEmptyViews(cart.products.isEmpty())

        galveNorEvents.submit(cart.products)

        // The recipes row shows only when the cart has recipes, with their count.
        if (!cart.recipes.isNullOrEmpty()) {
            recipesAdapter.isVisible = true
            recipesAdapter.setCount(cart.recipes.size)
        } else {
            recipesAdapter.isVisible = false
        }

        // Unavailable products go first
        val sortedByAvailability = cart.products.sortedBy { it.isAvailable }
        unavailableProducts = sortedByAvailability.filter {
            // A product with a zero price counts as unavailable even when it is marked available.
            // For example, 3 products with one priced 0.0 give 2 available and 1 unavailable.
            !it.isAvailable || it.price == 0.0
        }

        availableProducts = sortedByAvailability.filter {
            it.isAvailable && it.price > 0.0
        }

        with(viewBinding) {
            header.visibility = if (sortedByAvailability.isNotEmpty()) View.VISIBLE else View.GONE
            headerLabel.visibility = if (sortedByAvailability.isNotEmpty()) View.VISIBLE else View.GONE
            headerAdapter.isVisible = sortedByAvailability.isNotEmpty()

            if (sortedByAvailability.isNotEmpty()) {
                // The header counts every product in the cart, not just the selected tab. In the
                // example above, it shows 3 while the tabs show 2 and 1.
                headerLabel.text = resources.getQuantityString(
                    R.plurals.format_cart_count, sortedByAvailability.size, sortedByAvailability.size
                )
            }

            if (unavailableProducts.isNotEmpty()) {
                // The two tabs are created once, on the first cart that has unavailable products.
                // Later renders only rewrite their counts, which keeps the current selection.
                if (tabs.tabCount == 0) {
                    tabs.addTab(
                        tabs.newTab().setText(
                            String.format(
                                getString(R.string.format_cart_available), availableProducts.size
                            )
                        )
                    )
                    tabs.addTab(
                        tabs.newTab()
                            .setText(String.format(
                                getString(R.string.format_cart_not_available),
                                unavailableProducts.size
                            ))
                    )
                } else {
                    tabs.getTabAt(0)?.let {
                        it.text = String.format(
                            getString(R.string.format_cart_available), availableProducts.size)
                    }
                    tabs.getTabAt(1)?.let {
                        it.text = String.format(
                            getString(R.string.format_cart_not_available),
                            unavailableProducts.size
                        )
                    }
                }

                tabs.visibility = View.VISIBLE
            } else {
                // With no unavailable products, the view returns to tab 0 and hides the tabs.
                // Selecting tab 0 triggers the listener, which submits the available list.
                selectedTab = 0
                tabs.getTabAt(0)?.select()
                tabs.visibility = View.GONE
            }

            val cartSummary = cart.cartSummary

            // Re-submits the current tab's list built from this cart, so the rows match the new
            // data.
            selectTab(selectedTab)
            emptyStateAdapter.hide()

            amount.text = formatPrice(
                cartSummary.amount, root.context
            )
            // Checkout is hidden when the cart total is exactly 0.0.
            checkout.visibility = if (cartSummary.amount == 0.0) View.GONE else View.VISIBLE

            bannerAdapter.setBannerUrl(cart.bannerUrl)
        }
    }

    private fun updateEmptyViews(isEmpty: Boolean) {
        with(viewBinding) {
            // INVISIBLE keeps the content's layout space while the empty view is shown. The empty
            // view itself uses GONE when hidden.
            buttonGroup.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            contentView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            emptyViewBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * The emptiness flag comes from the presenter's current rows, not from the new resource.
     * Active shows the loading row, and inactive hides the state row.
     */
    fun updateActiveState(active: Boolean) {
        val isEmpty = cartPresenter.cartItems.isEmpty()
        emptyStateAdapter.setEmpty(isEmpty)
        if (active) {
            emptyStateAdapter.showLoading()
        } else {
            emptyStateAdapter.hide()
        }
    }

    private fun renderBonuses(bonuses: Resource<GiveBonuses>) {
        val cart = basketViewModel.cart

        // Rows and checkout are locked while bonuses load.
        cartPresenter.isEnabled = !bonuses.isLoading

        viewBinding.checkout.isClickable = !bonuses.isLoading
        viewBinding.progressCheckout.visibility = if (bonuses.isLoading) View.VISIBLE else View.GONE

        val value = cart.value
        // The summary is rebuilt only over a successfully loaded cart. Otherwise the previous
        // summary stays.
        if (value.status == Resource.Status.SUCCESS) {
            val cartSummary = value.data?.cartSummary
            // A promocode counts as applied when the cart summary holds a non-empty one. Every
            // bonuses status carries this flag.
            val isPromocodeApplied = cartSummary?.promocode.isNullOrEmpty().not()
            val bonusesStatus = when (bonuses.status) {
                Resource.Status.LOADING ->
                    BonusesStatus.Loading(isPromoCodeApply = isPromocodeApplied)
                Resource.Status.SUCCESS ->
                    BonusesStatus.Success(bonuses.data, isPromocodeApplied)
                Resource.Status.ERROR ->
                    BonusesStatus.Error(isPromoCodeApply = isPromocodeApplied)
            }

            // The summary row shows the cart summary with the bonuses status swapped in. A missing
            // summary sets it to null.
            cartSummaryStore.summary = cartSummary?.copy(bonusesStatus = bonusesStatus)
        }
    }

    private fun renderCartState(resource: Resource<Cart>) {
        // Loading toggles the state row before the status is handled. A SUCCESS without data
        // changes nothing else.
        updateActiveState(resource.isLoading)

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { renderCart(it) }
            }
            Resource.Status.ERROR -> {
                // After an error, rows and checkout are unlocked again, since no bonuses update
                // may follow.
                cartPresenter.isEnabled = true

                viewBinding.progressCheckout.visibility = View.GONE
                viewBinding.checkout.isClickable = true

                resource.error?.printStackTrace()

                // The error text appears in the state row, but only when a message can be built
                // for this context.
                resource.error?.errorMessage(viewBinding.root.context)?.let {
                    emptyStateAdapter.showError(it, "Basket")
                }
            }
            else -> Unit
        }
    }

    private fun openCheckout() {

        // Checkout analytics need the last bonuses-aware summary, so they are skipped if no
        // summary was rendered yet.
        cartSummaryStore.summary?.let { summary ->
            Analytics.checkout(summary.quantity, summary.skuQuantity, summary.amount)
            AppLogger.checkoutAmount(
                summary.amount,
                basketViewModel.cart.value.data?.promocode.orEmpty(),
                cartPresenter.cartItems
            )
        }

        AppLogger.event(TrackEvent.checkout())
        // Only available products are logged as checkout items, whichever tab is shown.
        AppLogger.checkoutItems(availableProducts, false)

        orderPlaced = true

            // The cart's promocode, possibly null, is handed to the order check.
            val args = bundleOf(
                "arg_promocode" to basketViewModel.cart.value.data?.promocode
            )
            orderCheckLauncher.launch(Intent(requireContext(), OrderCheckActivity::class.java).putExtras(args))

    }

    private fun navigateToAuth() {
        // Registering again replaces any earlier listener for this key, so repeated taps do not
        // stack checkouts. Checkout opens only when the result's boolean under the same key is
        // true.
        setFragmentResultListener("AUTH_RESULT_KEY") { _, resultBundle ->
            if (resultBundle.getBoolean("AUTH_RESULT_KEY")) {
                openCheckout()
            }
        }
        findNavController().navigate(R.id.auth)
    }
}
