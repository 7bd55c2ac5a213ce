/*
 * After a 300 ms pause, shows or hides the error screen through the callback, depending on the
 * error flag in the shared state.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import app.callbacks2.e1_2

class ConditionalDelayAction(
    @JvmField val enabled: Boolean,
    @JvmField val callback: ELKRoot,
    @JvmField val flow: EventDispatcher,
    @JvmField val stateRef: e1_2<PartnerProperty2>
) {

    suspend operator fun invoke() {
        delay(300L)
        val enabled = enabled
        val callback = callback
        val context = flow
        val state = stateRef

        // Dispatches the event and then stays suspended until the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> {
            // hasElkError is nullable, so only true shows the error and both false and null hide
            // the screen. When enabled is false, neither branch runs and nothing is dispatched.
            if (enabled && state.value.hasElkError == true) {
                callback.dispatch(ShowErrorState(context))
            } else if (enabled && state.value.hasElkError != true) {
                callback.dispatch(HideScreenState(context))
            }
        }
    }
}
