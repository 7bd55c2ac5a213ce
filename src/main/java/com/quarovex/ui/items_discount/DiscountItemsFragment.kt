/*
 * Shows a paged list of discount products with a loading footer and forwards what happens on
 * screen to DiscountItemsViewModel. In onViewCreated, the view-model flows and the adapter's load
 * states are collected only while the view is at least STARTED, and each value is handed back to
 * the view model. States from stateFlow with status 3 make the adapter show the view model's
 * current product list. The adapter's buy, quantity and item events are forwarded too, and an item
 * click also opens the details screen. The list's adapter is detached in onDestroyView because the
 * lazily built adapters outlive each view.
 */
package com.quarovex.ui.items_discount

import analytics.ScreenLogger
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.databinding.FragmentDiscountItemsBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import loading.FooterAdapter
import productlist.ProductListAdapter
import resource.Resource
import state.UiState
import tabs.MainScreenTab

class DiscountItemsFragment : Fragment(R.layout.fragment_discount_items) {

    private val args by navArgs<DiscountItemsFragmentArgs>()

    private val binding by viewBinding(FragmentDiscountItemsBinding::bind)

    private val viewModel: DiscountItemsViewModel by viewModels()

    //region Setup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The products, with the footer under them.
        binding.list.adapter = productWithFooterAdapter

        // Paging load states go back to the view model, which can react to loading and errors.
        productAdapter.loadStateFlow
            .collectWhenStarted(viewLifecycleOwner) { loadStates -> onLoadState(loadStates) }

        viewModel.meta
            .collectWhenStarted(viewLifecycleOwner) { meta -> onMeta(meta) }

        viewModel.feedback
            .collectWhenStarted(viewLifecycleOwner) { feedback -> onFeedback(feedback) }

        viewModel.clientResource
            .collectWhenStarted(viewLifecycleOwner) { onClientResource(it) }

        viewModel.defaultStoreFlow
            .collectWhenStarted(viewLifecycleOwner) { store -> onFavoriteStore(store?.address) }

        // This launch has no lifecycle gate, so it keeps collecting while the view is stopped and
        // ends only when the view's scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .filter { it.status == 3 }
                .collect { onPagingData(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            productAdapter.buyOneClickEvents.collectLatest(::onBuyOneClickEvent)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            productAdapter.itemEvents.collectLatest(::itemEventsClick)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            productAdapter.quantityEvents.collectLatest(::onChangeQuantity)
        }
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that survive view recreation, so the old RecyclerView
        // is unhooked from them before the view goes away.
        binding.list.adapter = null
        super.onDestroyView()
    }

    //endregion

    //region Handlers

    private fun onLoadState(loadStates: CombinedLoadStates) {
        viewModel.onLoadState(loadStates)
    }

    private fun onMeta(meta: Meta) {
        viewModel.onMeta(meta)
    }

    private fun onFeedback(feedback: Resource<*>) {
        viewModel.onFeedback(feedback)
    }

    private fun onClientResource(resource: Resource<*>) {
        viewModel.onClientResource(resource)
    }

    private fun onFavoriteStore(address: String?) {
        viewModel.onFavoriteStore(address)
    }

    private fun onPagingData(state: UiState) {
        viewModel.onPagingData(state)
        // The products are read only after the state has been passed on, and PagingData.from wraps
        // that one snapshot as a fixed list rather than a live paging source.
        productAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(viewModel.products.value))
    }

    private fun onBuyOneClickEvent(product: Product) {
        viewModel.onBuyOneClick(product)
    }

    private fun itemEventsClick(product: Product) {
        viewModel.onItemClick(product)
        // The details screen receives the product code, with root_group and group passed as empty
        // strings.
        findNavController().navigate(
            R.id.action_to_item_details,
            bundleOf("item_code" to product.code, "root_group" to "", "group" to "")
        )
    }

    private fun onChangeQuantity(product: Product) {
        viewModel.onChangeQuantity(product)
    }

    /**
     * flowWithLifecycle stops collecting below STARTED and starts again when the view returns to
     * STARTED, so a flow may be collected more than once.
     */
    private fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, action: suspend (T) -> Unit) {
        owner.lifecycleScope.launch {
            flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { action(it) }
        }
    }

    //endregion

    //region Providers

    private val tab by lazy {
        MainScreenTab("Discount")
    }

    /**
     * Built on first use, once per fragment instance, so the same adapter serves each new view.
     */
    private val productAdapter by lazy {
        ProductListAdapter().apply { setAnimated(false) }
    }

    private val logger by lazy {
        ScreenLogger("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0438\u0441\u043e\u043a\u0422\u043e\u0432\u0430\u0440\u043e\u0432")
    }

    private val footerAdapter by lazy {
        FooterAdapter().apply { setAnimated(false) }
    }

    /**
     * withLoadStateFooter puts the footer after the products in a ConcatAdapter and drives it from
     * the product adapter's append load state.
     */
    private val productWithFooterAdapter by lazy {
        productAdapter.withLoadStateFooter(footerAdapter)
    }

    //endregion
}
