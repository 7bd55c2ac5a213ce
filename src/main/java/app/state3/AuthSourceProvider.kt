/*
 * Callback that supplies a TinkoffAuthFragment's inputs on demand. Nothing is cached, so each
 * invoke repeats the lookup and throws IllegalStateException when it fails.
 */
package app.state3

import app.auth.phone.PhoneAuthContract
import functions.Callback
import org.koin.androidx.scope.ScopeActivity
import org.koin.android.ext.android.get
import ru.zenvenix.ui.auth.tinkoff.TinkoffAuthFragment

class AuthSourceProvider(
    val fragment: TinkoffAuthFragment,
    val type: Int
) : Callback {

    // 0: dependency from the host activity's scope, otherwise the fragment's arguments
    override fun invoke(): Any? =
        when (type) {
            0 -> {
                // A null activity, as when the fragment is detached, and a host that is not a
                // ScopeActivity both end in the error branch.
                val activity = fragment.activity as? ScopeActivity
                if (activity != null) {
                    activity.get<PhoneAuthContract>()
                } else {
                    error("can't get ScopeActivity for class ${ScopeActivity::class}")
                }
            }
            else -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        }
}
