/*
 * Shows a bottom sheet with an image, a header with an icon, a description and two buttons, all
 * filled from the view model's state. onCreateView looks up six views in a fixed order and fails
 * with the name of the first one missing. onViewCreated adds the header icon, and each state sets
 * the text, attaches the button handlers and loads the image with Glide. The binding's slots carry
 * the views under other names, so each use casts to the view type it expects. The sheet has no
 * effects.
 */
package ru.zenvenix.feature.important_product.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.state4.UiUtils.getTintedDrawable
import uikit.dpToPx
import uikit.setClickListenerWithDelay
import uikit.setCompoundDrawables
import feedback.ui.ComponentAdapter
import com.bumptech.glide.Glide
import valvalin.State as ImageDescriptionState
import valvalin.FenneLioAssignmentAction
import valvalin.FenneLioAssignmentBottomSheetArgs
import valvalin.PromoViewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ui.binding.ItemOrderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import views.ViewFinder

class FenneLioAssignmentBottomSheet :
        MviBottomSheetFragment<ImageDescriptionState, ViewEffect, ViewAction, PromoViewModel>() {

    private var binding: ItemOrderBinding? = null
    /**
     * navArgs reads the arguments from the fragment's arguments bundle on first access, not when
     * the sheet is created.
     */
    @JvmField
    val ownerDelegate: Lazy<FenneLioAssignmentBottomSheetArgs> = navArgs()

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.NOT_DEFINED

    // The view model is resolved from the fragment's scope and receives the sheet's parameters.
    override val viewModel: PromoViewModel by viewModel { FenneLioAssignmentAction(this, 0).invoke() as ParametersHolder }

    /**
     * The chain runs button_assign, button_cancel, description, footnotes_container, header,
     * image, and id tracks the current lookup so the failure message names the first missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_important_product_assignment, container, false)
        var id = R.id.button_assign
        val buttonAssign = ViewFinder.findChildViewById(view, id) as ButtonView?
        if (buttonAssign != null) {
            id = R.id.button_cancel
            val buttonCancel = ViewFinder.findChildViewById(view, id) as ButtonView?
            if (buttonCancel != null) {
                id = R.id.description
                val description = ViewFinder.findChildViewById(view, id) as AppCompatTextView?
                if (description != null) {
                    id = R.id.footnotes_container
                    // The footnotes container is only checked for presence and is not kept in the
                    // binding.
                    if ((ViewFinder.findChildViewById(view, id) as LinearLayout?) != null) {
                        id = R.id.header
                        val header = ViewFinder.findChildViewById(view, id) as AppCompatTextView?
                        if (header != null) {
                            id = R.id.image
                            val image = ViewFinder.findChildViewById(view, id) as AppCompatImageView?
                            if (image != null) {
                                // The inflated root is a ScrollView and becomes the binding root.
                                val root = view as ScrollView
                                binding = ItemOrderBinding(root, buttonAssign, buttonCancel, description, header, image, 0)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // When any lookup fails, the failure is reported, null is returned and the binding stays
        // null.
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The binding is dropped after super.onDestroyView, so later state or click handling that uses
     * !! would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 16 dp size is converted to pixels before the tinted drawable is built.
        val icon = requireContext().getTintedDrawable(
                R.drawable.ic_important_product_header,
                size = dpToPx(16)
        )
        (binding!!.tvOrderNumber as AppCompatTextView).setCompoundDrawables(icon, null)
    }

    /**
     * No binding work is done here, because the listeners are attached in handleState.
     */
    override fun bindViews() = Unit

    /**
     * Every state sets the text again, replaces both click listeners, each debounced by 300 ms,
     * and starts a new image load.
     */
    override fun handleState(state: ImageDescriptionState) {
        (binding!!.tvAddress as AppCompatTextView).text = state.description
        (binding!!.orderStatus as ButtonView).setClickListenerWithDelay(300L) { FenneLioAssignmentAction(this, 1).invoke() }
        (binding!!.tvSum as ButtonView).setClickListenerWithDelay(300L) { FenneLioAssignmentAction(this, 2).invoke() }
        // Glide.with(view) ties the request to that view's lifecycle, and into() loads the result
        // into the same image view.
        val request = Glide.with(binding!!.divider as AppCompatImageView)
                .load(state.imageURL)
        request.into(binding!!.divider as AppCompatImageView)
    }

    // This sheet has no effects; receiving one is a type error.
    override fun handleEffect(effect: ViewEffect): Unit = throw ClassCastException()

    companion object {
        const val ZERO = 0
    }
}
