/*
 * Shows saved cards in a bottom sheet stretched to the screen height, with a list, a save button
 * and a manage toggle. Card taps, deletes and the save and manage clicks are only sent as
 * CardsEvent values. render submits the item list and switches the toggle label by isManageMode,
 * while effects, typed as Any, are ignored.
 */
package ru.zenvenix.ui.main.cart.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import base.BaseDynamicBottomSheetDialog

import cards.CardsAdapter
import cards.CardsEvent
import cards.CardsState
import cards.CardsViewModel

import databinding.FragmentBottomSheetCardsBinding

import display.getScreenHeight

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.zenvenix.R

import ui.onClick

class CardsBottomSheetFragment : BaseDynamicBottomSheetDialog<CardsState, Any, CardsEvent, CardsViewModel>() {

    private var _binding: FragmentBottomSheetCardsBinding? = null
    private val binding get() = _binding!!
    private val cardsViewModel: CardsViewModel by viewModel()



    /**
     * Assigned in setupViews and read in render, so render must not run before setupViews or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var cardsAdapter: CardsAdapter

    override fun getViewModel(): CardsViewModel = cardsViewModel

    override fun setupViews() = with(binding) {
        // Fixes the root's height to the screen height taken from the hosting activity.
        constraintLayoutRoot.layoutParams.height = requireActivity().getScreenHeight()

        btnSave.onClick {
            sendEvent(CardsEvent.SaveClicked)
        }

        tvManage.onClick {
            sendEvent(CardsEvent.ModeChanged)
        }

        with(recCards) {
            // Tells the RecyclerView that its own size does not change with adapter content.
            setHasFixedSize(true)
            cardsAdapter = CardsAdapter(
                onClick = { sendEvent(CardsEvent.CardClicked(it)) },
                onDelete = { sendEvent(CardsEvent.DeleteClicked(it)) }
            )
            adapter = cardsAdapter
        }
    }

    override fun handleEffect(effect: Any) = Unit

    override fun render(state: CardsState) = with(binding){
        cardsAdapter.submitList(state.items)
        // Example: isManageMode true shows cart_cards_edit_done, and false shows cart_cards_edit.
        tvManage.setText(if (state.isManageMode) R.string.cart_cards_edit_done else R.string.cart_cards_edit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding =
            FragmentBottomSheetCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The sheet closes whenever its view is destroyed, without throwing if state was already
        // saved.
        dismissAllowingStateLoss()
    }

    private companion object {
        const val defaultIndex: Int = 0
    }
}
