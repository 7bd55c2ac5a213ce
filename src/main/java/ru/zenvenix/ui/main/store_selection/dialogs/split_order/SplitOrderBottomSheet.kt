package ru.zenvenix.ui.main.store_selection.dialogs.split_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2 as Screen
import split.SplitOrderArgs
import app.events3.StoreConfirmAction
import app.events3.StoreSelectionViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state4.UiUtils
import ru.zenvenix.R
import ui.binding.DialogButtonsBinding

/**
 * Store selection's split order sheet (SplitOrderModal: a one-click purchase at a pharmacy that has the product only
 * upon request). Either button goes on with the purchase at that pharmacy, StoreConfirmAction without the stock
 * warning; the first commit's two-orders choice (interact(SplitOrderInteraction.ToubleSplitOrder(twoOrders))) has no
 * counterpart in the in-build store selection view model or CheckoutParams.BuyOneClick: SplitOrderBottomSheet.2.kt.
 */
class SplitOrderBottomSheet : BaseBottomSheetFragment() {

    override fun getConfig(): Screen = Screen.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.NOT_DEFINED

    /**
     * The store selection screen's view model: the same owner StoreBottomSheet uses (the nav host's first fragment), so
     * the choice reaches the shared view model.
     */
    private val splitOrderViewModel by viewModel<StoreSelectionViewModel>(
        ownerProducer = { parentFragmentManager.fragments[0] }
    )

    private val viewBinding by viewBinding(DialogButtonsBinding::bind)

    private val storeViewModel by navArgs<SplitOrderArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.bottom_sheet_split_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The negative button means two orders and the positive button one; both go on with
            // the purchase. navigateUp closes the sheet before the choice is sent: the purchase can
            // reach checkout at once, and the store selection screen's route there starts from itself.
            UiUtils.setClickListenerWithDelay(negativeButton, 300L) {
                findNavController().navigateUp()
                splitOrderViewModel.onAction(StoreConfirmAction(storeViewModel.storeId, false))
            }
            UiUtils.setClickListenerWithDelay(positiveButton, 300L) {
                findNavController().navigateUp()
                splitOrderViewModel.onAction(StoreConfirmAction(storeViewModel.storeId, false))
            }
        }
    }
}
