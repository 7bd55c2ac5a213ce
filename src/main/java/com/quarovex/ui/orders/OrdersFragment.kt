/*
 * Shows a paged list of orders and, on a tap, either opens the order's detail screen or, in
 * feedback mode, hands the chosen order back to the caller. The view model's PagingData is
 * collected while the view is STARTED and submitted to OrdersAdapter. The adapter's load states,
 * collected only while RESUMED, drive three things: the footer's spinner or error, the loading
 * row, and the switch between the list and the empty view. Feedback mode comes from the navigation
 * arguments; it picks the view model's owner and decides whether the loading row is added at all.
 */
package com.quarovex.ui.orders

import adapters.LoadingAdapter
import adapters.OrdersAdapter
import analytics.AppEvents
import analytics.AppLogger
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.EmptyViewOrdersBinding
import com.quarovex.databinding.FragmentOrdersBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Order
import reactivecircus.flowbinding.android.view.clicks
import extensions.getErrorMessage
import header.HeaderAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import orders.OrdersArgs
import orders.OrdersViewModel
import fp.ErrorState
import recycler.addAdapters

class OrdersFragment : BaseFragment(R.layout.fragment_orders) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: FragmentOrdersBinding by viewBinding(FragmentOrdersBinding::bind)
    /**
     * Binds against the fragment's own root, so the empty-view widgets are part of the
     * fragment_orders layout rather than a separate view.
     */
    private val emptyViewBinding: EmptyViewOrdersBinding by viewBinding { _: OrdersFragment -> EmptyViewOrdersBinding.bind(viewBinding.root) }

    private val navArgs: OrdersArgs by navArgs()

    // In feedback mode the view model belongs to this fragment, otherwise it is shared with the parent
    // fragment when there is one
    val viewModel by viewModels<OrdersViewModel>(
        ownerProducer = { if (isFeedbackMode()) this else parentFragment ?: this },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Footer placed after the orders; it shows a spinner while a refresh loads, an error message
     * when a refresh fails, and is hidden otherwise.
     */
    private val pagingAdapter: ErrorState by lazy {
        ErrorState.Builder()
            .setInternal(true)
            .build()
    }
    /**
     * Starts hidden and is only made visible once a refresh finishes with rows to show or more
     * pages pending.
     */
    private val loadingAdapter: LoadingAdapter by lazy {
        LoadingAdapter().apply {
            setVisible(false)
        }
    }
    private val ordersAdapter: OrdersAdapter by lazy {
        OrdersAdapter()
    }

    override fun onResume() {
        // Logs the screen view on every resume, so returning from order detail counts as another
        // view.
        AppLogger.logScreen("\u044d\u043a\u0440\u0430\u043d_\u0417\u0430\u043a\u0430\u0437\u044b")
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFeedbackMode())
            viewModel.enableFeedbackMode()
        // Each new view starts with the list showing; renderLoadStates switches to the empty view
        // only after loading proves there are no orders.
        emptyViewBinding.emptyView.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
        emptyViewBinding.catalog.clicks().onEach {
            // tryEmit does not suspend, so the click handler never blocks the UI collector.
            viewModel.catalogClicks.tryEmit(Unit)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        emptyViewBinding.search.clicks().onEach {
            viewModel.searchClicks.tryEmit(Unit)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Adapter order is header, optional loading row, orders, then the footer; feedback mode
        // leaves out the loading row entirely.
        with(viewBinding.recyclerView) {
            val myAdapter = ConcatAdapter()
            myAdapter.addAdapters(HeaderAdapter())
            if (!isFeedbackMode()) {
                myAdapter.addAdapters(loadingAdapter)
            }
            myAdapter.addAdapters(ordersAdapter, pagingAdapter)
            adapter = myAdapter
        }

        ordersAdapter.itemClicks.onEach {
            onOrderClicked(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // Limited to RESUMED, so load states arriving while the screen is paused are not rendered
        // until it resumes.
        ordersAdapter.loadStateFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED
        ).onEach {
            renderLoadStates(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val pagingData = viewModel.pagingData
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle cancels collection below STARTED and restarts it on the next
            // start, giving the adapter the latest PagingData again.
            pagingData.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                submitPagingData(it)
            }
        }
    }


    private fun renderLoadStates(combinedLoadState: CombinedLoadStates) {

        // Runs before the branch below, so in the Error case the footer is hidden here and then
        // replaced by the error message.
        setRefreshing(
            combinedLoadState.refresh is LoadState.Loading
        )
        when (combinedLoadState.refresh) {
            is LoadState.Loading -> {
            }

            is LoadState.NotLoading -> {
                // Everything is loaded and the list is empty: show the empty view
                if (combinedLoadState.append.endOfPaginationReached &&
                    ordersAdapter.itemCount == 0
                ) {
                    pagingAdapter.hide()
                    viewBinding.recyclerView.visibility = View.GONE
                    emptyViewBinding.emptyView.visibility = View.VISIBLE
                } else {
                    pagingAdapter.hide()
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    emptyViewBinding.emptyView.visibility = View.GONE
                    loadingAdapter.setVisible(true)
                }
            }

            is LoadState.Error -> {
                loadingAdapter.setVisible(false)
                pagingAdapter.showError(
                    (combinedLoadState.refresh as LoadState.Error).error.getErrorMessage(
                        requireContext()
                    ), "Other"
                )
                (combinedLoadState.refresh as LoadState.Error).error.printStackTrace()
            }
        }
    }

    private fun submitPagingData(pagingData: PagingData<Order>) {
        // Submitted against the fragment's lifecycle, not the view's, which the adapter uses to
        // scope its internal work.
        ordersAdapter.submitData(lifecycle, pagingData)
    }

    private fun isFeedbackMode(): Boolean {
        return navArgs.isFeedBack
    }

    private fun openOrderDetail(displayOrderId: String) {
        findNavController().navigate(
            R.id.action_to_order_detail,
            bundleOf("display_order_id" to displayOrderId)
        )
    }

    private fun onOrderClicked(order: Order) {
        // Same flag that isFeedbackMode reads, so selection is returned instead of navigating
        // whenever feedback mode is on.
        if (navArgs.isFeedBack) {
            returnOrderResult(order)
        } else {
            AppLogger.logEvent(AppEvents.orderOpened())
            openOrderDetail(order.displayNumber)
        }
    }

    /**
     * The caller reads the order id under NfcAdapter.EXTRA_ID and the display number under
     * "displayId" from the "ORDERS_RESULT_KEY" result.
     */
    private fun returnOrderResult(order: Order) {
        setFragmentResult(
            "ORDERS_RESULT_KEY",
            bundleOf(
                NfcAdapter.EXTRA_ID to order.id,
                "displayId" to order.displayNumber
            )
        )
        // findNavController throws when no NavController is found; runCatching turns that into a
        // skipped pop instead of a crash.
        runCatching { findNavController() }.getOrNull()?.popBackStack()
    }

    private fun setRefreshing(refreshing: Boolean) {
        if (refreshing) pagingAdapter.showLoading() else pagingAdapter.hide()
    }

    companion object Factory {
        /**
         * Stores the flag in arguments under "IS_FEED_BACK_KEY", defaulting to the normal,
         * non-feedback list.
         */
        fun newInstance(isFeedBack: Boolean = false): OrdersFragment {
            return OrdersFragment().apply {
                arguments = bundleOf("IS_FEED_BACK_KEY" to isFeedBack)
            }
        }
    }
}
