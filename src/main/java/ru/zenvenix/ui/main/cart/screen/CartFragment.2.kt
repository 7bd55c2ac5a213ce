package ru.zenvenix.ui.main.cart.screen

// The rest of CartFragment (this file is on out-of-build.txt): the members whose classes exist nowhere
// (navigation.BottomSheetNavigator and the events cart.CheckoutResult/NpsWrapper, RangeUtils with a
// constructor). Each goes back into CartFragment when its classes come in. The router and the effects
// observer are in CartFragment.

import androidx.fragment.app.setFragmentResultListener
import cart.CheckoutResult
import cart.NpsWrapper
import app.ui.holders.RangeUtils
import navigation.BottomSheetNavigator

class CartFragment {

    private val bottomSheetNavigator by lazy { BottomSheetNavigator(this) }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.processEvent(CheckoutResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key must match the one the store-selection screen uses when it sets its result.
        // Registering here re-subscribes after each view recreation.
        setFragmentResultListener("StoreSelectionResult") { _, result ->
            viewModel.processEvent(NpsWrapper(result))
        }

        setFragmentResultListener("CardsBottomSheetResult") { _, result ->
            viewModel.processEvent(RangeUtils(result))
        }
    }
}
