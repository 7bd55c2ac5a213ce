/*
 * Supplies a value on demand for ProfileInfoFragment: selector 0 resolves an AuthCallback through
 * Koin's get on the fragment, and any other selector returns the fragment itself.
 */
package app.profile2

import functions.Callback
import app.navigation.AuthCallback
import org.koin.android.ext.android.get
import kotlin.jvm.internal.Lambda
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment

/**
 * Returns the injected [AuthCallback] for selector 0, otherwise the fragment itself.
 */
class ProfileInfoLazy(
    private val profileFragment: ProfileInfoFragment,
    private val selector: Int,
) : Lambda<Any>(0),
    Callback {
    override fun invoke(): Any {
        return when (selector) {
            // Koin is asked again on each invoke, and nothing is cached here.
            0 -> profileFragment.get<AuthCallback>()
            else -> profileFragment
        }
    }
}
