package org.koin.generated.DefaultKy

import android.content.Context

/**
 * Supplies the application Context to DefaultErrorPreferences.contextLazy. The SDK's initialisation
 * (SID.Initializer.initialize) must set [context] first; asking before that fails.
 */
object ContextLazyInitializer : () -> Context {
    @Volatile
    @JvmStatic
    var context: Context? = null

    override fun invoke(): Context =
        checkNotNull(context) { "SID SDK is not initialised: no application Context" }
}
