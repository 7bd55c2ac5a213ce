/*
 * Shows a bottom sheet with a product's description, footnotes and image, all taken from the view
 * model's ImageInfoState in handleState. The view binding exists only from onCreateView to
 * onDestroyView, so onViewCreated and handleState rely on running inside that span. onViewCreated
 * sets the header icon once. handleState redraws the text, the footnote list and the image each
 * time a state arrives.
 */
package ru.zenvenix.feature.important_product.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import databinding.BottomSheetImportantProductDescriptionBinding
import ui.binding.ItemFootnoteBinding
import footnotes.bindMaskedItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import productdescription.AppViewModel
import productdescription.ImageInfoState
import ru.zenvenix.R
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.state4.UiUtils.getTintedDrawable
import uikit.dpToPx
import uikit.setClickListenerWithDelay
import uikit.setCompoundDrawables

internal class FenneLioDescriptionBottomSheet :
    MviBottomSheetFragment<ImageInfoState, ViewEffect, ViewAction, AppViewModel>() {

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.NOT_DEFINED
    override val viewModel: AppViewModel by viewModel()

    /**
     * Kept only while the view exists. onDestroyView sets it to null so the fragment holds no
     * reference to a torn-down view hierarchy.
     */
    private var binding: BottomSheetImportantProductDescriptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = BottomSheetImportantProductDescriptionBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon is 16 dp converted to pixels for the device's screen density, so it stays the
        // same physical size on any display.
        val drawable = requireContext().getTintedDrawable(
            R.drawable.ic_important_product_header,
            size = 16.dpToPx()
        )
        binding!!.header.setCompoundDrawables(
            drawable,
            null
        )
    }

    override fun bindViews() {
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // This sheet does not expect any effects.
        throw ClassCastException()
    }

    override fun handleState(viewState: ImageInfoState) {
        val uiState = viewState

        with(binding!!) {
            description.text = uiState.description

            button.setClickListenerWithDelay(300L) {
            }

            // handleState runs for every new state, so old footnote views are removed first;
            // otherwise each state would add another copy of the list.
            footnotesContainer.removeAllViews()
            uiState.footnotes.forEach {
                val footnoteViewBinding = ItemFootnoteBinding.inflate(
                    LayoutInflater.from(root.context),
                    root,
                )

                // Each footnote gets its own freshly inflated item view, filled from that
                // footnote's data.
                footnoteViewBinding.bindMaskedItem(it)
                footnotesContainer.addView(footnoteViewBinding.root)
            }

            // With an empty footnote list the container is already empty here and is hidden, so it
            // takes up no space.
            footnotesContainer.isVisible = uiState.footnotes.isNotEmpty()

            // Glide binds the request to the image view, so a later state replaces any load still
            // pending for it.
            Glide.with(image).load(uiState.imageURL).into(image)
        }
    }
}
