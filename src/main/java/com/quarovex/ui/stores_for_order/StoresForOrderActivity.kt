/*
 * Hosts the store picker for checkout: switchable tab fragments, an address search, three
 * availability filters, and a store details dialog. The activity mostly forwards user input into
 * StoresForOrderViewModel and reacts to its flows. Address changes refill the search field.
 * Loading state shows or hides the filters. storeAdded opens the details dialog, whose selections
 * go to selectStore. storeRemoved ends the screen, passing that store back to the caller as the
 * activity result.
 */
package com.quarovex.ui.stores_for_order

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.valueobject.OrderCheckStore
import com.quarovex.databinding.ActivityStoresForOrder2Binding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.addresses_for_stores.AddressesFragment
import com.quarovex.valueobject.Address
import viewmodel.StoresForOrderViewModel
import errors.ErrorNotifier
import base.BaseActivity
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tabs.TabItem
import analytics.Analytics
import permissions.registerPermissionsLauncher
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.checkedChanges
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents
import javax.inject.Inject

class StoresForOrderActivity : BaseActivity() {
    private val viewBinding by viewBinding(ActivityStoresForOrder2Binding::bind)
    /**
     * Starts on the map tab, so a later selection of that same tab sends no analytics; only real
     * tab changes are reported.
     */
    private var currentTab = TabItem.MAP_FRAGMENT_TAB_ITEM

    /**
     * The viewModels delegate is lazy and reads this factory on first access, so injection must
     * finish before viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<StoresForOrderViewModel> {
        viewModelFactory
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts.
     * trySend does not suspend; whether the result is kept depends on the receiving channel.
     */
    private val locationPermissionRequest =
        registerPermissionsLauncher(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) { isGranted ->
            viewModel.locationPermissionResult().trySend(isGranted)
        }

    /**
     * cartSize counts units and items.size counts lines: quantities 3 and 1 give cartSize 4 and 2
     * lines. The store travels back as the "result_store" extra.
     */
    private fun returnResultAndFinish(result: OrderCheckStore) {
        val resultIntent = Intent()
        val cartSize = result.items.sumOf { it.quantity }
        Analytics.storeConfirmed(
            cartSize,
            result.items.size,
            result.store.address,
            result.availability.hasAllItems,
            result.amount,
        )
        resultIntent.putExtra("result_store", result)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun focusStore(item: OrderCheckStore) {
        // The tag check stops a second dialog from opening when storeAdded emits while one is
        // already showing.
        val tag = StoreDetailsDialog.tag()
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = StoreDetailsDialog.newInstance(item)
            // These collectors run in the activity's lifecycleScope, not the dialog's, so they
            // stop only when the activity is destroyed.
            dialog
                .dismissEvents()
                .onEach {
                    viewModel.selectedStoreId.value = null
                }.launchIn(lifecycleScope)
            dialog.show(supportFragmentManager, tag)
            dialog
                .storeSelections()
                .onEach {
                    // The buttons are disabled only when no store was selected at tap time.
                    // selectStore is called in both cases.
                    if (!viewModel.isStoreSelected()) {
                        dialog.setButtonsEnabled(false)
                    }
                    Analytics.trackScreen("Checkout Pharmacy")
                    viewModel.selectStore(it)
                }.launchIn(lifecycleScope)
            viewModel.selectedStoreId.value = item.id
        }
    }

    /**
     * showTab uses this tag to find existing fragments, for example "stores#1" for position 1.
     */
    private fun fragmentTag(position: Int): String = "stores#$position"

    private fun onAddressesResult(result: Bundle) {
        // API 33 and later use the typed getter. Older versions read an untyped Parcelable. The
        // safe cast turns any non-Address value into null.
        val address =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(result, "addresses_result_key", Address::class.java)
            } else {
                result.getParcelable<Parcelable>("addresses_result_key")
            } as? Address

