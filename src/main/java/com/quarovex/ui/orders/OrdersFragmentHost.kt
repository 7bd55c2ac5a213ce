/*
 * Hosts an orders screen with two tabs in one container, one for orders and one for ordered
 * products. The starting tab is the one stored in the view model if set, otherwise the one from
 * the navigation argument. Each tab selection is written back to the view model and passed to
 * showTab. Two view model event flows each log an analytics event and then navigate.
 */
package com.quarovex.ui.orders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.OrdersHostFragmentBinding
import base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import orders.OrderedProductsFragment
import orders.OrdersPreferences
import orders.OrdersTab
import orders.OrdersViewModel
import reactivecircus.flowbinding.material.tabSelectionEvents
import analytics.AnalyticsEvent
import analytics.AppLogger

class OrdersFragmentHost : BaseFragment(R.layout.orders_host_fragment) {

    /**
     * Must be assigned before onViewCreated first reads viewModel, because reading a lateinit
     * property before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Показывает выбранную вкладку (добавляет её фрагмент при первом показе) и скрывает остальные
     */
    private fun showTab(tab: OrdersTab) {
        // Child fragments are tagged with the enum name and only hidden or shown after their first
        // add, so switching tabs keeps their state. An unselected tab that was never added is
        // skipped, so its fragment is created only on first selection.
        OrdersTab.values().forEach { currentTab ->
            val fragment = childFragmentManager.findFragmentByTag(currentTab.name)
            when {
                currentTab == tab && fragment == null ->
                    childFragmentManager.beginTransaction().add(R.id.consumerContainer, createTabFragment(currentTab), currentTab.name)
                        .commit()
                currentTab == tab && fragment != null ->
                    childFragmentManager.beginTransaction().show(fragment).commit()
                currentTab != tab && fragment != null ->
                    childFragmentManager.beginTransaction().hide(fragment).commit()
            }
        }
    }

    private fun createTabFragment(tab: OrdersTab): BaseFragment = when (tab) {
        OrdersTab.ORDERS_TAB -> OrdersFragment.newInstance()
        OrdersTab.ORDERED_PRODUCTS_TAB -> OrderedProductsFragment()
    }

    private val navArgs: OrdersPreferences by navArgs()

    private val viewModel: OrdersViewModel by viewModels { viewModelFactory }

    private val viewBinding by viewBinding(OrdersHostFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val preferenceTab = when {
            navArgs.isOrderedProducts -> OrdersTab.ORDERED_PRODUCTS_TAB
            else -> OrdersTab.ORDERS_TAB
        }

        viewModel.routeToProfile()
        viewModel.addPrescription()

        viewBinding.run {
            // The stored tab takes precedence, so a recreated view restores the last selection;
            // the navigation argument applies only when nothing is stored.
            val selectedTab = viewModel.currentTab().value ?: preferenceTab
            // Tab positions and enum ordinals are converted in both directions here and in the map
            // below, so the layout's tab order must match the enum's declaration order.
            tabLayout.selectTab(tabLayout.getTabAt(selectedTab.ordinal))
            tabLayout.tabSelectionEvents()
                .map { OrdersTab.values()[it.tab.position] }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    viewModel.currentTab().value = it
                    showTab(it)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        viewModel.routeToProfileEvent
            .onEach {
                // The event is logged before navigation, so it is recorded even if navigate
                // throws.
                AppLogger.logEvent(AnalyticsEvent.routeToProfile())
                findNavController().navigate(OrdersFragmentHostDirections.actionOrdersFragmentHostToProfile())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.addPrescriptionEvent
            .onEach {
                AppLogger.logEvent(AnalyticsEvent.addPrescription())
                findNavController().navigate(OrdersFragmentHostDirections.actionOrdersFragmentHostToPrescriptionPreferences())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
