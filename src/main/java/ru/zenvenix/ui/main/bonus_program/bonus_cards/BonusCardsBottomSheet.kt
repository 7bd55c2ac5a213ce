/*
 * Hosts a scrollable list in a fragment driven by an MVI view model: each state fills the list and
 * each effect triggers navigation. The view binding is built by hand in onCreateView and cleared
 * in onDestroyView. observeUiState relies on that binding, so states must only be delivered while
 * the view exists.
 */
package ru.zenvenix.ui.main.bonus_program.bonus_cards

import adapters.BonusCardsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.FragmentBonusCardsBinding
import bonuscards.BonusCardsEffect
import bonuscards.BonusCardsState
import bonuscards.BonusCardsViewModel
import bonuscards.NavigateBackEffect
import mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import viewutils.ViewUtils

class BonusCardsBottomSheet : MviFragment<BonusCardsState, BonusCardsEffect, Any, BonusCardsViewModel>() {

    override val viewModel: BonusCardsViewModel by viewModel()

    private var binding: FragmentBonusCardsBinding? = null

    override fun initViews() {
        // No extra view setup; the list is filled when a state arrives.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_bonus_cards, container, false)
        val rvBonusCards = R.id.rv_bonus_cards
        // The lookup can return null, so construction fails fast with the missing id's resource
        // name.
        val recyclerView = ViewUtils.findChildViewById(view, rvBonusCards) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(rvBonusCards)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        val root = view as LinearLayoutCompat
        binding = FragmentBonusCardsBinding(root, recyclerView, 0)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops view references because the fragment can outlive its destroyed view.
        binding = null
    }

    override fun observeUiState(state: BonusCardsState) {
        // Throws if a state arrives after onDestroyView or before onCreateView.
        val binding = binding!!

        // Each state builds a fresh adapter, so the whole list is replaced rather than updated in
        // place.
        val adapter = BonusCardsAdapter(state.items)
        binding.rvBonusCards.adapter = adapter
    }

    override fun observeUiEffect(effect: BonusCardsEffect) {
        when (effect) {
            // The only branch here removes this screen from the navigation back stack.
            NavigateBackEffect -> ViewUtils.findNavController(this).popBackStack()
        }
    }
}
