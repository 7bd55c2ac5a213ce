/*
 * Lets the user choose a store for an order, showing stores either as a list or on a map under two
 * tabs. Address search text, filter checkboxes and location permission results are pushed into
 * StoresForOrderViewModel, and the screen reacts to its address, stores, focusedStore and
 * selectedStore flows. An address is picked in AddressesFragment, which reports back through the
 * fragment result listener, and the chosen Address is passed to selectAddress. A focused store
 * opens StoreDetailsDialog, and closing the dialog clears focusedStoreId. A selected store is
 * logged and returned as the "result_store" extra with RESULT_OK before the activity finishes.
 */
package com.quarovex.ui.stores_for_order_2

import analytics.Analytics
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.ActivityStoresForOrder2Binding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.addresses_for_stores.AddressesFragment
import com.quarovex.valueobject.Address
import com.quarovex.valueobject.OrderCheckStore
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.checkedChanges
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents
import storesfororder.StoreDetailsDialog
import storesfororder.StoresForOrderViewModel
import storeslist.StoresListFragment
import storesmap.StoresMapFragment

class StoresForOrderActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: StoresForOrderViewModel
        by viewModels { viewModelFactory }
    /**
     * Index of the tab last passed to selectTab; the initial 1 corresponds to the map fragment in
     * createTabFragment.
     */
    private var selectedTab = 1
    private val viewBinding by viewBinding(ActivityStoresForOrder2Binding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view binding is built from the inflated content view, so this call must come before
        // any viewBinding access below.
        setContentView(R.layout.activity_stores_for_order_2)
        viewBinding.backButton.clicks()
            .onEach { finish() }
            .launchIn(lifecycleScope)
        viewBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty, so the clear button is shown only while the
                // field holds at least one character.
                viewBinding.clear.isVisible = s?.toString().isNullOrEmpty().not()
            }
        })
        viewBinding.searchView.clicks()
            .onEach {
                // The picker opens as a dialog and receives the current address text as "query",
                // which is null when no address is selected.
                AddressesFragment().apply {
                    arguments = bundleOf("query" to viewModel.address.value?.address)
                }.show(supportFragmentManager, AddressesFragment::class.simpleName)
            }
            .launchIn(lifecycleScope)
        viewBinding.clear.clicks()
            .onEach { viewModel.selectAddress(null) }
            .launchIn(lifecycleScope)
        // Each checkbox replaces the filter with a copy that changes only its own flag, keeping
        // the other two flags from the current value.
        viewBinding.allAvailable.checkedChanges()
            .onEach { viewModel.filter.value = viewModel.filter.value.copy(allAvailable = it) }
            .launchIn(lifecycleScope)
        viewBinding.allToday.checkedChanges()
            .onEach { viewModel.filter.value = viewModel.filter.value.copy(allToday = it) }
            .launchIn(lifecycleScope)
        viewBinding.allDay.checkedChanges()
            .onEach { viewModel.filter.value = viewModel.filter.value.copy(allDay = it) }
            .launchIn(lifecycleScope)

        // Only TabSelected events pass, so reselecting the current tab does nothing, and
        // selections are handled only while the activity is resumed.
        viewBinding.tabLayout.tabSelectionEvents()
            .filterIsInstance<TabLayoutSelectionEvent.TabSelected>()
            .map { it.tab.position }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { selectTab(it) }
            .launchIn(lifecycleScope)

        // Ожидание результата (пользователь выбрал/не выбрал адрес)
        supportFragmentManager.setFragmentResultListener(
            "addresses_request_key",
            this
        ) { key, result -> onAddressResult(key, result) }

        PermissionRequester(this).request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .onEach { viewModel.permissionStates.update(it) }
            .launchIn(lifecycleScope)

        // A null address sets null text, which empties the field, and the TextWatcher above then
        // hides the clear button.
        lifecycleScope.launch {
            viewModel.address.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                viewBinding.searchView.setText(it?.address)
            }
        }
        lifecycleScope.launch {
            viewModel.stores.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                // The filter checkboxes stay hidden while the store list is loading.
                viewBinding.checkboxGroup.isVisible = it.isLoading.not()
            }
        }
        lifecycleScope.launch {
            viewModel.focusedStore.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                focusStore(it)
            }
        }
        lifecycleScope.launch {
            viewModel.selectedStore.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                returnStoreResult(it)
            }
        }
    }

    /**
     * Uses one transaction per tab: the chosen tab's fragment is attached if it exists or added
     * under its tag, and the other tab's fragment is detached. For example, on the first selection
     * of index 0, "stores#0" is not found, so StoresListFragment is added; if "stores#1" has no
     * fragment, the branch yields null and no commit happens.
     */
    private fun selectTab(index: Int) {
        this.selectedTab = index

        (0..1).forEach { i ->
            val fragment = supportFragmentManager.findFragmentByTag(tabTag(i))
            if (index == i) {
                if (fragment != null) {
                    supportFragmentManager.beginTransaction().attach(fragment)
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.consumerContainer, createTabFragment(index), tabTag(index))
                }
            } else {
                if (fragment != null) {
                    supportFragmentManager.beginTransaction().detach(fragment)
                } else {
                    null
                }
            }?.commit()
        }
    }

    private fun createTabFragment(i: Int): Fragment {
        // Only 0 and 1 are valid indices, matching the 0..1 range in selectTab.
        return when (i) {
            0 -> StoresListFragment()
            1 -> StoresMapFragment()
            else -> throw IllegalArgumentException()
        }
    }

    private fun tabTag(i: Int): String {
        return "stores#$i"
    }

    private fun onAddressResult(key: String, result: Bundle) {
        (result.getParcelable<Parcelable>("addresses_result_key") as? Address)?.let {
            viewModel.selectAddress(it)
        }
    }

    private fun focusStore(store: OrderCheckStore) {
        val fragment = supportFragmentManager.findFragmentByTag(StoreDetailsDialog.tag())
        // A details dialog that is already showing blocks a new one, so repeated focus emissions
        // do not stack dialogs.
        if (fragment != null) return

        val completeId = store.amount
        // quantities are capped by the item's limit, if it has one
        val availableId = store.items.sumOf { if((it.limitValue ?: Int.MAX_VALUE) < it.quantity) it.limitValue ?: 0 else it.quantity }
        Analytics.logStoreDetailsShown(availableId, store.items.size, completeId)
        val dialog = StoreDetailsDialog.newInstance(store)
        // Closing the dialog clears the focused id in the view model.
        dialog.dismissed()
            .onEach { viewModel.focusedStoreId.value = null }
            .launchIn(lifecycleScope)
        dialog.show(supportFragmentManager, StoreDetailsDialog.tag())
        // The id is set only after the dialog has been shown.
        viewModel.focusedStoreId.value = store.id
    }

    private fun returnStoreResult(store: OrderCheckStore) {
        val completeId = store.amount
        // Unlike focusStore, this sum does not apply item limits.
        val availableId = store.items.sumOf { it.quantity }
        Analytics.logStoreSelected(availableId, store.items.size, store.store.address, store.availability.hasAllItems, completeId)
        val result = Intent()
        result.putExtra("result_store", store)
        // The result must be set before finish so that the calling screen receives it.
        setResult(RESULT_OK, result)
        finish()
    }

    companion object
}
