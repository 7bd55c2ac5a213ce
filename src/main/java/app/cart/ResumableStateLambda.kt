package app.cart

import app.dialogs.DialogQueue
import app.dialogs.OnboardingDialog
import app.onboarding2.OnboardingState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/**
 * Suspend block whose work is selected by [kind]; [owner] and [value] are the objects it works on.
 */
class ResumableStateLambda(
    val owner: Any?,
    val value: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * owner is null, so this form suits only kinds whose branch reads value alone, such as 17, 18,
     * 20 and 25; any branch casting owner would fail.
     */
    constructor(kind: Int, value: Any?) : this(null, value, kind)

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 10 and 12 run the same code.
            10 -> invokeBlock()
            11 -> invokeWithCapturedValue()
            12 -> invokeBlock()
            22 -> openDialogQueue()
            // The kinds whose classes are still out of the build are in ResumableStateLambda.2.kt
            // until those come in.
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeBlock(): Any? {
        val block = owner as suspend (Any?) -> Any?
        return block(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeWithCapturedValue(): Any? {
        val block = owner as suspend (Any?) -> Any?
        return block((value as Ref.ObjectRef<*>).element)
    }

    private suspend fun openDialogQueue(): Any? {
        val queue = value as DialogQueue
        // The queue stays blocked while the onboarding runs; once its manager reports Finished,
        // the next dialog may show.
        (owner as OnboardingDialog).manager.stateFlow.first { it === OnboardingState.Finished }
        queue.dialogShowing = false
        queue.showNext()
        return Unit
    }
}
