package addressselection

import app.navigation.AppNavigator
import ru.zenvenix.ui.main.addresses.main.MainAddressSelectionFragment

/**
 * MainAddressSelectionFragment's click callbacks: kind 1 leaves through the navigator, kinds 2–6
 * send the screen's actions to its view model.
 */
internal class AddressSelectionCallbacks(
    private val fragment: MainAddressSelectionFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (fragment.navigator as AppNavigator).onCancel()
            2 -> fragment.viewModel.onAction(AddressSelectionAction.RegionClick)
            3 -> fragment.viewModel.onAction(AddressSelectionAction.PickupClick)
            4 -> fragment.viewModel.onAction(AddressSelectionAction.DeliveryClick)
            5 -> fragment.viewModel.onAction(AddressSelectionAction.EmptyStateClick)
            else -> fragment.viewModel.onAction(AddressSelectionAction.AddAddressClick)
        }
    }
}
