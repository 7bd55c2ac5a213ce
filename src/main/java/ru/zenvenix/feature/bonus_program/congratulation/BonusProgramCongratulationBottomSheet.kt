/*
 * Shows a bonus program congratulation bottom sheet with a title, a description, an image and a
 * confirm button. onCreateView looks up those four views and packs them with the root into a
 * MultiLayoutBinding. Its icon, description, title and divider members are read back with casts to
 * the concrete view types. handleState fills the texts, loads the image URL with Glide and routes
 * the button to the view model's DeliveryType action, while any effect just dismisses the dialog.
 */
package ru.zenvenix.feature.bonus_program.congratulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ui.binding.MultiLayoutBinding
import app.bonus.DeliveryType
import app.bonus.ActivityHelper
import app.bonus.BonusProgramCongratulationViewModel
import app.sheet.ViewAction
import app.bonus.State
import com.bumptech.glide.Glide
import feedback.ui.ComponentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.state4.UiUtils
import androidx.viewbinding.ViewBindings

class BonusProgramCongratulationBottomSheet: MviBottomSheetFragment<State, ActivityHelper, ViewAction, BonusProgramCongratulationViewModel>() {
    private var binding: MultiLayoutBinding? = null
    private val model by viewModel<BonusProgramCongratulationViewModel>()
    override val viewModel: BonusProgramCongratulationViewModel get() = model

    override fun getConfig() = Screen2.NOT_DEFINED
    override fun getUserSession() = OrderSection.BONUS_PROGRAM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bonus_program_congratulation, container, false)
        // id always holds the last ID looked up, so the failure message below names the first
        // missing view; for example, if the image is absent, id is R.id.image when the nested
        // checks fall through.
        var id = R.id.confirm_button
        val button = ViewBindings.findChildViewById<View>(view, id) as ButtonView?
        if (button != null) {
            id = R.id.description
            val description = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
            if (description != null) {
                id = R.id.image
                val image = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
                if (image != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                    if (title != null) {
                        val root = view as LinearLayoutCompat
                        // The Any casts pick the (ViewGroup, View, View, Object, Object, int) overload the reads below follow.
                        binding = MultiLayoutBinding(root, button, description, image as Any, title as Any, 7)
                        return root
                    }
                }
            }
        }
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun bindViews() {
        // This listener only dismisses the dialog; handleState sets a listener on the same button
        // with the same 300 ms delay that sends DeliveryType to the view model instead.
        UiUtils.setClickListenerWithDelay(binding!!.icon as ButtonView, 300L) {
            dialog?.dismiss()
        }
    }

    override fun handleEffect(effect: ActivityHelper) {
        dialog?.dismiss()
    }

    override fun handleState(state: State) {
        (binding!!.description as AppCompatTextView).text = state.title
        (binding!!.title as AppCompatTextView).text = state.description
        UiUtils.setClickListenerWithDelay(binding!!.icon as ButtonView, 300L) { model.onAction(DeliveryType) }
        Glide.with(binding!!.divider as AppCompatImageView).load(state.imageURL).into(binding!!.divider as AppCompatImageView)
    }
}
