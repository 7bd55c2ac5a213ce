package promotion

import app.dialogs.DialogQueue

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
        // Resolved from the activity, so the fragment must be attached. The cast throws if another
        // type comes back.
        1 -> ek.b_2.z(fragment.requireActivity()).a(null, DialogQueue::class, null) as DialogQueue
        else -> fragment.requireArguments()
    }
}
