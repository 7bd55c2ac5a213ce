/*
 * Shows the bonus program rules as a list of bonus levels in a bottom sheet. Each render creates a
 * new BonusLevelsAdapter from state.items and attaches it to rvRules. handleEffect reacts only to
 * CloseRules. The event type is Any, and the binding is valid only between onCreateView and
 * onDestroyView.
 */
package ru.zenvenix.ui.main.bonus_program.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bonuslevels.BonusLevelsAdapter
import bonusrules.BonusProgramRulesEffect
import bonusrules.BonusProgramRulesState
import bonusrules.BonusProgramRulesViewModel
import bonusrules.CloseRules
import mvi.BaseMviBottomSheet
import mvi.MviEffect
import mvi.MviState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.databinding.BottomSheetBonusProgramRulesBinding

class BonusProgramRulesBottomSheet :
    BaseMviBottomSheet<BonusProgramRulesState, BonusProgramRulesEffect, Any, BonusProgramRulesViewModel>() {

    private var binding: BottomSheetBonusProgramRulesBinding? = null

    override val viewModel: BonusProgramRulesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetBonusProgramRulesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onSetupViews() {
        // NO OP
    }

    override fun handleEffect(effect: MviEffect) {
        // CloseRules is the only branch, and any effect of another type fails the cast.
        when (effect as BonusProgramRulesEffect) {
            CloseRules -> com.bumptech.glide.d_2.s0(this).m()
        }
    }

    override fun render(state: MviState) {
        state as BonusProgramRulesState

        // Each state replaces the previous adapter with a fresh one holding that state's items.
        binding!!.rvRules.adapter = BonusLevelsAdapter().apply {
            setItems(state.items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dismisses the sheet after the binding is cleared. The state-loss variant does not throw
        // if the instance state has already been saved.
        dismissAllowingStateLoss()
    }
}
