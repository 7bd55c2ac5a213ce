/*
 * Saves the state of MainFlowCollector.updateUserProfile while it is suspended: savedItem keeps
 * the profile being worked on and label the resume step, while invokeSuspend stores the result and
 * re-enters updateUserProfile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import app.profile.ProfileDomainModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [MainFlowCollector.updateUserProfile]. */
class SavedItemContinuation(
    val collector: MainFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedItem: ProfileDomainModel? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flagging the label marks a resumption.
        this.label = this.label or Int.MIN_VALUE
        return collector.updateUserProfile(null, this)
    }
}
