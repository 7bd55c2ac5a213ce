package ru.zenvenix.feature.bonus_program.congratulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ui.binding.MultiLayoutBinding
import app.bonus.BonusProgramCongratulationAction
import bonus.BonusProgramCongratulationEffect
import app.bonus.BonusProgramCongratulationViewModel
import bonus.CongratulationArgs
import app.bonus.State
import com.bumptech.glide.Glide
import errors.ErrorHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import sheet.ScreenConfig
import app.state4.UiUtils
import util.ViewUtils

/**
 * Congratulation sheet that shows the title, description and image from State. Any effect closes
 * it.
 */
class BonusProgramCongratulationBottomSheet: MviBottomSheetFragment<State, BonusProgramCongratulationEffect, CongratulationArgs, BonusProgramCongratulationViewModel>() {
    private var binding: MultiLayoutBinding? = null
    private val model by viewModel<BonusProgramCongratulationViewModel>()
    override fun getViewModel() = model

    override fun getConfig() = ScreenConfig.NOT_DEFINED
    override fun getUserSession() = OrderSection.BONUS_PROGRAM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bonus_program_congratulation, container, false)
        // id always holds the last id looked up, so the failure message names the first missing
        // view.
        var id = R.id.confirm_button
        val button = ViewUtils.findChildViewById(view, id) as ButtonView?
        if (button != null) {
            id = R.id.description
            val description = ViewUtils.findChildViewById(view, id) as AppCompatTextView?
            if (description != null) {
                id = R.id.image
                val image = ViewUtils.findChildViewById(view, id) as AppCompatImageView?
                if (image != null) {
                    id = R.id.title
                    val title = ViewUtils.findChildViewById(view, id) as AppCompatTextView?
                    if (title != null) {
                        val root = view as LinearLayoutCompat
                        binding = MultiLayoutBinding(root, button, description, image, title, 7)
                        return root
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun bindViews() {
        // Until a state arrives, a tap dismisses the dialog directly. handleState sets the
        // listener again so it sends OnCloseClicked through the model.
        UiUtils.setClickListenerWithDelay(binding!!.button as ButtonView, 300L) {
            dialog?.dismiss()
        }
    }

    override fun handleEffect(effect: BonusProgramCongratulationEffect) {
        // The effect's type is ignored: every effect dismisses the sheet.
        dialog?.dismiss()
    }

    override fun handleState(state: State) {
        (binding!!.title as AppCompatTextView).text = state.title
        (binding!!.description as AppCompatTextView).text = state.description
        // Set again on each state, with the same 300 ms delay as in bindViews.
        UiUtils.setClickListenerWithDelay(binding!!.button as ButtonView, 300L) { model.onAction(BonusProgramCongratulationAction.OnCloseClicked) }
        // Glide binds the request to this view. Loading into the same view cancels any earlier
        // pending load, so a newer state's image wins.
        Glide.with(binding!!.icon as AppCompatImageView).load(state.imageUrl).into(binding!!.icon as AppCompatImageView)
    }
}
