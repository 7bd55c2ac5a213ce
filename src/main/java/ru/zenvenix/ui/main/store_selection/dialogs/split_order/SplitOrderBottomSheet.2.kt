package ru.zenvenix.ui.main.store_selection.dialogs.split_order

// Kept out: the rest of SplitOrderBottomSheet (SplitOrderBottomSheet.kt): the first commit's two choices of its buttons.
// They tell a store selection view model of another version whether the order splits in two; the in-build
// StoreSelectionViewModel has no interact/SplitOrderInteraction (exist nowhere) and CheckoutParams.BuyOneClick no
// split flag, so both buttons go on with StoreConfirmAction(storeId, false) in SplitOrderBottomSheet.kt.

class SplitOrderBottomSheet {
    fun onViewCreated() {
        viewBinding.apply {
            UiUtils.setClickListenerWithDelay(negativeButton, 300L) {
                splitOrderViewModel.interact(SplitOrderInteraction.ToubleSplitOrder(twoOrders = true))
                NavHostHelper.findController(this@SplitOrderBottomSheet).navigateUp()
            }
            UiUtils.setClickListenerWithDelay(positiveButton, 300L) {
                splitOrderViewModel.interact(SplitOrderInteraction.ToubleSplitOrder(twoOrders = false))
                NavHostHelper.findController(this@SplitOrderBottomSheet).navigateUp()
            }
        }
    }
}
