/*
 * Hosts a stores screen with two tabs, map and list, and swaps their child fragments in one
 * container. Each tab selection logs an analytics event and then shows that tab's fragment, but
 * only while the view is resumed. Location permissions are requested when the view is created, and
 * the result goes to the activity-scoped view model. While the view is started, three view-model
 * flows are collected: addresses opens the address picker dialog, store reselects the map tab, and
 * errors are shown. The picker's result comes back through a fragment result listener and is
 * passed to the view model.
 */
package com.quarovex.ui.stores

import analytics.Analytics
import analytics.AnalyticsEvent
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.StoresHostFragmentBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.addresses_for_stores.AddressesFragment
import com.quarovex.valueobject.Address
import utils.handleError
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import permissions.registerPermissionRequest
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents

class StoresFragment : BaseFragment(R.layout.stores_host_fragment), MenuProvider {

    companion object

    private val viewBinding by viewBinding(StoresHostFragmentBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the factory must be injected before this property is first read.
     */
    private val viewModel: StoresViewModel by activityViewModels { viewModelFactory }

    /**
     * Decides which tab is added already selected: "map" selects position 0, "list" would select
     * position 1.
     */
    private val initialTab: String = "map"
    private val tabArgument: Int = 1

    private val locationPermissions = registerPermissionRequest(arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    )) { viewModel.onPermissionResult(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both callbacks below do nothing; the provider is active only while the view is resumed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewBinding.tabLayout.apply {
            // Starts from an empty layout so exactly two tabs exist, with map at 0 and list at 1,
            // which showTab and createTabFragment depend on.
            removeAllTabs()
            clearOnTabSelectedListeners()
            addTab(newTab().setText(R.string.button_map_co), initialTab == "map")
            addTab(newTab().setText(R.string.button_list_co), initialTab == "list")
        }

        viewBinding.tabLayout.tabSelectionEvents().filterIsInstance<TabLayoutSelectionEvent.TabSelected>().map { it.tab.position }
            .onEach { tabPosition ->
                // Report which tab (map or list) was opened
                if (tabPosition == 0) {
                    Analytics.log(AnalyticsEvent.storesMap())
                }
                if (tabPosition == 1) {
                    Analytics.log(AnalyticsEvent.storesList())
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { tabPosition -> showTab(tabPosition) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        locationPermissions.request()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addresses.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Each addresses emission opens a new picker, prefilled with the selected
                    // address text or an empty string when none is set.
                    AddressesFragment.newInstance(viewModel.selectedAddress.value?.address ?: "")
                            .show(parentFragmentManager, AddressesFragment.TAG)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.store.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { selectFirstTab() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { showError(it) }
        }

        // A missing result or one that is not an Address is ignored; API 33+ uses the typed
        // lookup.
        setFragmentResultListener("addresses_request_key") { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("addresses_result_key", Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("addresses_result_key")
            }
            val address = parcelable as? Address
            if (address != null) {
                viewModel.onAddressSelected(address)
            }
        }
    }

    fun showError(error: Throwable?) {
        // Does nothing if detached, and a null error is skipped.
        val context = context ?: return
        error?.handleError(context, category = "Other")
    }

    private fun selectFirstTab() {
        viewBinding.tabLayout.getTabAt(0)?.select()
    }

    private fun showTab(tabPosition: Int) {
        // Fragments are hidden rather than removed, so each tab keeps its state. Example:
        // selecting 1 the first time finds no "stores#1", so it adds the list fragment and hides
        // "stores#0".
        for (position in 0 until 2) {
            val tag = tabTag(position)
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (position == tabPosition) {
                if (fragment != null) childFragmentManager.beginTransaction().show(fragment).commit() else {
                    childFragmentManager.beginTransaction().add(R.id.consumerContainer, createTabFragment(position), tag).commit()
                }
            } else {
                if (fragment != null) childFragmentManager.beginTransaction().hide(fragment).commit()
            }
        }
    }

    private fun createTabFragment(position: Int): BaseFragment {
        return when (position) {
            // Both tabs receive the same argument, 1.
            0 -> StoresMapFragment.newInstance(tabArgument)
            1 -> StoresListFragment.newInstance(tabArgument)
            else -> throw IllegalArgumentException()
        }
    }

    private fun tabTag(position: Int) = "stores#$position"

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
}
