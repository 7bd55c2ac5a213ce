package addressselection

import app.addresses.selection.ScreenAction
import app.addresses.selection.ViewEvent
import app.sheet.ViewEffect

/** MainAddressSelectionFragment's own taps (AddressSelectionCallbacks kinds 2–6), handled by AddressSelectionViewModel. */
sealed class AddressSelectionAction : ViewEvent() {
    /** The region row's icon. */
    object RegionClick : AddressSelectionAction()
    /** The switch's left (pickup) segment. */
    object PickupClick : AddressSelectionAction()
    /** The switch's right (delivery) segment. */
    object DeliveryClick : AddressSelectionAction()
    /** The empty state's button. */
    object EmptyStateClick : AddressSelectionAction()
    /** The add-new-address button under the list. */
    object AddAddressClick : AddressSelectionAction()
}

/** The choice is saved: the screen closes (the fragment's ScreenAction branch). */
object CloseScreen : ScreenAction()

/** The region row's icon opens the region list. */
object OpenRegionSelection : ViewEffect()
