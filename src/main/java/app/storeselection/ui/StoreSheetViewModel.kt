package app.storeselection.ui

import android.app.Application
import app.sheet.BaseViewModel
import app.store.StoresRepository
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import storeselection.StoreSelectionMapper

/**
 * The store info sheet's view model (ServiceFactory.2 kind 23 builds it from StoreBottomSheetArgs;
 * its stock source and AddressSelectionState, which exists nowhere, are not taken: nothing here calls them). It shows the
 * store [storeId] that store selection has loaded, mapped with its products as the list tab maps it; the confirm
 * button closes the sheet and confirms the store to the store selection screen (OpenStoreClicked).
 */
class StoreSheetViewModel(
    application: Application,
    private val repository: StoresRepository,
    private val storeId: String,
    private val meta: StoreSelectionMeta,
    private val mapper: StoreSelectionMapper,
) : BaseViewModel<StoreSheetViewState, AbstractStoreSheetBase, AbstractStoreSelectionBase>(application) {

    init {
        repository.findStoreById(storeId)
            ?.let { mapper.buildItems(it, meta, true, {}, null) }
            ?.let { setViewState(StoreSheetViewState(false, it)) }
    }

    override fun onAction(action: AbstractStoreSheetBase) {
        super.onAction(action)
        when (action) {
            is StoreBottomSheetInteraction.OpenPartnerInfoClicked -> postEffect(OpenPartnerInfoClicked(action.description))
            is StoreBottomSheetInteraction.OpenPhoneClicked -> postEffect(OpenPhoneClicked(action.phone))
            is StoreBottomSheetInteraction.PickupClicked, is StoreBottomSheetInteraction.ShopTypeClicked -> {
                // The sheet closes first: what the confirmation opens (the split order dialog) opens from the store
                // selection screen.
                postEffect(CloseSheet)
                postEffect(OpenStoreClicked)
            }
        }
    }
}
