package ru.zenvenix.ui.main.cart.screen

// The rest of CartFragment (this file is on out-of-build.txt): the members whose classes exist nowhere
// (navigation.BottomSheetNavigator and the event cart.CheckoutResult). Each goes back into CartFragment
// when its classes come in. The router, the effects observer and the store-selection and cards results
// (CartResultHandler) are in CartFragment.

import cart.CheckoutResult
import navigation.BottomSheetNavigator

class CartFragment {

    private val bottomSheetNavigator by lazy { BottomSheetNavigator(this) }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.processEvent(CheckoutResult)
    }
}
