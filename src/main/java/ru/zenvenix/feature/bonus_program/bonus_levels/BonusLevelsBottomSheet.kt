/*
 * Shows the bonus levels as a list in a bottom sheet driven by an ApplicationViewModel.
 * onCreateView inflates the layout and wraps its root and RecyclerView in a SortSheetBinding.
 * handleState reads that binding to put each state's items into a fresh ViewTypeAdapter.
 * handleEffect pops the back stack on CLOSE_SCREEN and logs any other effect. The binding is
 * cleared in onDestroyView, so handleState needs a live view.
 */
package ru.zenvenix.feature.bonus_program.bonus_levels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ui.binding.SortSheetBinding
import presentation.state.ApplicationViewModel
import presentation.state.DataState
import bonuslevels.LevelsEffect
import feedback.ui.ComponentAdapter
import app.order.item.ViewTypeAdapter
import logging.Logger
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewAction
import views.ViewFinder

class BonusLevelsBottomSheet : MviBottomSheetFragment<DataState, LevelsEffect, ViewAction, ApplicationViewModel>() {
    private var binding: SortSheetBinding? = null
    private val model by viewModel<ApplicationViewModel>()

    override fun getConfig() = Screen2.NOT_DEFINED
    override val viewModel: ApplicationViewModel get() = model
    override fun getUserSession() = OrderSection.BONUS_PROGRAM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.bottom_sheet_bonus_levels, container, false)

        // If the RecyclerView is absent from the inflated layout, no binding is made; the failure
        // is reported with that ID's resource name and null is returned instead of a view.
        val list = ViewFinder.findChildViewById(view, R.id.rv_bonus_cards) as RecyclerView?
        if (list != null) {
            val root = view as LinearLayoutCompat
            binding = SortSheetBinding(root, list, 0)
            return root
        }
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_bonus_cards))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun bindViews() {

    }

    override fun handleEffect(effect: LevelsEffect) {
        when (effect) {
            LevelsEffect.CLOSE_SCREEN -> findNavController().popBackStack()
            else -> Logger.logUnhandled()
        }
    }

    override fun handleState(state: DataState) {
        // A new adapter replaces the old one on every state, so nothing from the previous list is
        // reused; binding!! throws if a state arrives while no view exists.
        binding!!.list.adapter = ViewTypeAdapter(3).apply { submitList(state.items) }
    }

}
