/*
 * Shows a bottom sheet from dialog_select_delivery_type, binds its views and forwards four clicks
 * to SelectDeliveryViewModel through SelectDeliveryAction kinds 1 to 4. onCreateView must fill
 * binding before onViewCreated reads it with !!, and onDestroyView clears it, so binding is usable
 * only between those calls. On destroy, the dialog tells the DialogQueue, fetched lazily through
 * SelectDeliveryAction kind 0, that its kind was dismissed.
 */
package app.profile.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.DialogHost
import app.dialogs.DialogKind
import app.dialogs.DialogLifecycleListener
import app.dialogs.DialogQueue
import app.home.navigation.HomeNavigation
import app.sheet.BaseBottomSheetFragment2
import app.sheet.BaseViewModel
import app.state4.UiUtils
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonWithIconView
import ui.binding.MultiLayoutBinding

class SelectDeliveryDialog : BaseBottomSheetFragment2(), DialogHost, DialogLifecycleListener {
    override fun getDialogKind(): DialogKind = DialogKind.SELECT_DELIVERY_DIALOG
    /**
     * Created on first access, for example through baseViewModel or a click, from Koin.
     */
    override val viewModel: SelectDeliveryViewModel by viewModel()
    override val layoutId: Int = R.layout.dialog_select_delivery_type
    override val baseViewModel: BaseViewModel<*, *, *> get() = viewModel

    /**
     * Resolved on first use through SelectDeliveryAction kind 0, which returns the activity's
     * DialogQueue; onDestroy casts the value back to DialogQueue.
     */
    val router: Lazy<Any> = lazy(SelectDeliveryAction(this@SelectDeliveryDialog, 0))

    @JvmField
    val analytics: Lazy<Any> = lazy { requireActivity().get<HomeNavigation>() }

    @JvmField
    var binding: MultiLayoutBinding? = null

    /**
     * Needs all three: a created dialog, that dialog showing and the fragment visible. Before the
     * dialog exists, it returns false.
     */
    override fun isShowing(): Boolean {
        val dialog = dialog
        return dialog != null && dialog.isShowing && isVisible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_select_delivery_type, container, false)
        // Tracks the view currently looked up, so the error names the one that is missing
        var missingId = R.id.arrow_icon
        // Each lookup runs only after the previous one succeeded, so any null falls through to the
        // throw with missingId still naming that view.
        val arrowIcon = view.findViewById<ImageView>(missingId)
        if (arrowIcon != null) {
            missingId = R.id.btn_delivery_dialog
            val deliveryButton = view.findViewById<ButtonWithIconView>(missingId)
            if (deliveryButton != null) {
                missingId = R.id.btn_pickup_dialog
                val pickupButton = view.findViewById<ButtonWithIconView>(missingId)
                if (pickupButton != null) {
                    missingId = R.id.delivery_hint
                    val deliveryHint = view.findViewById<TextView>(missingId)
                    if (deliveryHint != null) {
                        missingId = R.id.layout_delivery_buttons
                        val deliveryButtons = view.findViewById<LinearLayout>(missingId)
                        if (deliveryButtons != null) {
                            missingId = R.id.location
                            val location = view.findViewById<TextView>(missingId)
                            if (location != null) {
                                // The layout root is cast directly, so a root of another type
                                // throws ClassCastException rather than the missing-view error.
                                val root = view as ConstraintLayout
                                missingId = R.id.location_region
                                val locationRegion = view.findViewById<TextView>(missingId)
                                if (locationRegion != null) {
                                    binding = MultiLayoutBinding(root, arrowIcon, locationRegion, deliveryButton, pickupButton, 6)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Reading router.value resolves the queue here if nothing did earlier, so the dismissal is
     * reported before the base teardown runs.
     */
    override fun onDestroy() {
        (router.value as DialogQueue).onDialogDismissed(getDialogKind())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the destroyed view hierarchy; any later binding!! access throws until
        // onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is registered first and the dismiss handler last, with the four click
        // listeners in between.
        registerHandler(DialogActionHandler(this@SelectDeliveryDialog, 0))
        // Kinds 1 and 2 both send RetryEvent, 3 sends DismissEvent and 4 sends BackEvent; each
        // listener is given the 300 ms value.
        UiUtils.setClickListenerWithDelay(binding!!.divider as TextView, 300L) { SelectDeliveryAction(this@SelectDeliveryDialog, 1).invoke() }
        UiUtils.setClickListenerWithDelay(binding!!.icon as ImageView, 300L) { SelectDeliveryAction(this@SelectDeliveryDialog, 2).invoke() }
        UiUtils.setClickListenerWithDelay(binding!!.description as ButtonWithIconView, 300L) { SelectDeliveryAction(this@SelectDeliveryDialog, 3).invoke() }
        UiUtils.setClickListenerWithDelay(binding!!.title as ButtonWithIconView, 300L) { SelectDeliveryAction(this@SelectDeliveryDialog, 4).invoke() }
        registerDismissHandler(DialogActionHandler(this@SelectDeliveryDialog, 1))
    }
}
