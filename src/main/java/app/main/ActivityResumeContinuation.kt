/*
 * Holds the state of MainActivity.runPostLoginFlow across a suspension and, when resumed,
 * re-enters that method with itself so execution continues at the step stored in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.zenvenix.ui.main.MainActivity

/** Continuation of [MainActivity.runPostLoginFlow]. */
internal class ActivityResumeContinuation(
    val activity: MainActivity,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var saved: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the re-entered method that this is a resumption, not a new call.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (activity::runPostLoginFlow as (Continuation<Any?>) -> Any?)(this)
    }
}
