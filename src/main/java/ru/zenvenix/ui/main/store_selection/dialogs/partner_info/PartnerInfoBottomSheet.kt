/*
 * Shows a text passed in through the navigation arguments, with one button that closes the sheet.
 * onCreateView inflates the layout and wraps its description text view and positive button in an
 * ItemCardBinding. onViewCreated then fills in the text and wires the button. onDestroyView drops
 * the binding and dismisses the sheet. The binding is set only when both views are found, so
 * onViewCreated depends on onCreateView having succeeded.
 */
package ru.zenvenix.ui.main.store_selection.dialogs.partner_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.navArgs
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import partner.PartnerInfoBottomSheetArgs
import views.ViewFinder
import app.state4.UiUtils
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ui.binding.ItemCardBinding
import feedback.ui.ComponentAdapter
import androidx.navigation.fragment.NavHostFragment

class PartnerInfoBottomSheet : BaseBottomSheetFragment() {

    override fun getConfig() = Screen2.NOT_DEFINED
    override fun getUserSession() = OrderSection.NOT_DEFINED

    /**
     * Navigation arguments of this sheet; their description field is the text the sheet shows.
     */
    private val viewModel by navArgs<PartnerInfoBottomSheetArgs>()

    private var binding: ItemCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_partner_info, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.description
        val description = ViewFinder.findView(view, id) as AppCompatTextView?
        if (description != null) {
            id = R.id.positive_button
            val positiveButton = ViewFinder.findView(view, id) as ButtonView?
            if (positiveButton != null) {
                val root = view as LinearLayoutCompat
                binding = ItemCardBinding(root, description, positiveButton, 3)
                return root
            }
        }
        // Reached when either lookup fails; id still holds the id last tried, so a missing
        // positive_button is reported by its own name rather than by description's.
        ComponentAdapter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Closes the sheet together with its view; the state-loss variant does not fail if the
        // fragment's state was already saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null only when onCreateView found both views; otherwise the !! throws here.
        val c = binding!!
        with(c) {
            (first as AppCompatTextView).text = viewModel.description
            UiUtils.setClickListenerWithDelay(second as ButtonView, 300L) {
                NavHostFragment.findNavController(this@PartnerInfoBottomSheet).navigateUp()
            }
        }
    }
}