        // A missing address is ignored. The clear button is the only path that sets the address to
        // null.
        if (address != null) {
            viewModel.setAddress(address)
        }
    }

    private fun showTab(
        position: Int,
    ) {
        // The selected tab's fragment is added the first time and shown after that. Other
        // fragments are hidden rather than removed, so they keep their state. Each change is
        // committed as its own transaction.
        for (i in TabItem.all().indices) {
            val tag = fragmentTag(i)
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (i == position) {
                fragment?.let {
                    supportFragmentManager.beginTransaction().show(it).commit()
                } ?: supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.consumerContainer,
                        TabItem.fragment(StoresForOrderActivity::class.java.name, i),
                        tag,
                    ).commit()
            } else {
                fragment?.let {
                    supportFragmentManager.beginTransaction().hide(it).commit()
                }
            }
        }
    }

    /**
     * A null error is ignored.
     */
    fun showError(it: Throwable?) {
        it?.let { ErrorNotifier.show(it, this@StoresForOrderActivity, screenName = "Checkout") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stores_for_order_2)

        val binding = viewBinding

        binding.backButton.clicks()
            .onEach {
                finish()
            }.launchIn(lifecycleScope)

        binding.searchView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                // Text filled in by the address collector also passes through here, so setting a
                // null address hides the clear button.
                override fun afterTextChanged(s: Editable?) {
                    binding.clear.visibility =
                        if (s?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            },
        )

        // The dialog is prefilled with the current address. Its choice returns through the
        // "addresses_request_key" listener registered below.
        binding.searchView.clicks()
            .onEach {
                val dialog = AddressesFragment()
                dialog.arguments =
                    bundleOf("query" to viewModel.address.value?.address)
                dialog.show(
                    supportFragmentManager,
                    AddressesFragment::class.simpleName,
                )
                Analytics.trackOpen("Checkout")
            }.launchIn(lifecycleScope)

        binding.clear.clicks()
            .onEach {
                viewModel.setAddress(null)
            }.launchIn(lifecycleScope)

        // Each checkbox replaces only its own field of orderFilter through copy, leaving the other
        // two filters unchanged. Analytics fire only when a box becomes checked.
        binding.allAvailable.checkedChanges()
            .onEach {
                viewModel.orderFilter.value =
                    viewModel.orderFilter.value.copy(
                        allAvailable = it,
                    )
                if (it) {
                    Analytics.trackFilter(
                        screenName = "Checkout",
                        filterName = binding.allAvailable.text.toString(),
                    )
                }
            }.launchIn(lifecycleScope)

        binding.allToday.checkedChanges()
            .onEach {
                viewModel.orderFilter.value =
                    viewModel.orderFilter.value.copy(
                        allToday = it,
                    )
                if (it) {
                    Analytics.trackFilter(
                        screenName = "Checkout",
                        filterName = binding.allToday.text.toString(),
                    )
                }
            }.launchIn(lifecycleScope)

        binding.allDay.checkedChanges()
            .onEach {
                viewModel.orderFilter.value =
                    viewModel.orderFilter.value.copy(
                        allDay = it,
                    )
                if (it) {
                    Analytics.trackFilter(
                        screenName = "Checkout",
                        filterName = binding.allDay.text.toString(),
                    )
                }
            }.launchIn(lifecycleScope)

        // Shows the fragment of the selected tab and reports tab changes
        binding.tabLayout.tabSelectionEvents()
            .filterIsInstance<TabLayoutSelectionEvent.TabSelected>()
            .map { it.tab.position }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // The fragment is switched before any analytics work, and on every selection, even
                // when the tab is unchanged.
                showTab(it)
            }.map {
                TabItem.fromId(it)
            }.onEach {
                if (currentTab != it) {
                    currentTab = it
                    when (it) {
                        TabItem.MAP_FRAGMENT_TAB_ITEM ->
                            Analytics
                                .trackMapTab("Checkout")
                        TabItem.LIST_FRAGMENT_TAB_ITEM ->
                            Analytics
                                .trackListTab("Checkout")
                        else -> {}
                    }
                }
            }.launchIn(lifecycleScope)

        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(
            "addresses_request_key",
            this,
        ) { _, result -> onAddressesResult(result) }

        // The permission request runs on every onCreate, including after recreation.
        locationPermissionRequest.launch()

        // Collection stops below STARTED and restarts later, at which point the current address is
        // re-applied to the field.
        lifecycleScope.launch {
            viewModel.address
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { viewBinding.searchView.setText(it?.address) }
        }

        lifecycleScope.launch {
            viewModel.stores
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // The filter group stays hidden while stores are loading.
                    viewBinding.checkboxGroup.visibility =
                        if (!it.isLoading) View.VISIBLE else View.GONE
                }
        }

        lifecycleScope.launch {
            // Each emitted store opens its details dialog, unless a dialog is already open.
            viewModel.storeAdded.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                focusStore(it)
            }
        }

        lifecycleScope.launch {
            // An emission here ends the screen with that store as the result.
            viewModel.storeRemoved.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                returnResultAndFinish(it)
            }
        }

        lifecycleScope.launch {
            // Collected from CREATED rather than STARTED, so errors are still shown while the
            // activity is stopped.
            viewModel.errors.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect {
                showError(it)
            }
        }
    }
}
