/*
 * Bottom sheet that shows a promotion title and description taken from its arguments, plus a
 * button that dismisses it. The view is inflated and bound in onCreateView, filled in
 * onViewCreated and released in onDestroyView, so onViewCreated depends on onCreateView having run
 * first. As a DialogHost it always reports the PROMOTION_POPUP kind and NOT_DEFINED config and
 * session. In onDestroy it tells the DialogQueue that this kind was dismissed.
 */
package promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.dialogs.DialogHost
import app.dialogs.DialogKind
import app.dialogs.DialogQueue
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.state4.UiUtils
import feedback.ui.ComponentAdapter
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ui.binding.EmptyStateBinding

/** Bottom Dialog Fragment with a promotional text message. */
class PromotionPopupFragment : BaseBottomSheetFragment(), DialogHost {

    private val state: Screen2 get() = Screen2.NOT_DEFINED
    private var binding: EmptyStateBinding? = null
    /**
     * Resolved on first use, which happens in onDestroy, through the activity's Koin scope, so the
     * activity must still be attached at that point.
     */
    private val dialogQueue by lazy(PromotionPopupAction(1, this))
    private val kind: OrderSection get() = OrderSection.NOT_DEFINED
    private val popupType: DialogKind get() = DialogKind.PROMOTION_POPUP
    /**
     * This is a lazy requireArguments, so reading it on a fragment created without arguments
     * throws IllegalStateException.
     */
    private val promotionArgs by lazy(PromotionPopupAction(2, this))

    override fun getDialogKind(): DialogKind = popupType

    /**
     * True only when a dialog exists, that dialog is showing, and the fragment is visible.
     */
    override fun isShowing(): Boolean = dialog?.isShowing == true && isVisible

    override fun getConfig(): Screen2 = state

    override fun getUserSession(): OrderSection = kind

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_promotion_popup, container, false)
        val button = root.findViewById<ButtonView?>(R.id.button)
            ?: ComponentAdapter.throwNullPointer("Missing required view with ID: " + root.getResources().getResourceName(R.id.button))
        val description = root.findViewById<TextView?>(R.id.description)
            ?: ComponentAdapter.throwNullPointer("Missing required view with ID: " + root.getResources().getResourceName(R.id.description))
        val title = root.findViewById<TextView?>(R.id.title)
            ?: ComponentAdapter.throwNullPointer("Missing required view with ID: " + root.getResources().getResourceName(R.id.title))
        // The layout root must be a LinearLayout, or this cast throws.
        val linearLayout = root as LinearLayout
        binding = EmptyStateBinding(linearLayout, button, description, title, 3)
        return linearLayout
    }

    override fun onDestroy() {
        (dialogQueue as DialogQueue).onDialogDismissed(popupType)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dismisses even when state was already saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null only because onCreateView set the binding before this callback runs.
        val bnd = binding!!
        (bnd.subtitle as TextView).setText((promotionArgs as Bundle).getString("promotionPopupTitleKey"))
        (bnd.title as TextView).setText((promotionArgs as Bundle).getString("promotionPopupDescriptionKey"))
        UiUtils.setClickListenerWithDelay(bnd.icon as ButtonView, 300L) { PromotionPopupAction(0, this)() }
    }
}
