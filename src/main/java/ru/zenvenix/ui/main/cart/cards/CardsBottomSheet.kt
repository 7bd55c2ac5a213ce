/*
 * Lets the user pick, manage and delete saved payment cards in a bottom sheet driven by an MVI
 * base fragment. bindViews wires the save and manage buttons and the list adapter to the view
 * model. handleState renders the card list, the header button and the save button. handleEffect
 * closes the sheet once a card is created, or shows a confirmation sheet when a card is to be
 * deleted. If the view model is in edit mode when the fragment is destroyed, it posts
 * "CardsBottomSheetResult" to the parent FragmentManager.
 */
package ru.zenvenix.ui.main.cart.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.cards.CardEditorState
import app.cards.CardSuccessfullyCreated
import app.cards.CardsAdapter
import app.cards.CardsBaseHolder
import app.cards.CardsBaseState
import app.cards.CardsViewModel
import app.cards.DeleteCardConfirmation
import app.payment.DeleteCardDialog
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import uikit.setClickListenerWithDelay
import ru.zenvenix.R
import ru.zenvenix.databinding.BottomSheetDeletePaymentCardBinding
import ru.zenvenix.databinding.FragmentBottomSheetCardsBinding

class CardsBottomSheet : MviBottomSheetFragment<CardEditorState, CardsBaseState, CardsBaseHolder, CardsViewModel>() {

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.CART

    private var _binding: FragmentBottomSheetCardsBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. Reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is created in bindViews. If handleState runs before bindViews, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardsAdapter: CardsAdapter

    /**
     * Keeps the last confirmation built, so a repeated delete effect is ignored while its dialog
     * is on screen.
     */
    private var shownDeleteCardDialog: DeleteCardDialog? = null

    override val viewModel: CardsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBottomSheetCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (viewModel.editMode) {
            // The result is an empty bundle. Only listeners registered for this key on the parent
            // FragmentManager receive it.
            parentFragmentManager.setFragmentResult("CardsBottomSheetResult", Bundle(0))
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The dialog is dismissed once its view is gone. Allowing state loss avoids an exception
        // if the state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun bindViews() {
        binding.btnSave.setClickListenerWithDelay(300) { viewModel.onSaveClick() }
        binding.tvManage.setClickListenerWithDelay(300) { viewModel.onManageClick() }
        binding.recCards.apply {
            setHasFixedSize(true)
            // The first lambda handles a tap on a card, the second a tap on that card's delete
            // control.
            cardsAdapter = CardsAdapter(
                { card -> viewModel.onCardClick(card) },
                { card -> viewModel.onDeleteCardClick(card) },
            )
            adapter = cardsAdapter
        }
    }

    override fun handleEffect(viewEffect: CardsBaseState) {
        when (viewEffect) {
            is CardSuccessfullyCreated -> {
                dismissAllowingStateLoss()
            }

            is DeleteCardConfirmation -> {
                // For example, a second tap on delete while the confirmation is open does nothing.
                if (shownDeleteCardDialog?.dialog?.isShowing == true) return
                val context = requireContext()
                val deleteCardDialog = DeleteCardDialog(context) {
                    // The effect itself is handed back, so the view model knows which card to
                    // delete.
                    viewModel.onDeleteCardConfirmed(viewEffect)
                }
                shownDeleteCardDialog = deleteCardDialog
                val currentDialog = deleteCardDialog.dialog
                // A BottomSheetDialog and its binding are built only when the helper has no dialog
                // yet.
                if (currentDialog == null || !currentDialog.isShowing) {
                    deleteCardDialog.dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
                    val dialogBinding = BottomSheetDeletePaymentCardBinding.inflate(LayoutInflater.from(context))
                    deleteCardDialog.binding = dialogBinding
                    deleteCardDialog.dialog?.setContentView(dialogBinding.root)
                    // Clearing both on dismiss lets the next DeleteCardConfirmation pass the guard
                    // above and build a fresh dialog.
                    deleteCardDialog.dialog?.setOnDismissListener {
                        deleteCardDialog.dialog = null
                        deleteCardDialog.binding = null
                    }
                }
                // Confirm runs the delete callback and then closes the dialog. Return only closes
                // it.
                deleteCardDialog.binding?.let { dialogBinding ->
                    dialogBinding.buttonConfirm.setClickListenerWithDelay(300) {
                        deleteCardDialog.onConfirm()
                        deleteCardDialog.dialog?.dismiss()
                    }
                    dialogBinding.buttonReturn.setClickListenerWithDelay(300) {
                        deleteCardDialog.dialog?.dismiss()
                    }
                }
                // The sheet container is set to fully expanded, so the whole confirmation shows
                // without dragging.
                deleteCardDialog.dialog
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
                val dialogToShow = deleteCardDialog.dialog
                // The dialog is shown only if it exists and is not already visible.
                if (dialogToShow != null && !dialogToShow.isShowing) {
                    deleteCardDialog.dialog?.show()
                }
            }
        }
    }

    override fun handleState(viewState: CardEditorState) {
        val ui = binding
        val headerButton = ui.tvManage
        // submitList diffs the new list against the current one. The header button and the save
        // button follow the flags in the state.
        cardsAdapter.submitList(viewState.cards)
        headerButton.setText(viewState.headerButtonTextRes)
        headerButton.isEnabled = viewState.isHeaderButtonEnable
        ui.btnSave.isVisible = viewState.isSaveButtonVisible
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
