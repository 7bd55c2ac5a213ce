/*
 * Shows a bottom sheet with a description, an image and two buttons: assign sends
 * AssignRegistration to the view model and closes the sheet, and cancel only closes it. The view
 * binding exists from onCreateView until onDestroyView, so onViewCreated and render must run only
 * between them.
 */
package ru.zenvenix.data.network.response.important_product.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import assignment.ImportantProductAssignmentBottomSheetArgs
import assignment.ImportantProductAssignmentEvent
import assignment.ImportantProductAssignmentState
import assignment.ImportantProductAssignmentViewModel
import clicks.debounceClickListener
import com.bumptech.glide.Glide
import databinding.BottomSheetImportantProductAssignmentBinding
import mvi.BaseMviBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import utils.dpToPx
import utils.getSizedDrawable
import views.setDrawables

class FenneLioAssignmentBottomSheet :
    BaseMviBottomSheet<ImportantProductAssignmentState, Nothing,
            ImportantProductAssignmentEvent, ImportantProductAssignmentViewModel>() {

    private var binding: BottomSheetImportantProductAssignmentBinding? = null
    private val args by navArgs<ImportantProductAssignmentBottomSheetArgs>()
    /**
     * Koin passes the navigation args into the view model's constructor, so the args must be
     * readable when the view model is first accessed.
     */
    private val viewModel: ImportantProductAssignmentViewModel by viewModel {
        parametersOf(args)
    }

    override fun provideViewModel() = viewModel

    override fun initViews() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetImportantProductAssignmentBinding
            .inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawable = requireContext().getSizedDrawable(
            drawableResId = R.drawable.ic_important_product_header,
            width = dpToPx(16)
        )
        // The header icon is sized to 16 dp wide before it is set as the start drawable.
        binding!!.header.setDrawables(start = drawable)
    }

    override fun render(state: ImportantProductAssignmentState) {
        with(state) {
            binding!!.description.text = title
            // Clicks are debounced by 300 ms
            debounceClickListener(300L, binding!!.buttonAssign) {
                viewModel.event(ImportantProductAssignmentEvent.AssignRegistration)
                dismiss()
            }
            debounceClickListener(300L, binding!!.buttonCancel) {
                dismiss()
            }
            // Glide loads imageUrl from the state into the image view again on each render.
            Glide.with(binding!!.image)
                .load(imageUrl)
                .into(binding!!.image)
        }
    }

    /**
     * With Nothing as the effect type, no effect can ever be delivered, so this body is never run.
     */
    override fun handleEffect(effect: Nothing) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references once the view is gone; a render after this
        // point would throw at binding!!.
        binding = null
    }

}
