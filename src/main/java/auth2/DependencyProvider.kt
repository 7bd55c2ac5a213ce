/*
 * Supplies a dependency when invoked: kind 0 resolves PhoneAuthContract from the auth fragment's
 * Koin scope, and any other kind returns the fragment itself.
 */
package auth2

import callback.Callback
import di.koinScope
import kotlin.jvm.internal.Lambda
import app.auth.phone.PhoneAuthContract
import ru.zenvenix.ui.auth.auth.AuthFragment

class DependencyProvider(
    private val fragment: AuthFragment,
    private val kind: Int
): Lambda<Any?>(0), Callback {
    override fun invoke(): Any? = when(kind) {
        0 -> fragment.koinScope().get(null, PhoneAuthContract::class, null)
        else -> fragment
    }
}
