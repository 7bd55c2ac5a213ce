/*
 * Shows bonus program levels as a list in a bottom sheet. onCreateView builds a binding around the
 * single required RecyclerView, render swaps in a new adapter for each state's bonusCards, and a
 * close effect from the Koin-injected view model is handed to d_2.s0(this).m().
 */
package ru.zenvenix.ui.main.bonus_program.bonus_levels

import adapters.BonusLevelsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import bonus_levels.BonusLevelsCloseEffect
import bonus_levels.BonusLevelsEffect
import bonus_levels.BonusLevelsState
import bonus_levels.BonusLevelsViewModel
import com.bumptech.glide.d_2
import databinding.BonusLevelsBinding
import mvi.BaseMviBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R

internal class BonusLevelsBottomSheet : BaseMviBottomSheet<BonusLevelsState, BonusLevelsEffect, BonusLevelsEvent, BonusLevelsViewModel>() {

    override val viewModel: BonusLevelsViewModel by viewModel()

    private var binding: BonusLevelsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_bonus_levels, container, false)
        // A null result means the layout lacks the list, and creation fails with that ID's
        // resource name.
        val recyclerView = d_2.p0(view, R.id.rv_bonus_cards) as RecyclerView?
        if (recyclerView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_bonus_cards)
            )
        }
        // The layout root must be a LinearLayoutCompat or this cast throws.
        val root = view as LinearLayoutCompat
        binding = BonusLevelsBinding(root, recyclerView, 0)
        return root
    }

    override fun setupListeners() {
    }

    override fun handleEffect(effect: BonusLevelsEffect) {
        when (effect) {
            BonusLevelsCloseEffect -> d_2.s0(this).m()
        }
    }

    override fun render(state: BonusLevelsState) {
        // A new adapter is made for every state rather than reusing one, so no list data carries
        // over from an earlier render.
        binding!!.recyclerView.adapter = BonusLevelsAdapter(1).apply { submitList(state.bonusCards) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree can be freed; render after this throws on binding!!.
        binding = null
    }
}
