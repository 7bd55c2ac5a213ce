package promotion

import app.dialogs.DialogQueue
import org.koin.android.ext.android.get

/**
 * Lazy initializers and the button action of [PromotionPopupFragment], chosen by [index]:
 * 0 dismisses the dialog, 1 resolves the [DialogQueue], any other value returns the fragment arguments.
 */
class PromotionPopupAction(
    private val index: Int,
    private val fragment: PromotionPopupFragment
) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        // Yields Unit so the dismiss click fits the () -> Any? signature.
        0 -> { fragment.getDialog()?.dismiss(); Unit }
        // Resolved from the activity's Koin scope, so the fragment must be attached.
        1 -> fragment.requireActivity().get<DialogQueue>()
        else -> fragment.requireArguments()
    }
}
