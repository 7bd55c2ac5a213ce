/*
 * Posts ReLoginStatusReject to the lazily created holder, and only after that runs the callback.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents

class ReLoginRejectAction(
    private val callback: () -> Unit,
    private val authEventHolder: Lazy<AuthEventHolder>
) : () -> Unit {
    override fun invoke() {
        authEventHolder.value.postEvent(AuthEvents.ReLoginStatusReject)
        callback.invoke()
    }
}
