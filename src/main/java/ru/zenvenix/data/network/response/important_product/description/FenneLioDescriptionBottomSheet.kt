/*
 * Shows a product description in a bottom sheet: the view tree is built and checked by hand in
 * onCreateView, the header icon is set once in onViewCreated, and render fills the views from a
 * FenneLioDescriptionState coming from the Koin-injected FenneLioDescriptionViewModel. The binding
 * field links these steps. It lives only from onCreateView to onDestroyView. Listener setup and
 * effect handling are both no-ops.
 */
package ru.zenvenix.data.network.response.important_product.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import databinding.FootnoteItemBinding
import databinding.ImportantProductDescriptionBinding
import footnote.FootnoteBinder
import important_product.FenneLioDescriptionState
import important_product.FenneLioDescriptionViewModel
import listeners.setDebounceClickListener
import mvi.BaseMviBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import utils.dpToPx
import utils.getSizedDrawable
import views.setDrawables

class FenneLioDescriptionBottomSheet :
    BaseMviBottomSheet<FenneLioDescriptionState, FenneLioDescriptionEffect, FenneLioDescriptionEvent, FenneLioDescriptionViewModel>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Nullable so the views can be released in onDestroyView while the fragment itself lives on;
     * every binding!! below assumes a live view and throws otherwise.
     */
    private var binding: ImportantProductDescriptionBinding? = null
    override val viewModel: FenneLioDescriptionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_important_product_description, container, false)
        // Required views are looked up in order; the first missing one is reported by its resource name
        var id = R.id.button
        val button = d_2.p0(view, id) as ButtonView?
        if (button != null) {
            id = R.id.description
            val description = d_2.p0(view, id) as AppCompatTextView?
            if (description != null) {
                id = R.id.footnotes_container
                val footnotesContainer = d_2.p0(view, id) as LinearLayout?
                if (footnotesContainer != null) {
                    id = R.id.header
                    val header = d_2.p0(view, id) as AppCompatTextView?
                    if (header != null) {
                        id = R.id.image
                        val image = d_2.p0(view, id) as AppCompatImageView?
                        if (image != null) {
                            // The layout's root must be a ScrollView, otherwise this cast throws
                            // ClassCastException.
                            val root = view as ScrollView
                            binding = ImportantProductDescriptionBinding(
                                root,
                                button,
                                description,
                                footnotesContainer,
                                header,
                                image,
                                0,
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed, and id still holds that view's ID; if
        // header is null, for example, the message names R.id.header's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The icon is built once per view here rather than on each render; its size is 16 dp
        // converted to pixels by dpToPx.
        val headerDrawable =
            context.getSizedDrawable(R.drawable.ic_important_product_header, size = dpToPx(16))

        binding!!.header.setDrawables(headerDrawable)
    }

    override fun setupListeners() = Unit

    override fun handleEffect(effect: FenneLioDescriptionEffect) = Unit

    override fun render(state: FenneLioDescriptionState) {
        // Called with each new state, so it must fully overwrite what an earlier state left in the
        // views.
        binding!!.apply {
            description.text = state.description
            setDebounceClickListener(300L, button) {
            }

            val footnotes = state.footnotes
            // Clearing first keeps repeated renders from stacking footnotes; a state with two
            // footnotes always yields exactly two item views, not two more each time.
            footnotesContainer.removeAllViews()
            // Each footnote gets a freshly inflated item that FootnoteBinder fills and that is
            // then appended in list order.
            for (i in footnotes.indices) {
                val footnoteItemBinding =
                    FootnoteItemBinding.inflate(
                        LayoutInflater.from(binding!!.root.context),
                        binding!!.root,
                    )
                FootnoteBinder.bind(footnoteItemBinding, footnotes[i])
                binding!!.footnotesContainer.addView(footnoteItemBinding.root)
            }

            // An empty footnote list hides the container entirely instead of leaving an empty gap.
            footnotesContainer.isVisible = footnotes.isNotEmpty()

            // Glide.with(view) ties the request to the lifecycle of the screen that hosts the
            // image, so a pending load is dropped when that screen goes away.
            Glide
                .with(image)
                .load(state.imageUrl)
                .into(image)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view tree can be garbage-collected; render
        // must not run after this point.
        binding = null
    }
}
