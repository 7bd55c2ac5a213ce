/*
 * Saves the state of the manager's suspending loop over a channel, and each resume stores the
 * outcome and re-enters manager.b with this same object.
 */
package app.ui.contentcapture

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import kotlinx.coroutines.channels.ChannelIterator
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for the manager's suspending loop over a channel. */
class ContentCaptureContinuation(
    val manager: AndroidContentCaptureManager,
    continuation: ContinuationImpl?
) :
    ContinuationImpl(continuation) {
    var iterator: ChannelIterator<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit lets manager.b tell a resume from a fresh call, while the low bits
        // keep the step to continue from.
        label = label or Int.MIN_VALUE
        return manager.b(this)
    }
}
