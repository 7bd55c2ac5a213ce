/*
 * Shows a full-screen dialog asking the user to update the app, in a soft variant that can be
 * dismissed or a forced one that cannot. The caller sets forceUpdate before the view is created.
 * onCreateView inflates the layout and collects its required views into a binding, and
 * onViewCreated then picks the forced or soft image and texts and hides the card and content views
 * when forced. The dialog queue is fetched in onCreate and told of the dismissal in onDestroy,
 * while isShowing and getDialogKind let the queue query this host.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.dialogs.DialogHost
import app.dialogs.DialogKind
import app.dialogs.DialogQueue
import org.koin.android.ext.android.get
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ui.binding.ProductCardBinding
import views.ViewFinder

class UpdateAppDialogFragment : DialogFragment(), DialogHost {
    /**
     * Kind returned by getDialogKind and also sent with the dismissal to the queue from onDestroy.
     */
    private val dialogType = DialogKind.UPDATE_APP_DIALOG

    /**
     * Resolved in onCreate: the queue lives in the activity's Koin scope, which is closed by the
     * time onDestroy reports the dismissal.
     */
    private val analyticsLazy = lazy {
        requireActivity().get<DialogQueue>()
    }

    internal var binding: ProductCardBinding? = null

    /**
     * Read only in onViewCreated, so it must be set before the fragment's view is created; a later
     * change does not affect the view already shown.
     */
    @JvmField
    var forceUpdate: Boolean = false

    /**
     * Counts as showing only when the dialog exists, its window is showing and the fragment itself
     * is visible.
     */
    override fun isShowing(): Boolean {
        val dialog = dialog
        return dialog != null && dialog.isShowing && isVisible
    }

    override fun getDialogKind(): DialogKind? {
        return dialogType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsLazy.value

        // Must run before the dialog is created, so that the fullscreen, title-less theme applies
        // to it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each lookup stores its ID in id before searching, so a failed lookup makes the exception
        // name the missing view; for example, if the third lookup returns null, the message names
        // the update ID.
        val view = inflater.inflate(R.layout.dialog_fragment_update_app, container, false)
        var id = R.id.btn_next_time
        val nextTimeButton = ViewFinder.findChildView<ButtonView>(view, id)
        if (nextTimeButton != null) {
            id = R.id.ic_close
            val closeButton = ViewFinder.findChildView<ImageView>(view, id)
            if (closeButton != null) {
                id = R.id.update
                val updateButton = ViewFinder.findChildView<ButtonView>(view, id)
                if (updateButton != null) {
                    id = R.id.updateDescription
                    val description = ViewFinder.findChildView<TextView>(view, id)
                    if (description != null) {
                        id = R.id.updateImage
                        val image = ViewFinder.findChildView<ImageView>(view, id)
                        if (image != null) {
                            id = R.id.updateTitle
                            val title = ViewFinder.findChildView<TextView>(view, id)
                            if (title != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                return ((view as ConstraintLayout).also {
                                    binding = ProductCardBinding(
                                        it,
                                        nextTimeButton,
                                        closeButton,
                                        updateButton,
                                        description,
                                        image,
                                        title,
                                    )
                                })
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        analyticsLazy.value.onDialogDismissed(dialogType)

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed views be released, since the fragment instance
        // can outlive them.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // Done in onStart, when the dialog window exists, so the window stretches over the
            // whole screen; the window is assumed to be non-null.
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreateView having set the binding just before this call.
        val viewBinding = binding!!

        val btnNextTime = viewBinding.card
        btnNextTime.isVisible = !forceUpdate

        val closeBtn = viewBinding.content
        closeBtn.isVisible = !forceUpdate
        // A forced update also turns off cancelling by back press or outside touch.
        dialog?.setCancelable(!forceUpdate)

        if (forceUpdate) {
            (viewBinding.image as ImageView).setImageResource(R.drawable.ic_update_force)
            (viewBinding.price as TextView).text = getString(R.string.app_update_desc_hard)
            (viewBinding.extra as TextView).text = getString(R.string.app_update_title_hard)

        } else {
            (viewBinding.image as ImageView).setImageResource(R.drawable.ic_update_soft)
            (viewBinding.price as TextView).text = getString(R.string.app_update_desc_soft)
            (viewBinding.extra as TextView).text = getString(R.string.app_update_title_soft)
        }

        // The three click handlers use one listener class, told apart by the numbers 0, 1 and 2.
        viewBinding.labels.setOnClickListener(StoreRateClickListener(this, 0))

        btnNextTime.setOnClickListener(StoreRateClickListener(this, 1))

        closeBtn.setOnClickListener(StoreRateClickListener(this, 2))
    }
}
