/*
 * Runs the one-click ordering screen. It hosts tabbed child fragments, an address search field and
 * two filter checkboxes, and it mirrors the flows of an activity-scoped BuyNowViewModel: stores,
 * order result, address, selected store and errors. A selected store opens an OrderCheckSheet. The
 * sheet's order and checkout clicks either go to the view model or send the user to auth. A
 * successful order launches OrderSuccessActivity, and that activity's result decides where to
 * navigate next. All collectors and result listeners are wired in onViewCreated before
 * viewModel.load is called.
 */
package com.quarovex.ui.buy_now

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.valueobject.OrderCheckStore
import com.quarovex.valueobject.OrderConfirm
import com.quarovex.databinding.FragmentBuyNowBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.order_success.OrderSuccessActivity
import com.quarovex.ui.stores_for_order.StoreDetailsDialog as StoresSheet
import com.quarovex.valueobject.Address
import auth.AuthArgs
import gn.BuyNowArgs
import gn.BuyNowViewModel
import util.showError
import kf.TrackerEvent
import base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tabs.TabItem as BuyNowTab
import analytics.Analytics
import analytics.AppLogger
import ok.Event
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.checkedChanges
import reactivecircus.flowbinding.android.widget.textChanges
import reactivecircus.flowbinding.material.tabSelectionEvents
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import kotlinx.coroutines.flow.filterIsInstance
import resource.Resource
import java.util.UUID
import javax.inject.Inject

class BuyNowFragment : BaseFragment(R.layout.fragment_buy_now) {

    /**
     * Last tab seen by the analytics branch of the tab pipeline; it is saved in
     * onSaveInstanceState and restored in onCreate, so reselecting the same tab after recreation
     * logs nothing.
     */
    private var currentTab = BuyNowTab.MAP_FRAGMENT_TAB_ITEM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object

    private val viewBinding by viewBinding(FragmentBuyNowBinding::bind)

    /**
     * Scoped to the activity, so its state outlives this fragment; that is why onDestroy calls
     * clear.
     */
    private val viewModel: BuyNowViewModel by activityViewModels { viewModelFactory }

    private val navArgs: BuyNowArgs by navArgs()

    private val phone: String by lazy { navArgs.phone }

    private val clientId: Long? by lazy { navArgs.clientId }

