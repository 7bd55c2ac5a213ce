/*
 * Shows the user's purchases in a list and, below them, an optional block of offered products, all
 * driven by PurchasesViewModel. Loading starts in onAttach, before any view exists. Once the view
 * is created, the stream from refresh() is collected into the purchases adapter, row actions and
 * the products cancel button go back to the view model as actions, state updates pass through
 * perform, and view effects go to the Router for navigation. Both adapters are created lazily once
 * per fragment and are detached from their lists in onDestroyView.
 */
package ru.zenvenix.ui.main.purchases

import analytics.ecommerce.ScreenTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.state4.ResourceText
import app.dialogs.DialogLifecycleListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.trackScreen
import androidx.core.view.isVisible
import analytics.galvenor.GalvenorTracker
import app.sheet.OrderSection
import app.sheet.Screen2
import routing.Router
import app.offers.EmptyProductList
import app.offers.ProductBase
import app.offers.PurchasesLoading
import app.offers.PurchasesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import productlist.ProductsAdapter
import purchaselist.PurchasesAdapter
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentPurchasesBinding
import app.ui.toolbar.ToolbarModel
import app.net.ConfigSource

class PurchasesFragment : Fragment(R.layout.fragment_purchases), DialogLifecycleListener, ConfigSource {

    override fun getConfig(): Screen2 = Screen2.PROFILE_MY_ORDERS
    override val viewModel: PurchasesViewModel by viewModel()

    private val viewBinding by viewBinding(FragmentPurchasesBinding::bind)

    override fun getUserSession() = OrderSection.PURCHASES

    private val backHandler by lazy { Router(this) }
    private val purchasesAdapter by lazy { PurchasesAdapter() }
    private val productsAdapter by lazy { ProductsAdapter() }

    private val analytics: ScreenTracker by inject()
    private val galvenorTracker: GalvenorTracker by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(viewModel) {
            // PurchasesLoading is dispatched before the load starts. Doing this in onAttach issues
            // the request once per attach, not on every view recreation such as a return from the
            // back stack. Running it in viewModelScope means destroying the view does not cancel
            // it.
            handleAction(PurchasesLoading)
            viewModelScope.launch {
                loadPurchases()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(viewBinding) {
            // The adapters live as long as the fragment. Clearing them from the RecyclerViews here
            // keeps them from holding on to the destroyed view hierarchy.
            purchaseList.adapter = null
            products.productsList.adapter = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.setup(
                ToolbarModel(
                    ResourceText(R.string.purchases),
                    closeAction = backHandler::back
                )
            )
            purchaseList.adapter = purchasesAdapter.apply {
                // Every action emitted by a purchase row is passed unchanged to the view model.
                setOnActionListener { action -> viewModel.handleAction(action) }
            }
            products.productsList.adapter = productsAdapter
            // The lambda supplies PurchasesLoading as the action tied to the products block's
            // cancel button.
            bindAction(products.cancelButton) { PurchasesLoading }
            observeState(::perform)
            observeEvents<app.sheet.ViewEffect> { event -> backHandler.navigate(event) }
        }
        // The collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest abandons an unfinished submitData call as soon as a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refresh().collectLatest(purchasesAdapter::submitData)
        }
        // The screen is reported with the route of PROFILE_MY_ORDERS and an empty second argument,
        // then again through trackScreen with only the Galvenor tracker.
        analytics.trackScreen(getConfig().route, "")
        trackScreen(
            screenTracker = null,
            galvenorTracker = galvenorTracker
        )
    }

    /** Items are submitted only in the offered-products state; other states keep the list and hide the block. */
    private fun perform(state: ProductBase) {
        // The block is visible only for EmptyProductList with at least one item. For example, an
        // EmptyProductList with zero items still submits an empty list but keeps the block hidden.
        with(viewBinding.products) {
            root.isVisible = state is EmptyProductList && state.items.isNotEmpty()
            if (state is EmptyProductList) productsAdapter.submitList(state.items)
        }
    }
}
