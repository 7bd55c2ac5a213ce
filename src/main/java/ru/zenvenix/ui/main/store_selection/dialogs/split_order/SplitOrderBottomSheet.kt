package ru.zenvenix.ui.main.store_selection.dialogs.split_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen
import split.SplitOrderArgs
import app.events3.SplitOrderInteraction
import app.events3.StoreSelectionViewModel
import views.ViewFinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state4.UiUtils
import ru.zenvenix.R
import ui.binding.DialogButtonsBinding
import app.nav.NavHostHelper

class SplitOrderBottomSheet : BaseBottomSheetFragment() {

    override val config = Screen.NOT_DEFINED
    override val userSession = OrderSection.NOT_DEFINED

    /**
     * Scoped to the parent's parent fragment, the same owner StoreBottomSheet uses, so the choice
     * reaches the shared view model. Throws if either parent is missing.
     */
    private val splitOrderViewModel by viewModel<StoreSelectionViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    private val viewBinding by ViewFinder.viewBinding(this, DialogButtonsBinding::bind)

    private val storeViewModel by navArgs<SplitOrderArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.bottom_sheet_split_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The negative button means two orders (twoOrders = true) and the positive button
            // means one. The choice is sent before navigateUp closes the sheet.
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
