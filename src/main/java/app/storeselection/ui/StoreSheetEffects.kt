package app.storeselection.ui

/** The store info sheet's effects (StoreBottomSheet.handleEffect). */
object CloseSheet : AbstractStoreSelectionBase()

class OpenPartnerInfoClicked(val description: String?) : AbstractStoreSelectionBase()

class OpenPhoneClicked(val phone: String) : AbstractStoreSelectionBase()

/** The store was confirmed: the sheet hands it to the store selection screen's view model. */
object OpenStoreClicked : AbstractStoreSelectionBase()
