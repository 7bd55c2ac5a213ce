/*
 * Shows the user's orders as a paged list. OrdersViewModel's paging flow is collected with
 * collectLatest into OrderViewAdapter, and each adapter load-state change is reported back to the
 * view model together with the current item count. States are drawn through binding.render, and
 * actions either retry paging or open an order's details through a navigator resolved from the
 * hosting activity's Koin scope. A header adapter fills a separate shimmer recycler that serves as
 * the placeholder.
 */
package ru.zenvenix.ui.main.orders

import analytics.galvenor.GalvenorTracker
import analytics.trackScreen
import app.net.ConfigSource
import android.os.Bundle
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.list.decoration.OffsetDecoration
import insets.applyZeroPaddings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import orderlist.OrderViewAdapter
import app.orders.OrdersViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import orders.navigation.OrderDetailsNavigatorApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import routing.Router
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentOrdersBinding
import screen.ViewModelScreen
import app.sheet.BaseViewModel
import app.sheet.OrderSection
import app.sheet.Screen2
import shimmers.ViewTypeAdapterHeader
import app.ui.toolbar.ToolbarModel
import app.state4.ResourceText
import uikit.dpToPx

class OrdersFragment : Fragment(R.layout.fragment_orders), ViewModelScreen, ConfigSource {

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.MY_ORDERS

    private val ordersViewModel: OrdersViewModel by viewModel()
    override fun getViewModel(): BaseViewModel<*, *, *> = ordersViewModel

    private val viewBinding: FragmentOrdersBinding by viewBinding(FragmentOrdersBinding::bind)
    private val eventTracker: GalvenorTracker by inject()
    private val router by lazy { Router(this) }

    /**
     * Because this is a fragment-level lazy, the same adapter and its paged data outlive view
     * recreation; item clicks go straight to the view model.
     */
    private val ordersAdapter by lazy { OrderViewAdapter(ordersViewModel::onOrderClick) }
    private val headerAdapter by lazy { ViewTypeAdapterHeader() }
    /**
     * The listener is kept as one field so that the same instance can be removed and added again.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        ordersViewModel.onLoadStateChanged(loadStates, ordersAdapter.itemCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyZeroPaddings()

        val binding = viewBinding
        binding.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.my_orders),
                closeAction = router::back,
            )
        )

        binding.recycler.apply {
            // The retained adapter still holds the listener from an earlier view, so it is removed
            // before being added; otherwise each view recreation would add one more copy and
            // report every load-state change more than once.
            ordersAdapter.removeLoadStateListener(loadStateListener)
            ordersAdapter.addLoadStateListener(loadStateListener)
            adapter = ordersAdapter
            // Each item is offset by 8 dp, converted to pixels.
            addItemDecoration(OffsetDecoration(8.dpToPx(), true, true))
        }

        val shimmers = binding.pagerShimmers
        shimmers.recycler.adapter = headerAdapter
        super.setupShimmer(shimmers.shimmerContainer) {}

        observeEvents { state -> binding.render(state) }
        handleAction { action ->
            when (action) {
                AppRoutes.System.Retry -> ordersAdapter.retry()
                is OrdersViewModel.OpenOrder ->
                    (requireActivity() as ScopeActivity).scope.get<OrderDetailsNavigatorApi>().openOrderDetails(action.orderId)
                else -> Unit
            }
        }

        // The collection is cancelled when the view is destroyed, and collectLatest drops an
        // unfinished submitData call when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            ordersViewModel.orders.collectLatest(ordersAdapter::submitData)
        }
        trackScreen(null, eventTracker)
    }
}