    private val defaultTab: Int by lazy { navArgs.defaultTab }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSelectionResult(it)
        }

    /**
     * Generated once per fragment instance and passed to every createOrder call, so repeated order
     * taps on this screen send the same value.
     */
    private val uuid: String by lazy { UUID.randomUUID().toString() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33+ uses the typed BundleCompat getter and older versions use the untyped one; with
        // no saved state or no stored tab it falls back to the map tab.
        currentTab = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(it, "state_current_tab", BuyNowTab::class.java)
            } else {
                it.getParcelable<BuyNowTab>("state_current_tab")
            }
        } ?: BuyNowTab.MAP_FRAGMENT_TAB_ITEM
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state_current_tab", currentTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.backButton.clicks().onEach { findNavController().popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Consumes clicks on the progress overlay.
        viewBinding.progress.clicks().onEach { }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.tabLayout.s()
        // Only TabSelected events pass. Upstream collection stops below RESUMED, and selectTab
        // runs on every selection, so the fragment is always shown. Logging only happens when the
        // tab differs from currentTab; for example, with LIST restored, selecting LIST shows its
        // fragment but logs nothing.
        viewBinding.tabLayout.tabSelectionEvents()
            .filterIsInstance<TabLayoutSelectionEvent.TabSelected>()
            .map { it.tab.position }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { selectTab(it) }
            .map { BuyNowTab.fromId(it) }
            .onEach { tab ->
                if (currentTab == tab) return@onEach
                currentTab = tab
                // Tabs other than map and list are recorded in currentTab without logging.
                when (tab) {
                    BuyNowTab.MAP_FRAGMENT_TAB_ITEM -> {
                        AppLogger.log(Event.oneClickMap())
                        Analytics.trackMapTab("One Click")
                    }
                    BuyNowTab.LIST_FRAGMENT_TAB_ITEM -> {
                        AppLogger.log(Event.oneClickList())
                        Analytics.trackListTab("One Click")
                    }
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Dismisses any open store details sheet before leaving for the address screen, which
        // answers through the "addresses_request_key" listener below.
        viewBinding.searchView.clicks().onEach {
            (childFragmentManager.findFragmentByTag(StoresSheet.tag()) as StoresSheet?)?.dismiss()
            Analytics.addressClicked("One Click")
            val address = viewModel.address.value
            val action = BuyNowFragmentDirections.actionToAddress(address?.address)
            findNavController().navigate(action)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Also fires when showAddress calls setText, so a programmatic address update rewrites
        // searchQuery and the clear button visibility too.
        viewBinding.searchView.textChanges()
            .onEach { viewBinding.clear.isVisible = it.isNotEmpty() }
            .onEach { viewModel.searchQuery.value = it.toString() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Clearing the text fires textChanges, which hides the clear button and empties
        // searchQuery before the address is reset to null.
        viewBinding.clear.clicks().onEach {
            viewBinding.searchView.clearFocus()
            viewBinding.searchView.text.clear()
            (childFragmentManager.findFragmentByTag(StoresSheet.tag()) as StoresSheet?)?.dismiss()
            viewModel.selectAddress(null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.allToday.checkedChanges().onEach {
            // copy keeps the other filter field; with allDay true, checking this box gives today =
            // true and allDay = true. Analytics fires only on checking, not unchecking.
            viewModel.filter.value = viewModel.filter.value.copy(today = it)
            if (it) Analytics.trackFilter("One Click", viewBinding.allToday.text.toString())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.allDay.checkedChanges().onEach {
            viewModel.filter.value = viewModel.filter.value.copy(allDay = it)
            if (it) Analytics.trackFilter("One Click", viewBinding.allDay.text.toString())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Stores, order result and address are collected only while the view is at least STARTED.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.stores.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleStoresResult(it) }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.orderResult.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleOrderResult(it) }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.address.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect { showAddress(it) }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // Selected store and errors are collected from CREATED upward, so they keep
                // running while the view is stopped.
                viewModel.selectedStore.flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
                    .collect { showStoreSheet(it) }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.errors.flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
                    .collect { error ->
                        context?.let { c ->
                            if (error != null) error.showError(c, source = "Fast Order Pharmacy")
                        }
                    }
            }
        }

        // Result of go to address screen.
        setFragmentResultListener("addresses_request_key") { _, result ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Same version split as in onCreate.
                BundleCompat.getParcelable(result, "addresses_result_key", Address::class.java)
            } else {
                result.getParcelable("addresses_result_key")
            }
            // A missing value or a non-Address value is ignored, leaving the current address
            // unchanged.
            val address = parcelable as? Address
            if (address != null) viewModel.selectAddress(address)
        }

        // After auth process.
        setFragmentResultListener("AUTH_RESULT_KEY") { _, _ ->
            // Show order check sheet again.
            viewModel.lastCheckStore.value?.let { showStoreSheet(it) }
        }

        // A type of 0 is treated as unset; for example, with type 0 and defaultTab 1, load gets 1,
        // while a nonzero type kept by the view model wins.
        val type = if (viewModel.type.value == 0) defaultTab else viewModel.type.value
        viewModel.load(phone, clientId, type, navArgs)
    }

    /**
     * Per-index tag, for example "one_click_check#1", that selectTab uses to find existing tab
     * fragments.
     */
    private fun getTabTag(index: Int) = "one_click_check#$index"

    //region Navigation

    private fun navigateToAuth(phone: String? = null) {
        // Phone may be null, as it is when coming from checkout.
        findNavController().navigate(R.id.auth, AuthArgs(phone).toBundle())
    }

    //endregion

    //region Handle Results

    private fun handleStoresResult(result: Resource<List<OrderCheckStore>>) {
        // The progress overlay follows the loading flag; the error branch shows a dialog labelled
        // with this screen's source.
        showProgress(result.isLoading)
        if (result.status == Resource.Status.ERROR) {
            result.error?.run {
                showError(requireContext(), source = "Fast Order Pharmacy")
            }
        }
    }

    private fun handleOrderResult(result: Resource<OrderConfirm>) {
        // Has no effect when no order sheet is showing.
        setSheetLoading(result.isLoading)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                result.data?.let {
                    val store = viewModel.selectedStore.value
                    // Attaches the store from the current selection; with no selection the order's
                    // store is null.
                    val order = it.copy(store = store?.store)
                    (childFragmentManager.findFragmentByTag(OrderCheckSheet.tag()) as? OrderCheckSheet)?.dismiss()
                    val intent = Intent(context, OrderSuccessActivity::class.java).apply {
                        putExtra("extra_order", order)
                        putExtra("arg_type", "buy_now")
                    }
                    // The activity's result is handled in onSelectionResult.
                    resultLauncher.launch(intent)
                }
            }
            Resource.Status.ERROR -> {
                result.error?.run {
                    showError(requireContext(), source = "Fast Order Pharmacy") {
                        // Closing the order error leaves this screen.
                        findNavController().popBackStack()
                    }
                }
            }
            else -> {}
        }
    }

    //endregion

    private fun showAddress(address: Address?) {
        // A null address sets empty text, which also clears searchQuery through textChanges.
        viewBinding.searchView.setText(address?.address)
    }

    private fun placeOrder(orderCheckStore: OrderCheckStore, phone: String?) {
        // Orders only when stock is positive; zero or negative quantity is ignored without
        // feedback.
        if (orderCheckStore.availability.availableQuantity > 0) {
            AppLogger.log(Event.oneClickOrder())
            viewModel.createOrder(uuid, orderCheckStore, phone)
        }
    }

    private fun onSelectionResult(result: ActivityResult) {
        // Missing data or extra becomes an empty list; exactly one id opens that order's detail,
        // and zero or several ids go to the stores screen.
        val ids = result.data?.getStringArrayListExtra("extra_order_ids")
            ?: listOf()
        if (ids.size == 1) {
            findNavController().navigate(
                R.id.action_to_order_detail,
                bundleOf("display_order_id" to ids.first())
            )
        } else {
            findNavController().navigate(BuyNowFragmentDirections.actionToStores())
        }
    }

    private fun showStoreSheet(checkStore: OrderCheckStore?) {
        // Prevents stacking a second sheet, for example when the auth result listener asks to show
        // the last store again.
        if (childFragmentManager.findFragmentByTag(OrderCheckSheet.tag()) != null) return
        if (checkStore == null) return
        val orderSheet = OrderCheckSheet.create(checkStore)
        orderSheet.setClient(viewModel.client.value)
        // Collectors live in the view lifecycle scope; when unauthorized, the sheet closes and the
        // AUTH_RESULT_KEY listener reopens it for lastCheckStore after auth.
        orderSheet.orderClicks.onEach {
            if (viewModel.isAuthorized()) {
                placeOrder(it, orderSheet.phone)
            } else {
                orderSheet.dismiss()
                navigateToAuth(orderSheet.phone)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        orderSheet.checkoutClicks.onEach {
            if (viewModel.isAuthorized()) {
                Analytics.checkoutStarted("Fast Order Pharmacy")
                // Checkout uses the navigation phone and clientId, not the phone typed in the
                // sheet.
                viewModel.checkout(it, phone, clientId)
            } else {
                orderSheet.dismiss()
                navigateToAuth()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        orderSheet.dismissals.onEach {
            // Resetting selectedStore makes its collector call showStoreSheet(null), which returns
            // early.
            viewModel.selectedStore.value = null
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        Analytics.track(TrackerEvent.orderCheckShown())
        // The tag lets the guard above, setSheetLoading and handleOrderResult find this sheet.
        orderSheet.show(childFragmentManager, OrderCheckSheet.tag())
    }

    private fun showProgress(show: Boolean) {
        viewBinding.progress.isVisible = show
    }

    private fun setSheetLoading(show: Boolean) {
        (childFragmentManager.findFragmentByTag(OrderCheckSheet.tag()) as? OrderCheckSheet)?.setLoading(show)
    }

    private fun selectTab(position: Int) {
        // Show the selected tab's fragment, creating it if needed, and hide the others.
        for (i in 0 until BuyNowTab.all().size) {
            val fragment = childFragmentManager.findFragmentByTag(getTabTag(i))
            if (i == position) {
                if (fragment != null) {
                    childFragmentManager.beginTransaction().show(fragment).commit()
                } else {
                    childFragmentManager.beginTransaction()
                        .add(
                            R.id.consumerContainer,
                            BuyNowTab.fragment(this::class.java.name, i),
                            getTabTag(i)
                        ).commit()
                }
            } else {
                if (fragment != null) childFragmentManager.beginTransaction().hide(fragment).commit()
            }
        }
    }
}
