/*
 * Shows the bonus program rules in a bottom sheet whose whole layout is a single RecyclerView. The
 * Koin-provided view model drives it through the MVI base class: each state rebuilds the list
 * adapter from its items, and the Close effect pops the navigation back stack. The binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.zenvenix.feature.bonus_program.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.order.item.ViewTypeAdapter
import bonusrules.BonusRulesEffect
import bonusrules.BonusRulesState
import bonusrules.BonusRulesViewModel
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ui.binding.RecyclerPairBinding

internal class BonusProgramRulesBottomSheet : MviBottomSheetFragment<BonusRulesState, BonusRulesEffect, ViewAction, BonusRulesViewModel>() {

    override val viewModel: BonusRulesViewModel by viewModel()

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.BONUS_PROGRAM

    private var binding: RecyclerPairBinding? = null

    override fun handleState(state: BonusRulesState) {
        // Needs the binding set in onCreateView; each state replaces the adapter with a new one
        // built from the state's items.
        binding!!.secondList.adapter = ViewTypeAdapter(3).apply {
            submitList(state.items)
        }
    }

    override fun handleEffect(effect: BonusRulesEffect) {
        when (effect) {
            BonusRulesEffect.Close -> findNavController().popBackStack()
        }
    }

    override fun bindViews() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_bonus_program_rules, container, false)
            ?: throw NullPointerException("rootView")
        val list = view as RecyclerView
        // The root is cast to RecyclerView and used for both list slots of the pair binding.
        binding = RecyclerPairBinding(list, list, 0)
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view; the sheet is then dismissed, allowing
        // state loss.
        binding = null
        dismissAllowingStateLoss()
    }

}
