package app.storeselection.ui

import app.sheet.ViewState

/** The store info sheet's state: the store with its product rows (StoreSelectionMapper.buildItems), and whether the confirm button loads. */
class StoreSheetViewState(val loading: Boolean, val store: StorePresentationModel) : ViewState()
