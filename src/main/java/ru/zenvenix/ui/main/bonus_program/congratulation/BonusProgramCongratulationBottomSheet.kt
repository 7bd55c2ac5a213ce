/*
 * Shows a bonus program congratulation in a bottom sheet with title, description, image and a
 * confirm button. onCreateView checks four required views and wraps them in a binding.
 * setupListeners and render both attach click handling to the confirm button: the first dismisses
 * directly, the second sends CloseScreenClick to the Koin-injected view model. handleEffect closes
 * the dialog in response to effects.
 */
package ru.zenvenix.ui.main.bonus_program.congratulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import bonus_congratulation.BonusProgramCongratulationEffect
import bonus_congratulation.BonusProgramCongratulationEvent
import bonus_congratulation.BonusProgramCongratulationState
import bonus_congratulation.BonusProgramCongratulationViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import databinding.BonusProgramCongratulationBinding
import listeners.setDebounceClickListener
import mvi.BaseMviBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView

internal class BonusProgramCongratulationBottomSheet :
    BaseMviBottomSheet<BonusProgramCongratulationState, BonusProgramCongratulationEffect, BonusProgramCongratulationEvent, BonusProgramCongratulationViewModel>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Valid only between onCreateView and onDestroyView; all binding!! uses depend on that window.
     */
    private var binding: BonusProgramCongratulationBinding? = null
    override val viewModel: BonusProgramCongratulationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bonus_program_congratulation, container, false)
        // Required views are looked up in order; the first missing one is reported by its resource name
        var id = R.id.confirm_button
        val confirmButton = d_2.p0(view, id) as ButtonView?
        if (confirmButton != null) {
            id = R.id.description
            val description = d_2.p0(view, id) as AppCompatTextView?
            if (description != null) {
                id = R.id.image
                val image = d_2.p0(view, id) as AppCompatImageView?
                if (image != null) {
                    id = R.id.title
                    val title = d_2.p0(view, id) as AppCompatTextView?
                    if (title != null) {
                        // also stores the new binding in the field before its root is returned, so
                        // later callbacks see the same instance that owns the returned view.
                        return BonusProgramCongratulationBinding(
                            view as LinearLayoutCompat,
                            confirmButton,
                            description,
                            image,
                            title,
                            2,
                        )
                            .also { binding = it }
                            .root
                    }
                }
            }
        }
        // id names the first required view found missing, for example R.id.image if the title and
        // earlier views were present but the image was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupListeners() {
        // A 300 ms debounce keeps a fast double tap from running the action twice.
        setDebounceClickListener(300L, binding!!.confirmButton) {
            dismiss()
        }
    }

    override fun handleEffect(effect: BonusProgramCongratulationEffect) {
        // Every effect type leads to a dismiss; if no dialog exists the safe call does nothing.
        dialog?.dismiss()
    }

    override fun render(state: BonusProgramCongratulationState) {
        binding!!.apply {
            title.text = state.title
            description.text = state.description
            // Reattached on every render with the same 300 ms debounce; a tap reports
            // CloseScreenClick to the view model instead of closing the sheet here.
            setDebounceClickListener(300L, confirmButton) {
                viewModel.obtainEvent(BonusProgramCongratulationEvent.CloseScreenClick)
            }

            // The image is loaded asynchronously from state.imageUrl; Glide ties the request to
            // the lifecycle of the screen that hosts the view.
            Glide
                .with(image)
                .load(state.imageUrl)
                .into(image)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; a render arriving after this would throw on binding!!.
        binding = null
    }
}
