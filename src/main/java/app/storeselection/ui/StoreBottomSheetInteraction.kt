package app.storeselection.ui

import app.store.models.ShopType

/** What the store info sheet (StoreBottomSheet) sends its view model. */
sealed class StoreBottomSheetInteraction : AbstractStoreSheetBase() {
    class OpenPartnerInfoClicked(val description: String?) : StoreBottomSheetInteraction()
    class OpenPhoneClicked(val phone: String) : StoreBottomSheetInteraction()
    /** The confirm button when the sheet was opened for ShopType.StoreAddress (browsing store addresses, where the sheet hides it). */
    object PickupClicked : StoreBottomSheetInteraction()
    /** The confirm button for every other [type]. */
    class ShopTypeClicked(val type: ShopType) : StoreBottomSheetInteraction()
}
