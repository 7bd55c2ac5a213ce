/*
 * Shows a full-height bottom sheet of delivery addresses, driven by a view model through the base
 * dialog class. The sheet supplies the view model, wires the add and reset buttons and the list
 * adapter, renders each state and reacts to one-off effects. User actions go out only as
 * DeliveryAddressesListEvent values through sendEvent. The view model answers with new state, or
 * with effects that open a removal confirmation or navigate to the addresses list dialog.
 */
package ru.zenvenix.ui.main.addresses.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import base.BaseDynamicBottomSheetDialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import databinding.BottomSheetDeliveryAddressesListBinding

import deliveryaddresses.DeliveryAddressesAdapter
import deliveryaddresses.DeliveryAddressesListEffect
import deliveryaddresses.DeliveryAddressesListEvent
import deliveryaddresses.DeliveryAddressesListState
import deliveryaddresses.DeliveryAddressesListViewModel
import deliveryaddresses.OpenAddressesList
import deliveryaddresses.ShowRemoveAddressDialog

import navigation.navigateSafely
import navigator.NavigationProvider

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.zenvenix.R

import ui.onClick

class DeliveryAddressesListBottomSheet :
    BaseDynamicBottomSheetDialog<DeliveryAddressesListState, DeliveryAddressesListEffect, DeliveryAddressesListEvent, DeliveryAddressesListViewModel>() {

    private var _binding: BottomSheetDeliveryAddressesListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so setupViews and render must
     * only run while the view exists.
     */
    private val binding get() = _binding!!

    private val addressesViewModel: DeliveryAddressesListViewModel by viewModel()

    /**
     * One adapter lives as long as the fragment instance, so it can outlive any single view and
     * its RecyclerView.
     */
    private val adapter = DeliveryAddressesAdapter()

    private val navProvider: NavigationProvider by inject()

    override fun getViewModel(): DeliveryAddressesListViewModel = addressesViewModel

    override fun setupViews() = with(binding) {
        rvAddress.adapter = adapter

        addButton.onClick {
            sendEvent(DeliveryAddressesListEvent.AddClicked)
        }

        resetButton.onClick {
            sendEvent(DeliveryAddressesListEvent.ResetClicked)
        }
    }

    override fun handleEffect(effect: DeliveryAddressesListEffect) {
        when (effect) {
            is ShowRemoveAddressDialog -> {
                val context = requireContext()
                // Only the positive button sends RemoveConfirmed with the id carried by the
                // effect. Cancelling sends nothing, so the address stays.
                val onConfirm = {
                    sendEvent(DeliveryAddressesListEvent.RemoveConfirmed(effect.addressId))
                }
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.delivery_addresses_list_remove_dialog_description)
                    .setPositiveButton(R.string.delete) { _, _ -> onConfirm() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
            }
            // Navigation goes through the injected NavigationProvider's controller, not one looked
            // up from this sheet.
            OpenAddressesList -> navProvider.navController.navigateSafely(
                R.id.action_nav_root_cart_to_delivery_addresses_list_dialog
            )
        }
    }

    override fun render(state: DeliveryAddressesListState) {
        binding.run {
            // Example: with no header, an empty rvItems and isMultipleMode false, only emptyState
            // stays visible. The header, the container and both buttons are hidden, and the
            // adapter receives an empty list.
            header.isVisible = state.header != null
            state.header?.let { header.setup(it) }

            emptyState.isVisible = state.rvItems.isEmpty()
            container.isVisible = state.rvItems.isNotEmpty()

            addButton.isVisible = state.isMultipleMode
            resetButton.isVisible = state.isMultipleMode

            adapter.submitList(state.rvItems)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDeliveryAddressesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view. dismissAllowingStateLoss then closes
        // the dialog along with its view, and does not throw if state was already saved.
        _binding = null
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretch the bottom sheet to the full height
        val dialog = (this.dialog as BottomSheetDialog?)!!
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        bottomSheet.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    private companion object {
        const val defaultIndex: Int = 0
    }
}
